/*
 * Lists one text row per cursor row, showing the trimmed second column in the BNazanin asset font
 * on an item_list view. getItem and getItemId return null and 0, so callers get nothing from them.
 */
package ir.syvinix.hefzequran.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ir.syvinix.hefzequran.R;

public class FehrestAdapter extends BaseAdapter
{
	Context context;
	Cursor cursor;
	String filter = "";
	String fontName;
	Typeface typeface;

	public FehrestAdapter(Context context, Cursor cursor)
	{
		this.context = context;
		this.cursor = cursor;
		fontName = "BNazanin.ttf";
		typeface = Typeface.createFromAsset(context.getAssets(), "font/" + fontName);
	}

	@Override
	public int getCount()
	{
		return cursor.getCount();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent)
	{
		if (v == null)
		{
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = layoutInflater.inflate(R.layout.item_list, null);
		}
		// The cursor is shared across calls, so it must be moved to this row before column 1 is
		// read.
		cursor.moveToPosition(position);
		FehrestHolder holder = new FehrestHolder(this, v);
		holder.textView.setTypeface(typeface);
		holder.textView.setSelected(true);
		// Column index 1 is trimmed of surrounding whitespace, so a value of only spaces shows as
		// an empty row.
		holder.textView.setText(cursor.getString(1).trim());
		return v;
	}

}
