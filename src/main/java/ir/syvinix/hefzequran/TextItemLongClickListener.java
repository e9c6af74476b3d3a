/*
 * On a long press of any line, shares the whole page through a system chooser as plain text. Each
 * line has a fixed set of substrings removed, and the lines are joined with newlines.
 */
package ir.syvinix.hefzequran;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class TextItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final ShowTextActivity activity;

	TextItemLongClickListener(ShowTextActivity showtextactivity)
	{
		this.activity = showtextactivity;
	}

	@Override
	public boolean onItemLongClick(AdapterView adapterview, View view, int position, long id) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);

		shareIntent.setType("text/plain");
		String shareString = "";
		// Removals run in order on each line, so each one sees the previous result: "sa&em"
		// becomes "saem", then "sa" after removing "em", then "" after removing "sa". Every line,
		// the last included, gets a trailing newline.
		for(int i = 0; i < this.activity.lines.length; ++i){
			shareString += this.activity.lines[i]
					.replace("&", "")
					.replace("bc", "")
					.replace("cc", "")
					.replace("te", "")
					.replace("em", "")
					.replace("sa", "") + "\n";
		}
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareString);

		this.activity.startActivity(Intent.createChooser(shareIntent, this.activity.getString(R.string.share_via)));

		// Returning false reports the long click as not consumed.
		return false;
	}
}
