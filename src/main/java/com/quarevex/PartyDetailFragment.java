/*
 * Shows one party's profile, passed as a PartyDTO argument, and offers three actions: marking the
 * party as a favorite, loading its candidates, and sharing its intro as text. onCreateView finds
 * the views, blanks the text fields and wires the buttons. onActivityCreated then fills the
 * fields, loads the flag and logo images with AQuery, and hides each social icon whose link is
 * missing. The party's email, website, Facebook and Twitter links are also written to static
 * fields of WebConstants. Network calls share one handler and one wait dialog, and a non-empty
 * candidate reply opens a PartyCandidatesFragment in root_contianer.
 */
package com.quarevex;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.ixdavik.CONSTANTS;
import com.example.pojo.PartyDTO;
import com.fragmentmanager.FragmentHelper;
import com.log.logcat.UtilityLogCat;
import com.networkmanager.NetworkManager;
import com.preferences.Prefs;
import com.uiutility.UIUtility;
import com.webservices.WebClient;
import com.webservices.WebConstants;
import com.midara.politicalpakistan.R;

public class PartyDetailFragment extends BaseFragment  {
	
	private static final String TAG = PartyDetailFragment.class.getSimpleName();
	private TextView mPartyName,mFoundedBy, mPartySlogan, mPartyDetails, mFoundedDate,mPartyAddress;
	private PartyDTO mPartyDTO;
	/**
	 * Container view ID handed to FragmentHelper when the candidate list opens.
	 */
	private final int root_contianer = R.id.root_contianer_id;
	private ImageView mEmailImage, mWebLink, mTwitterImage, mFacebookImage ,mFavoriteImg;
	private Handler mHandler;
	private WaitDialogFragment mWaitDialog;
	private String WAIT_DIALOG_TAG = "WAIT_DIALOG_TAG";
	private ImageView mPartyFlag;
	private Button mLeadersBtn,mCandidatesBtn;
	private ImageView mPartyImage, mSideImage;
	private TextView mHeaderTxt;
	private Prefs mPrefs;

	
	public static PartyDetailFragment newInstance(PartyDTO mResult) {
		PartyDetailFragment mDetailFragment = new PartyDetailFragment();
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("Result", mResult);
		mDetailFragment.setArguments(mBundle);
		return mDetailFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		View mView = inflater.inflate(R.layout.fragment_party_detail, container, false);
		inIt(mView);
		return mView;
	}

	@Override
	public void onStart() {
		super.onTrackPageView("/"+PartyDetailFragment.class.getSimpleName());
		super.onStart();
	}

	@SuppressLint("NewApi")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mPartyDTO = (PartyDTO) getArguments().get("Result");
		mFoundedDate.setText(mPartyDTO.getFounded_date());
		mPartyName.setText(mPartyDTO.getName());
		mPartySlogan.setText(mPartyDTO.getSlogan());
		mPartyDetails.setText(mPartyDTO.getIntro());
		
