package ir.syvinix.hefzequran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app on the device (Robolectric) as its launcher would, and prints what the dashboard shows.
// Run by the README's start command, not by its test command.
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
	@Test
	public void start() throws Exception
	{
		Device.install();
		Application app = RuntimeEnvironment.getApplication();
		Activity splash = Device.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		System.out.println("started " + splash.getLocalClassName());
		// The splash starts the dashboard after a delay; DashboardTest shows that nothing has
		// started at 2000 ms and the dashboard has started by 2500 ms, so idling 2500 ms is
		// enough.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		Activity dashboard = Device.start(shadowOf(splash).getNextStartedActivity());
		System.out.println("then " + dashboard.getLocalClassName() + ", its rows:");
		ListView rows = dashboard.findViewById(R.id.list_dashboard);
		// Child count covers only rows laid out on screen. That is every row here, because
		// Device.start makes the dashboard visible.
		for (int i = 0; i < rows.getChildCount(); i++)
		{
			System.out.println("  " + Device.iconName(rows.getChildAt(i).findViewById(R.id.item_dashboard_img)) + " "
					+ ((TextView) rows.getChildAt(i).findViewById(R.id.item_dashboard_text)).getText());
		}
	}
}
