/*
 * Shows a fullscreen portrait splash, plays a short clip, and after a fixed delay hands off to the
 * dashboard through SplashDelayThread.
 */
package ir.syvinix.hefzequran;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class SplashScreenMEIActivity extends Activity {
	/**
	 * Delay in milliseconds before the dashboard opens.
	 */
	private int splashDelayMillis = 2500;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.splash);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		MediaPlayer player = MediaPlayer.create(this, R.raw.be_esme_allah);
		player.start();

		// The Handler binds to the main looper of this thread, so the posted task runs there after
		// 2500 ms.
		new Handler().postDelayed(new SplashDelayThread(this), splashDelayMillis);
	}
}
