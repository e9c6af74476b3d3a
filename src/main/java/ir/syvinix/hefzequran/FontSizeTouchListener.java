/*
 * Saves the seek bar's value as the font-size preference on every touch event and refreshes the
 * text adapter so the new size shows at once.
 */
package ir.syvinix.hefzequran;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

final class FontSizeTouchListener implements View.OnTouchListener
{
	final ShowTextActivity activity;

	FontSizeTouchListener(ShowTextActivity showtextactivity)
	{
		this.activity = showtextactivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		SeekBar changedFontSeekBar = (SeekBar) view;
		
		this.activity.preferencesEditor = this.activity.preferences.edit();
        // The stored size is progress plus the minimum dimension; for example, a minimum of 12 and
        // progress 6 store "18". ShowTextActivity subtracts the same minimum when it restores
        // progress.
        this.activity.preferencesEditor.putString("font_size",
        		String.valueOf(changedFontSeekBar.getProgress() + (int) this.activity.getResources().getDimension(R.dimen.font_size_min)));
        this.activity.preferencesEditor.commit();
        this.activity.textAdapter.refresh();
		// Returning false lets the SeekBar still process the touch and move its thumb.
		return false;
	}
}
