/*
 * Hosts a ContituenciesFragment, pushed as the root fragment of root_container_id once the layout
 * is set. It reports a page view named after the class on each start.
 */
package com.example.testpol;

import android.os.Bundle;

import com.quarevex.ContituenciesFragment;
import com.fragmentmanager.FragmentHelper;

import com.midara.politicalpakistan.R;

public class ContituenciesActivity extends BaseActivity {

	private int resource_root = R.id.root_container_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contituencies);

		// To push main fragment in root container
		ContituenciesFragment contituenciesFragment = ContituenciesFragment.newInstance();
		FragmentHelper.pushRootFragment(this, contituenciesFragment, resource_root);

	}

	@Override
	protected void onStart() {
		// Here the page view is tracked before super.onStart().
		super.onTrackPageView("/" + ContituenciesActivity.class.getSimpleName());
		super.onStart();
	}
}
