/*
 * Runs through `Handler.postDelayed` as a plain Runnable, never via `start`, so `run` executes on
 * the main thread.
 */
package ir.syvinix.hefzequran;

import android.content.Intent;

final class SplashDelayThread extends Thread
{
	final SplashScreenMEIActivity splashActivity;

	SplashDelayThread(SplashScreenMEIActivity splashScreenActivity)
	{
		splashActivity = splashScreenActivity;
	}

	@Override
	public void run() {
		Intent splashToDashIntent = new Intent(splashActivity, DashboardActivity.class);
		
		splashActivity.startActivity(splashToDashIntent);
		// Finishing the splash keeps Back from returning to it.
		splashActivity.finish();
	}
}
