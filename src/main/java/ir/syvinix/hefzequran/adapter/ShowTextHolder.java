/*
 * Holds the item_text view of one row, found by id once so ShowTextAdapter can style and fill it.
 */
package ir.syvinix.hefzequran.adapter;

import android.view.View;
import android.widget.TextView;

import ir.syvinix.hefzequran.R;

public class ShowTextHolder
{

	final ShowTextAdapter adapter;
	TextView textView;

	public ShowTextHolder(ShowTextAdapter adapter, View v)
	{
		this.adapter = adapter;
		textView = v.findViewById(R.id.item_text);
	}
}
