/*
 * Shows the main menu as a list of the database children of node 1 and plays background audio from
 * a raw resource. The sound button's SoundToggleListener and the lifecycle methods share the
 * `soundOn` flag and the `player` field. `DashboardItemClickListener` reads `dashboardList` and
 * `dbHelper` to pick the next screen. Android calls `onStart` before `onResume`, so audio starts
 * first and `onResume` then pauses it again if the user had switched it off.
 */
package ir.syvinix.hefzequran;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import ir.syvinix.hefzequran.adapter.DashboardAdapter;
import ir.syvinix.hefzequran.adapter.DatabaseHelper;

public class DashboardActivity extends Activity {
	/**
	 * Whether the user wants audio. It is flipped by SoundToggleListener and cleared when `start`
	 * throws, so later resumes do not retry.
	 */
	boolean soundOn = true;
	/**
	 * When false, the lifecycle methods leave the player untouched.
	 */
	boolean audioAllowed = true;
	ListView dashboardList;
	DatabaseHelper dbHelper;
	MediaPlayer player;
	Cursor sectionCursor;
	ImageView soundButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.dashboard);

		soundButton = findViewById(R.id.sound_btn);

		// Created once here; every lifecycle method and the toggle listener assume it is non-null.
		player = MediaPlayer.create(this, R.raw.sound);

		soundButton.setOnClickListener(new SoundToggleListener(this));

		dbHelper = new DatabaseHelper(getBaseContext());
		// Node 1 is the root; its child rows fill the menu.
		sectionCursor = dbHelper.queryChildren(1);
		dashboardList = findViewById(R.id.list_dashboard);
		DashboardAdapter dashboardAdapter = new DashboardAdapter(this,
				sectionCursor);
		dashboardList.setAdapter(dashboardAdapter);
		// The listener reads `dashboardList` and `dbHelper` from this activity, so both must be
		// assigned before any click.
		dashboardList.setOnItemClickListener(new DashboardItemClickListener(
				this));
	}

	@Override
	public void onPause() {
		super.onPause(); // Always call the superclass method first

		if (audioAllowed) {
			player.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume(); // Always call the superclass method first

		if (audioAllowed) {
			if (soundOn) {
				try {
					player.start();
				} catch (IllegalStateException mediaPlayerException) {
					player.pause();
					soundOn = false;
				}
			} else {
				player.pause();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Unlike `onResume`, this ignores `soundOn`; the following `onResume` pauses again when
		// the user had turned sound off.
		if (audioAllowed) {
			try {
				player.start();
			} catch (IllegalStateException mediaPlayerException) {
				player.pause();
				soundOn = false;
			}
		}
	}
}
