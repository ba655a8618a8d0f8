package com.example.testpol;

import android.os.Bundle;
import android.view.View;

import com.example.pojo.PartyDTO;
import com.quarevex.PartyDetailFragment;
import com.fragmentmanager.FragmentHelper;

import net.simonvt.menudrawer.samples.R;

public class PartyDetailActivity extends BaseActivity {
	  /**
	   * This id comes from the menudrawer samples R, not the app R used for the layout. The layout
	   * must still contain it.
	   */
	  private final int root_container_id = R.id.root_container_id;
	  private PartyDetailFragment mDetailFragment;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.midara.politicalpakistan.R.layout.activity_party_detail);
		
	    Bundle bundle = getIntent().getExtras();
	    // Expects a "Result" extra holding a PartyDTO.
	    PartyDTO partyDTO = (PartyDTO) bundle.get("Result");
	    
		mDetailFragment = PartyDetailFragment.newInstance(partyDTO);
		FragmentHelper.pushRootFragment(this, mDetailFragment, root_container_id);
	}

	public void onSocialShare(View mView)
	{
		// Valid only after onCreate has created mDetailFragment.
		mDetailFragment.onSocialShare();
	}
	
	@Override
	protected void onStart() {
		super.onTrackPageView("/"+PartyDetailActivity.class.getSimpleName());
		super.onStart();
	}
}