		AQuery aQuery =new AQuery(getActivity());
		aQuery.id(mPartyFlag).image(WebConstants.getPartyFlagURL(mPartyDTO.getFlag()));
		mPartyAddress.setText(mPartyDTO.getHq_location());
		// These are static fields, so the values outlive this fragment and are overwritten each
		// time a party's detail screen is built.
		WebConstants.CANDIDATE_EMAIL_ADDRESS = mPartyDTO.getEmail();
		WebConstants.CANDIDATE_WEB_PAGE = mPartyDTO.getWebsite();
		// Facebook and Twitter are stored as handles joined to a base URL, while email and website
		// are stored as given.
		WebConstants.CANDIDATE_FACEBOOK_PAGE = WebConstants.FACEBOOK_BASE_URL+mPartyDTO.getFacebook();
		WebConstants.CANDIDATE_TWITTER_LINK = WebConstants.TWITTER_BASE_URL+mPartyDTO.getTwitter();
		// The logo goes into the candidate_image view, which is the same view held by both
		// mPartyImage and mSideImage.
		aQuery.id(R.id.candidate_image).image(WebConstants.getPartyLogImageURL(mPartyDTO.getLogo()));
		// Each icon whose value is null or empty is made unclickable and hidden, so only the links
		// the party has are offered.
		if(mPartyDTO.getFacebook()==null||mPartyDTO.getFacebook().equalsIgnoreCase("")){
			mFacebookImage.setClickable(false);
			mFacebookImage.setVisibility(View.GONE);
		}
		if(mPartyDTO.getTwitter()==null||mPartyDTO.getTwitter().equalsIgnoreCase("")){
			mTwitterImage.setClickable(false);
			mTwitterImage.setVisibility(View.GONE);
		}
		if(mPartyDTO.getEmail()==null||mPartyDTO.getEmail().equalsIgnoreCase("")){
			mEmailImage.setClickable(false);
			mEmailImage.setVisibility(View.GONE);
		}
		if(mPartyDTO.getWebsite()==null||mPartyDTO.getWebsite().equalsIgnoreCase("")){
			mWebLink.setClickable(false);
			mWebLink.setVisibility(View.GONE);
		}
	}

	private void inIt(View mView) {
		mEmailImage = (ImageView) mView.findViewById(R.id.email_imge);
		mWebLink = (ImageView) mView.findViewById(R.id.ImageView02);
		mTwitterImage = (ImageView) mView.findViewById(R.id.developer_img_second);
		mFacebookImage = (ImageView) mView.findViewById(R.id.home);
		mPartyName = (TextView) mView.findViewById(R.id.party_english_name_id);
		mPartyImage = (ImageView) mView.findViewById(R.id.candidate_image);
		mPartySlogan = (TextView) mView.findViewById(R.id.party_urdu_name_id);
		mPartyAddress = (TextView) mView.findViewById(R.id.party_address_id);
		mFoundedDate = (TextView) mView.findViewById(R.id.foundation_date_txt_id);
		mFavoriteImg = (ImageView) mView.findViewById(R.id.imageView2);
		mFoundedBy = (TextView) mView.findViewById(R.id.founder_name_id);
		mSideImage = (ImageView) mView.findViewById(R.id.candidate_image);
		mPartyDetails = (TextView) mView.findViewById(R.id.detail_txt_id);
		mHeaderTxt = (TextView) mView.findViewById(R.id.header_txt_id);
		mPartyFlag = (ImageView)mView.findViewById(R.id.party_image_id);
		mLeadersBtn = (Button) mView.findViewById(R.id.feedback);
		mCandidatesBtn = (Button) mView.findViewById(R.id.button2);
		mWaitDialog = WaitDialogFragment.newInstance();
		// The text fields start blank until onActivityCreated fills them with the party's data.
		mPartyAddress.setText("");
		mFoundedDate.setText("");
		mPartyName.setText("");
		mPartySlogan.setText("");
		mPartyDetails.setText("");
		mPartyAddress.setText("");
		mFoundedBy.setText("");
		inItHandler();
		mPrefs = new Prefs(getActivity());
		// Checked once, when the view is built, so logging in while this screen is open does not
		// reveal the favorite icon.
		if (!CONSTANTS.isLoggedIn) {
			mFavoriteImg.setVisibility(View.GONE);
		}
		mFavoriteImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When online with no saved user name, the tap does nothing and shows no message.
				// The user ID is read from preferences under USERID, with the text null as its
				// default.
				if (NetworkManager.isOnline(getActivity())) {
					if (WebClient.isUserNameSavedInPref(getActivity())) {
						FragmentHelper.showDialogFragment(getActivity(), mWaitDialog, WAIT_DIALOG_TAG);
						WebClient.assignPopularity(mHandler, mPrefs.getValue("USERID", "null"), ""+mPartyDTO.getId(), false);
					}
				} else {
					UIUtility.showToastLenghtLong(
							getActivity(),
							getActivity().getResources().getString(
									R.string.network_connectivity_problem));
				}
			}
		});
		mLeadersBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		mCandidatesBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Requests this party's candidates by its numeric ID, sent as a string; the
				// handler's ONSUCCESS branch decides what opens.
				if (NetworkManager.isOnline(getActivity())) {
					FragmentHelper.showDialogFragment(getActivity(), mWaitDialog, WAIT_DIALOG_TAG);
					WebClient.getPartyCandidates(mHandler, ""+mPartyDTO.getId());
				} else {
					UIUtility.showToastLenghtLong(getActivity(),getActivity().getResources().getString(R.string.network_connectivity_problem));
				}
			}
		});
	}

	private void inItHandler() {
        // ONFREERESULTCOMPLETED only closes the wait dialog, and ONSTART and ONFINISH are only
        // logged.
        mHandler = new Handler() {
            public void dispatchMessage(Message msg) {
                // A reply after the screen has closed has nothing to show.
                if (getActivity() == null) {
                    return;
                }
                switch (msg.what) {
                case CONSTANTS.ONSUCCESS:
                    UtilityLogCat.LogCatVerbose(TAG,msg.obj.toString());
                    FragmentHelper.removeDialogFragment(mWaitDialog);
                    if (WebConstants.mPartyCandidatesDTOList.getCandidatePojos().size() > 0) {
                    	// The list is passed ready-made, so PartyCandidatesFragment skips its own
                    	// fetch and never uses the ID of 0.
                    	PartyCandidatesFragment mCandidatesFragment = PartyCandidatesFragment.newInstance(WebConstants.mPartyCandidatesDTOList.getCandidatePojos(), "0");
                    	FragmentHelper.openNewFragment(getActivity(), mCandidatesFragment, root_contianer);
                    }else {
						UIUtility.showToastLenghtLong(
								getActivity(),
								getActivity().getResources().getString(
										R.string.no_result_return_error));
					}
                    break;
                case CONSTANTS.ONFAILURE:
                    UtilityLogCat.LogCatVerbose(TAG,msg.obj.toString());
					FragmentHelper.removeDialogFragment(mWaitDialog);
					UIUtility.showToastLenghtLong(
							getActivity(),
							getActivity().getResources().getString(
									R.string.server_error));
                    break;
                case CONSTANTS.ONSTART:
                    UtilityLogCat.LogCatVerbose(TAG,msg.obj.toString());
                    break;
                case CONSTANTS.ONFINISH:
                    UtilityLogCat.LogCatVerbose(TAG,msg.obj.toString());

                    break;
                case CONSTANTS.ONFREERESULTCOMPLETED:
                    FragmentHelper.removeDialogFragment(mWaitDialog);
                    break;
                default:
                    break;
                }
            }
        };
    }

	/**
	 * Builds a plain-text share with the party name as the subject, and the intro, a sign-off line
	 * and the store link as the body. It relies on onActivityCreated having already set mPartyDTO.
	 */
	public void onSocialShare() {
		UIUtility.showDebugToast(getActivity(), "Social Share");
		Intent mIntent = new Intent(Intent.ACTION_SEND);
		mIntent.setType("text/plain");
		mIntent.putExtra(Intent.EXTRA_SUBJECT, mPartyDTO.getName());
		mIntent.putExtra(Intent.EXTRA_TEXT,mPartyDTO.getIntro()+"\n\n"+"Sent from Political Pakistan"+"\n\n"+ getActivity().getResources().getString(R.string.google_play_link));
		startActivity(Intent.createChooser(mIntent,getResources().getString(R.string.share_via)));
	}
}
