/*
 * Shows an array of strings one per row, hiding empty ones, and highlights each found occurrence
 * of searchQuery in yellow. getView builds a holder and loads the shared preferences, then calls
 * bindText. bindText reads those preferences, so it must not run before getView. A text containing
 * the marker bc or cc is centered and shown from just after the marker; others are right-aligned
 * in full. Text size comes from the font_size preference.
 */
package ir.syvinix.hefzequran.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ir.syvinix.hefzequran.R;

import java.util.ArrayList;

public class ShowTextAdapter extends BaseAdapter
{

	Context context;
	String[] texts;
	/**
	 * An empty value means no highlighting; call refresh after changing it so visible rows rebind.
	 */
	String searchQuery = "";
	int highlightIndex = 0;
	SpannableString spannable;
	Typeface typeface;
	Typeface boldTypeface;
	SharedPreferences preferences;
	ShowTextHolder holder;

	public ShowTextAdapter(Context context, String[] texts)
	{
		this.context = context;
		this.texts = texts;
		typeface = Typeface.createFromAsset(this.context.getAssets(), "font/" + "BNazanin.ttf");
		boldTypeface = Typeface.createFromAsset(this.context.getAssets(), "font/BZarBd.ttf");
	}

	public void refresh()
	{
		this.notifyDataSetChanged();
	}

	public void bindText(String text, ShowTextHolder holder, int pos, View view)
	{
		// The default size is a third of the way from min to max; for example, min 12 and max 30
		// give 18.
		float def = ((context.getResources().getDimension(R.dimen.font_size_max) - context
				.getResources().getDimension(R.dimen.font_size_min)) / 3)
				+ context.getResources().getDimension(R.dimen.font_size_min);
		spannable = new SpannableString(text);
		MovementMethod m = holder.textView.getMovementMethod();
		if ((m == null) || !(m instanceof LinkMovementMethod))
		{
			holder.textView.setMovementMethod(LinkMovementMethod.getInstance());
		}
		ArrayList<Integer> matchIndexes = new ArrayList<Integer>();
		int lastIndex = -1;
		// Each search resumes one past the end of the previous match. For example, query ab in ab
		// ab finds 0, then 3, and stops once that end reaches the text length.
		while (lastIndex < text.length() && searchQuery.length() > 0)
		{
			int index = text.indexOf(searchQuery, lastIndex + 1);
			if (index != -1)
			{
				lastIndex = index + searchQuery.length();
				matchIndexes.add(index);
			}
			else
			{
				break;
			}
		}
		for (int i = 0; i < matchIndexes.size(); i++)
		{
			if (matchIndexes.get(i) >= 0)
			{
				spannable.setSpan(new BackgroundColorSpan(Color.YELLOW), matchIndexes.get(i), matchIndexes.get(i)
						+ searchQuery.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		// For bc, the 1.5x span covers index 1 onward, then only the part after the first bc is
		// shown; for example, xbcHello shows Hello.
		if (text.indexOf("bc") > -1)
		{
			holder.textView.setGravity(Gravity.CENTER);
			// The stored preference is a string, so a non-numeric value makes parseFloat throw.
			holder.textView.setTextSize(Float.parseFloat(preferences.getString("font_size",
					String.valueOf(def))));
			spannable.setSpan(new RelativeSizeSpan(1.5f), 1, text.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.textView.setText(spannable.subSequence(text.indexOf("bc") + 2, spannable.length()));
		}
		else if (text.indexOf("cc") > -1)
		{
			holder.textView.setGravity(Gravity.CENTER);
			holder.textView.setTextSize(Float.parseFloat(preferences.getString("font_size",
					String.valueOf(def))));
			holder.textView.setTextColor(Color.BLACK);
			holder.textView.setText(spannable.subSequence(text.indexOf("cc") + 2, spannable.length()));
		}
		else
		{
			holder.textView.setGravity(Gravity.RIGHT);
			holder.textView.setTextSize(Float.parseFloat(preferences.getString("font_size",
					String.valueOf(def))));

			holder.textView.setText(spannable);
		}
	}

	@Override
	public int getCount()
	{
		return texts.length;
	}

	@Override
	public Object getItem(int pos)
	{
		return texts[pos];
	}

	@Override
	public long getItemId(int pos)
	{
		return 0;
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent)
	{
		if (v == null)
		{
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = layoutInflater.inflate(R.layout.item_show_text, null);
		}
		holder = new ShowTextHolder(this, v);
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		holder.textView.setTypeface(typeface);
		String text = (String) getItem(pos);
		// Visibility is set both ways because a recycled view may have been hidden earlier.
		if (text.length() > 0)
		{
			holder.textView.setVisibility(View.VISIBLE);
			bindText(text, holder, pos, v);
		}
		else
		{
			holder.textView.setVisibility(View.GONE);
		}
		return v;
	}

}
