/*
 * Shows one candidate's profile and lets a logged-in user cast a popularity vote. newInstance
 * stores the ResultDTO and Candidate in the arguments. onCreateView binds the views and builds the
 * handler, and onActivityCreated reads the arguments back and fills the views from the first
 * CandidatePojo. It also publishes that candidate's contact links into static WebConstants fields.
 * Tapping the favourite icon sends WebClient.assignPopularity through mHandler, and a successful
 * reply replaces the popularity text.
 */
package com.quarevex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.ixdavik.CONSTANTS;
import com.example.pojo.Candidate;
import com.example.pojo.CandidatePojo;
import com.example.pojo.ResultDTO;
import com.fragmentmanager.FragmentHelper;
import com.log.logcat.UtilityLogCat;
import com.networkmanager.NetworkManager;
import com.preferences.Prefs;
import com.uiutility.UIUtility;
import com.webservices.WebClient;
import com.webservices.WebConstants;
import com.midara.politicalpakistan.R;

public class CandidateDetailFragment extends BaseFragment {

	private ResultDTO resultDTO;
	private Candidate mCandidate;
	private TextView mCandidateDetailInfo;
	private TextView mGraduation;
	private TextView mDateOfBirth;
	private TextView mFavorite;
	private TextView mHeaderTxt;
	private ImageView mElectionSymbol;
	private ImageView mCandidateFavorite;
	private AQuery aQuery;
	private TextView mCandidateName;
	private Handler mHandler;
	private WaitDialogFragment mWaitDialog;
	private String WAIT_DIALOG_TAG = "WAIT_DIALOG_TAG";
	private Prefs mPrefs;
	
	/**
	 * Both objects go in as Serializable under the keys "ResultDTO" and "Candidate", which
	 * onActivityCreated reads back, so a fragment the system recreates gets the same data.
	 */
	public static CandidateDetailFragment newInstance(ResultDTO mResultDTO,Candidate mCandidate){
		CandidateDetailFragment candidateDetailFragment = new CandidateDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("ResultDTO", mResultDTO);
		bundle.putSerializable("Candidate", mCandidate);
		candidateDetailFragment.setArguments(bundle);
		return candidateDetailFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_candidat,container,false);
		inIt(view);
		inItHandler();
		return view;
		
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so every view bound in inIt already exists when it is filled
		// below.
		resultDTO = (ResultDTO)this.getArguments().getSerializable("ResultDTO");
		mCandidate = (Candidate)this.getArguments().getSerializable("Candidate");
		// Every read uses index 0 of the pojo list, so an empty list throws here. The static
		// fields are overwritten on each open and always describe the candidate viewed last.
		WebConstants.CANDIDATE_EMAIL_ADDRESS = mCandidate.getmCandidatePojoList().get(0).getEmail();
		WebConstants.CANDIDATE_WEB_PAGE = mCandidate.getmCandidatePojoList().get(0).getWebsite();
		// The Facebook and Twitter links are built by appending the stored handle to the matching
		// base URL.
		WebConstants.CANDIDATE_FACEBOOK_PAGE = WebConstants.FACEBOOK_BASE_URL + mCandidate.getmCandidatePojoList().get(0).getFacebook();
		WebConstants.CANDIDATE_TWITTER_LINK  = WebConstants.TWITTER_BASE_URL + mCandidate.getmCandidatePojoList().get(0).getTwitter();
		mCandidateDetailInfo.setText(mCandidate.getmCandidatePojoList().get(0).getIntro());
		mDateOfBirth.setText(mCandidate.getmCandidatePojoList().get(0).getDob());
		mFavorite.setText(mCandidate.getmCandidatePojoList().get(0).getPopularity());
		mGraduation.setText(mCandidate.getmCandidatePojoList().get(0).getEducation());
		mCandidateName.setText(mCandidate.getmCandidatePojoList().get(0).getFull_name());
		mHeaderTxt.setText(this.getActivity().getResources().getString(R.string.political_profile));
		// The image URL is built by WebConstants from the candidate's file_photo value.
		aQuery.id(R.id.candidate_image).image(WebConstants.getCandidateImgURL(mCandidate.getmCandidatePojoList().get(0).getFile_photo()));
		mPrefs = new Prefs(this.getActivity());
		// The icon is hidden while logged out, but its listener is still attached below.
		if(!CONSTANTS.isLoggedIn)
			mCandidateFavorite.setVisibility(View.GONE);
		mCandidateFavorite.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(NetworkManager.isOnline(CandidateDetailFragment.this.getActivity())){
					// Also needs a saved username; without one the tap does nothing and shows no
					// message.
					if(WebClient.isUserNameSavedInPref(CandidateDetailFragment.this.getActivity())){
					FragmentHelper.showDialogFragment(CandidateDetailFragment.this.getActivity(), mWaitDialog, WAIT_DIALOG_TAG);
					// The user id falls back to the string "null" when none is stored; the
					// candidate id is sent as text.
					WebClient.assignPopularity(mHandler, mPrefs.getValue("USERID", "null"), mCandidate.getmCandidatePojoList().get(0).getId()+"", true);
					}
				}else{
					UIUtility.showToastLenghtLong(CandidateDetailFragment.this.getActivity(), CandidateDetailFragment.this.getActivity().getResources().getString(R.string.network_connectivity_problem));
				}
				
			}
		});
	}
	
	@Override
	public void onStart() {
		// Records a page view with the path "/CandidateDetailFragment" before the normal start.
		super.onTrackPageView("/"+CandidateDetailFragment.class.getSimpleName());
		super.onStart();
	}
	
	private void inItHandler(){
		// Created in onCreateView on the main thread, so replies may update the views.
		mHandler = new Handler(){
			private String TAG;
			@Override
			public void dispatchMessage(Message msg) {
				// A reply after the screen has closed has nothing to show.
				if (getActivity() == null) {
					return;
				}
				switch (msg.what) {
				case CONSTANTS.ONSUCCESS:
					UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
					FragmentHelper.removeDialogFragment(mWaitDialog);
					// The reply object's string form is shown as the new popularity value.
					mFavorite.setText(msg.obj.toString());
					break;
				case CONSTANTS.ONFAILURE:
					UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
					FragmentHelper.removeDialogFragment(mWaitDialog);
					UIUtility.showToastLenghtLong(CandidateDetailFragment.this.getActivity(), CandidateDetailFragment.this.getActivity().getResources().getString(R.string.server_error));
					break;
				case CONSTANTS.ONSTART:
					UtilityLogCat.LogCatVerbose(TAG,msg.obj.toString());
					break;
				case CONSTANTS.ONFINISH:
					UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
					break;
				}
			}
			
			
		};
	}

	private void inIt(View view) {
		mWaitDialog = WaitDialogFragment.newInstance();
		aQuery = new AQuery(this.getActivity());
		mDateOfBirth = (TextView) view.findViewById(R.id.party_address_id);
		mGraduation = (TextView) view.findViewById(R.id.foundation_date_txt_id);
		mFavorite = (TextView) view.findViewById(R.id.founder_name_id);
		mCandidateName = (TextView)view.findViewById(R.id.candidate_name_id);
		mCandidateDetailInfo = (TextView) view.findViewById(R.id.candidate_information_id);
		mHeaderTxt = (TextView)view.findViewById(R.id.header_txt_id);
		// Bound to the same candidate_image view that AQuery loads the photo into.
		mElectionSymbol = (ImageView)view.findViewById(R.id.candidate_image);
		mCandidateFavorite = (ImageView)view.findViewById(R.id.imageView2);
	}

}
