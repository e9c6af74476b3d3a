package ir.syvinix.hefzequran;

import android.content.Intent;

final class SplashDelayThread extends Thread
{
	final SplashScreenMEIActivity splashActivity;

	SplashDelayThread(SplashScreenMEIActivity splashScreenActivity)
	{
		super();

		splashActivity = splashScreenActivity;
	}

	@Override
	public void run() {
		Intent splashToDashIntent = new Intent(splashActivity, ir.syvinix.hefzequran.DashboardActivity.class);
		
		splashActivity.startActivity(splashToDashIntent);
		splashActivity.finish();
	}
}
