/*
 * Robolectric tests that drive the splash screen and the dashboard the way a user would, and check
 * what they show, play and start. Each test runs after Device.install, which wipes the app's data
 * folder and closes the shared static database, so every test sees a first start of a fresh
 * install. The tests cover the splash timing, the dashboard rows and their icons, the background
 * sound and its button across pause and resume, the intent each row starts, and the copying of the
 * database file on first start.
 */
package ir.syvinix.hefzequran;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ir.syvinix.hefzequran.adapter.DatabaseHelper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest
{
	@Before
	public void install() throws Exception
	{
		Device.install();
	}

	@Test
	public void splashRecitesBismillahThenOpensDashboard()
	{
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// The listener collects the shadow of each MediaPlayer the app creates, so index 0 is the
		// first player the splash made.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		SplashScreenMEIActivity splash = Robolectric.buildActivity(SplashScreenMEIActivity.class).setup().get();
		assertEquals(R.raw.be_esme_allah, players.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

		// Idling 2000 ms starts nothing, but 500 ms more (2500 in all) starts the dashboard, so
		// the switch falls after 2000 ms and no later than 2500 ms of looper time.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(DashboardActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// The splash finishes itself once it has started the dashboard.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void dashboardShowsSectionsThenAboutAndPlaysSoundWhileShown()
	{
		ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup().visible();
		DashboardActivity dashboard = controller.get();
		List<String> icons = new ArrayList<String>();
		List<String> words = new ArrayList<String>();
		// getChildCount counts only rows that are laid out, so this relies on visible() and on all
		// five rows fitting on the screen.
		for (int i = 0; i < dashboard.dashboardList.getChildCount(); i++)
		{
			View row = dashboard.dashboardList.getChildAt(i);
			icons.add(Device.iconName(row.findViewById(R.id.item_dashboard_img)));
			words.add(((TextView) row.findViewById(R.id.item_dashboard_text)).getText().toString());
		}
		// Order matters: the four sections come first and the about row is last, at position 4.
		assertEquals(Arrays.asList("btn_hefz", "btn_mosaferan", "btn_rahbari", "btn_tarhe_meli", "btn_about"), icons);
		assertEquals(Arrays.asList("حفظ قرآن", "مسافران قرآن", "رهبری", "طرح ملی", "درباره ما"), words);

		// The player can reach the playing state because Device.install gives every media source a
		// known duration.
		assertEquals(R.raw.sound, shadowOf(dashboard.player).getSourceResId());
		assertTrue(dashboard.player.isPlaying());
		// Pausing the activity stops the sound and resuming starts it again.
		controller.pause();
		assertFalse(dashboard.player.isPlaying());
		controller.resume();
		assertTrue(dashboard.player.isPlaying());
	}

	@Test
	public void soundButtonTogglesSoundAndIconAndOffLastsAcrossPause()
	{
		ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup().visible();
		DashboardActivity dashboard = controller.get();
		ImageView button = dashboard.findViewById(R.id.sound_btn);
		assertEquals("btn_sound_on", Device.iconName(button));

		button.performClick();
		assertFalse(dashboard.player.isPlaying());
		assertEquals("btn_sound_off", Device.iconName(button));
		// After the button has turned the sound off, a pause and resume must not start it again.
		controller.pause().resume();
		assertFalse(dashboard.player.isPlaying());

		button.performClick();
		assertTrue(dashboard.player.isPlaying());
		assertEquals("btn_sound_on", Device.iconName(button));
	}

	@Test
	public void rowsOpenIndexOrTextOfSectionOrAboutPage() throws Exception
	{
		DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().visible().get();
		ListView rows = dashboard.dashboardList;

		// The index row carries node 2 and the text row carries node 318; assertRowOpens reads the
		// id with a default of 0, so the about row's -1 must be put in the intent explicitly.
		Device.assertRowOpens(rows, 0, ShowFehrestActivity.class, 2);
		Device.assertRowOpens(rows, 1, ShowTextActivity.class, 318);
		ShowTextActivity about = (ShowTextActivity) Device.start(
				Device.assertRowOpens(rows, 4, ShowTextActivity.class, -1));
		assertEquals(dashboard.getString(R.string.about), about.titleView.getText().toString());
		// The about page has four list entries, and the entry at position 1 is its first sentence.
		assertEquals(4, about.textList.getCount());
		assertEquals("این برنامه برای یاری در حفظ قرآن کریم ساخته شده است.",
				((TextView) about.textList.getChildAt(1)).getText().toString());
	}

	@Test
	public void firstStartCopiesDatabaseAndLaterStartsOpenTheCopy() throws Exception
	{
		// This file lies under the app folder that Device.install has just deleted, so it cannot
		// exist before the first start.
		File copy = new File(Environment.getDataDirectory(), "data/ir.syvinix.hefzequran/databases/amouzeshequran");
		assertFalse(copy.exists());
		DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
		assertTrue(copy.exists());
		// The section cursor holds four rows, one for each section row on the dashboard.
		assertEquals(4, dashboard.sectionCursor.getCount());

		// The change is written into the copy through the shared static database.
		DatabaseHelper.database.execSQL("UPDATE TreeNodeItem SET Title = 'changed' WHERE _id = 3");
		// Clearing the field makes the next page open the database file again; node 3 is the first
		// child of node 2, so seeing its new title proves that the existing copy is opened and not
		// copied over again.
		DatabaseHelper.database = null; // a later start of the app, in a new process
		ShowFehrestActivity index = (ShowFehrestActivity) Device.start(
				new Intent(dashboard, ShowFehrestActivity.class).putExtra("id", 2));
		// findViewById on the list returns the first matching child, which is the text of row 0.
		assertEquals("changed", ((TextView) index.findViewById(R.id.list_show_list)
				.findViewById(R.id.fehrest_list_text)).getText().toString());
	}
}
