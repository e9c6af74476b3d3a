package ir.syvinix.hefzequran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;

import ir.syvinix.hefzequran.adapter.DatabaseHelper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

// The host's part under Robolectric, which plays the device here: a fresh install of the app
// (its own data folder, a new process) and a media decoder that knows the app's raw sounds.
final class Device
{
	/**
	 * Makes each test a fresh install: an empty data folder, no static database handle carried
	 * over from an earlier test in the same JVM, and media info for every sound source.
	 */
	static void install() throws IOException
	{
		File appFolder = new File(Environment.getDataDirectory(), "data/"
				+ RuntimeEnvironment.getApplication().getPackageName());
		if (appFolder.exists())
		{
			try (Stream<Path> paths = Files.walk(appFolder.toPath()))
			{
				// Reverse path order puts children before their parents, so each folder is empty
				// by the time it is deleted.
				paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		appFolder.mkdirs();
		if (DatabaseHelper.database != null)
		{
			DatabaseHelper.database.close();
			DatabaseHelper.database = null;
		}
		// Every source reports a 100 ms duration and no preparation delay. Without a provider,
		// ShadowMediaPlayer rejects sources it has no info for.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	// Starts the activity that an intent names, as the device would, and shows it.
	static Activity start(Intent intent) throws ClassNotFoundException
	{
		// The intent goes to the activity, so it sees the extras the click put there.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().visible().get();
	}

	// Clicks a row of a list and checks that the click starts the activity for the node that it names.
	static Intent assertRowOpens(ListView rows, int position, Class<? extends Activity> target, int id)
	{
		shadowOf(rows).performItemClick(position);
		// The application's shadow records starts from any activity, so rows of any page can be
		// checked.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(target.getName(), next.getComponent().getClassName());
		// A missing extra reads as 0, so id 0 cannot be told apart from no id.
		assertEquals(id, next.getIntExtra("id", 0));
		return next;
	}

	/**
	 * Returns the resource entry name the drawable was loaded from, such as "btn_sound_on".
	 */
	static String iconName(ImageView icon)
	{
		return icon.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId());
	}
}
