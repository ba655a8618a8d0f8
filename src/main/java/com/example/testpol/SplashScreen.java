/*
 * Splash screen: hosts SplashScreenFragment as its root and reacts to its callbacks, ignoring
 * start and progress and, on finish, opening ElectionActivity.
 */
package com.example.testpol;

import android.content.Intent;
import android.os.Bundle;

import com.quarevex.SplashScreenFragment;
import com.fragmentmanager.FragmentHelper;
import com.midara.politicalpakistan.R;

public class SplashScreen extends BaseActivity implements SplashScreenFragment.SplashScreenCallBacks {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);

		SplashScreenFragment fragment = SplashScreenFragment.newInstance();
		FragmentHelper.pushRootFragment(this, fragment, R.id.root_container_id);
	}

	@Override
	public void onCounterStart() {
	}

	@Override
	protected void onStart() {
		super.onTrackPageView("/" + SplashScreen.class.getSimpleName());
		super.onStart();
	}

	@Override
	public void onProgress(int progress) {
	}

	@Override
	public void onFinish() {
		// finish() takes the splash off the back stack, so Back from the main screen does not
		// return here.
		startActivity(new Intent(this, ElectionActivity.class));
		finish();
	}

}
