/*
 * Holds the single text view of an item_list row, looked up once by id so FehrestAdapter can set
 * its font and text.
 */
package ir.syvinix.hefzequran.adapter;

import android.view.View;
import android.widget.TextView;

import ir.syvinix.hefzequran.R;

public class FehrestHolder {
	final FehrestAdapter adapter;
	TextView textView;

	public FehrestHolder(FehrestAdapter adapter, View view) {
		this.adapter = adapter;
		textView = view.findViewById(R.id.fehrest_list_text);
	}
}
