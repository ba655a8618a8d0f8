/*
 * Shows one party's details: the PartyDTO passed under the intent key Result is handed to a
 * PartyDetailFragment, which is pushed as the root fragment.
 */
package com.example.testpol;

import android.os.Bundle;
import android.view.View;

import com.example.pojo.PartyDTO;
import com.quarevex.PartyDetailFragment;
import com.fragmentmanager.FragmentHelper;

import com.midara.politicalpakistan.R;

public class PartyDetailActivity extends BaseActivity {
	  private final int root_container_id = R.id.root_container_id;
	  private PartyDetailFragment mDetailFragment;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_party_detail);
		
	    Bundle bundle = getIntent().getExtras();
	    PartyDTO partyDTO = (PartyDTO) bundle.get("Result");
	    
		mDetailFragment = PartyDetailFragment.newInstance(partyDTO);
		FragmentHelper.pushRootFragment(this, mDetailFragment, root_container_id);
	}

	/**
	 * The share button in the layout delegates to the fragment, which exists once onCreate has
	 * run.
	 */
	public void onSocialShare(View mView)
	{
		mDetailFragment.onSocialShare();
	}
	
	@Override
	protected void onStart() {
		// Tracked as "/PartyDetailActivity" before the base onStart runs.
		super.onTrackPageView("/"+PartyDetailActivity.class.getSimpleName());
		super.onStart();
	}
}
