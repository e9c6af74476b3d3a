/*
 * Toggles background audio on the dashboard's player and swaps the button image to match. It flips
 * the shared `soundOn` flag that the dashboard's `onResume` consults.
 */
package ir.syvinix.hefzequran;

import android.view.View;

final class SoundToggleListener implements View.OnClickListener
{
	final DashboardActivity activity;

	SoundToggleListener(DashboardActivity dashboardactivity)
	{
		this.activity = dashboardactivity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.soundOn) {
				this.activity.player.pause();
				
				this.activity.soundOn = false;
				this.activity.soundButton.setImageResource(R.drawable.btn_sound_off);
		} else {
			try{
				// If start throws, the player is paused, yet `soundOn` still becomes true and the
				// button shows the on image.
				this.activity.player.start();
			}catch (IllegalStateException mediaPlayerException) {
				this.activity.player.pause();
			}
			
			this.activity.soundOn = true;
			this.activity.soundButton.setImageResource(R.drawable.btn_sound_on);
		}
	}
}
