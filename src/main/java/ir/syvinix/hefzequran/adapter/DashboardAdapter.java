/*
 * Feeds a dashboard list with icon-and-label items. Positions 0 to 3 get fixed feature buttons,
 * and the last position, one past the cursor's row count, is always the about entry. Rows are
 * never read from the cursor; only its count is used. getView fills a DashboardHolder built over
 * each recycled or freshly inflated item_dashboard view.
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

public class DashboardAdapter extends BaseAdapter
{

	Context context;
	Cursor cursor;
	String fontName = "mitra.ttf";
	Typeface typeface;
	
	public DashboardAdapter(Context context,Cursor c)
	{
		this.context = context;
		cursor = c;
		typeface = Typeface.createFromAsset(context.getAssets(), "font/" + fontName);
	}
	
	@Override
	public int getCount()
	{
		// One extra slot holds the about entry: a 4-row cursor gives 5 items, with position 4 as
		// about.
		return cursor.getCount()+1;
	}

	@Override
	public Object getItem(int pos)
	{
		return null;
	}

	@Override
	public long getItemId(int pos)
	{
		return 0;
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent)
	{
		if(v==null)
		{
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = layoutInflater.inflate(R.layout.item_dashboard, null);
		}
		DashboardHolder holder = new DashboardHolder(this,v);
		// The last position is checked first, so with a 2-row cursor (count 3) position 2 shows
		// about instead of the third feature button.
		if(pos==(getCount()-1))
		{
			holder.icon.setImageResource(R.drawable.btn_about);
			holder.label.setText(R.string.about);
		}
		else
		{
			if(pos==0)
			{
				holder.icon.setImageResource(R.drawable.btn_hefz);
				holder.label.setText(R.string.btn_hefz);
			}
			else if(pos==1)
			{
				holder.icon.setImageResource(R.drawable.btn_mosaferan);
				holder.label.setText(R.string.btn_mosaferan);
			}
			else if(pos==2)
			{
				holder.icon.setImageResource(R.drawable.btn_rahbari);
				holder.label.setText(R.string.btn_rahbari);
			}
			else if(pos==3)
			{
				holder.icon.setImageResource(R.drawable.btn_tarhe_meli);
				holder.label.setText(R.string.btn_tarhe_meli);
			}
		}
		holder.icon.setSelected(true);
		return v;
	}

}
