/*
 * Shows one news entry: the launching intent must carry an RSSEntriesPojo under the key Result,
 * which is wrapped in a NewsDetailsFragment and pushed as the root of the super container.
 */
package com.example.testpol;

import android.os.Bundle;

import com.example.pojo.RSSEntriesPojo;
import com.quarevex.NewsDetailsFragment;
import com.fragmentmanager.FragmentHelper;
import com.midara.politicalpakistan.R;

public class NewsDetailActivity extends BaseActivity {
	
	private final int RootResourceID = R.id.super_container_id;
	private NewsDetailsFragment mDetailsFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail);
		
		Bundle bundle = getIntent().getExtras();
		RSSEntriesPojo rssEntriesPojo = (RSSEntriesPojo) bundle.get("Result");
		
		mDetailsFragment = NewsDetailsFragment.newInstance(rssEntriesPojo);
		FragmentHelper.pushRootFragment(this, mDetailsFragment, RootResourceID);
	}
	
	/**
	 * On Start of the activity
	 */
	@Override
	protected void onStart() {
		// The page view name is "/NewsDetailActivity", sent before the base onStart runs.
		super.onTrackPageView("/"+NewsDetailActivity.class.getSimpleName());
		super.onStart();
	}

}
