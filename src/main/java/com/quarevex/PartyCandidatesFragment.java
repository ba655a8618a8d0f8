/*
 * Lists a party's candidates and opens a candidate's details when a row is tapped. The list either
 * comes ready in the arguments or, when that is null, is fetched by party ID through WebClient.
 * Replies arrive on mHandler, which reads results from static fields of WebConstants rather than
 * from the message. A wait dialog is shown before each request and removed on a success or failure
 * reply. inIt, run from onCreateView, creates the dialog and the handler before onActivityCreated
 * can start a fetch that needs both.
 */
package com.quarevex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdavik.CONSTANTS;
import com.meldeto.PartyCandidatesAdapter;
import com.example.pojo.PartyCandidatesDTO;
import com.example.testpol.BaseListFragment;
import com.fragmentmanager.FragmentHelper;
import com.log.logcat.UtilityLogCat;
import com.markupartist.android.widget.PullToRefreshListView;
import com.networkmanager.NetworkManager;
import com.uiutility.UIUtility;
import com.webservices.WebClient;
import com.webservices.WebConstants;
import com.midara.politicalpakistan.R;

import java.util.ArrayList;

public class PartyCandidatesFragment extends BaseListFragment {

	private Handler mHandler;
	private ListView mListVw;
	private TextView mHeaderTxt;
	private ArrayList<PartyCandidatesDTO> mResultList;
	private WaitDialogFragment mWaitDialog;
	private String partyID;
	private String WAIT_DIALOG_TAG = "WAIT_DIALOG_TAG";
	private String TAG = PartyCandidatesFragment.class.getSimpleName();
	private final int root_container_id = R.id.super_root_layout_id;


	/**
	 * The ID is used only when the list is null; when a list is given, nothing is fetched.
	 */
	public static PartyCandidatesFragment newInstance(	ArrayList<PartyCandidatesDTO> partyCandidatePojos, String partyID) {
		PartyCandidatesFragment mPartyCandidatesFragment = new PartyCandidatesFragment();
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("Result", partyCandidatePojos);
		mBundle.putString("ID", partyID);
		mPartyCandidatesFragment.setArguments(mBundle);
		return mPartyCandidatesFragment;
	}

	@Override
	public void onStart() {
		super.onTrackPageView("/"+PartyCandidatesFragment.class.getSimpleName());
		super.onStart();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.fragment_party_candidate, container, false);
		inIt(mView);
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Null here means no list was passed, and that choice drives the fetch below.
		mResultList = (ArrayList<PartyCandidatesDTO>) getArguments().get("Result");
		partyID = getArguments().getString("ID");

		mListVw = getListView();
		((PullToRefreshListView)mListVw).setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				((PullToRefreshListView)mListVw).onRefreshComplete();

			}
		});
		if (mResultList == null) {
			// When offline, only a toast is shown and the list stays empty.
			if (NetworkManager.isOnline(getActivity())) {
				FragmentHelper.showDialogFragment(getActivity(), mWaitDialog,WAIT_DIALOG_TAG);
				WebClient.getPartyCandidates(mHandler, partyID);
			} else {
				UIUtility.showToastLenghtLong(getActivity(),getActivity().getResources().getString(R.string.network_connectivity_problem));
			}
		} else {
			mListVw.setAdapter(new PartyCandidatesAdapter(mResultList, getActivity()));
		}
	}

	private void inIt(View mView) {
		mWaitDialog = WaitDialogFragment.newInstance();
		inItHandler();
		mHeaderTxt = (TextView) mView.findViewById(R.id.header_txt_id);
		mHeaderTxt.setText("Candidates");
	}

	/**
	 * msg.what selects the branch. ONSUCCESS fills the list, ONSUCCESS_PARTY_CANDIDATE opens one
	 * candidate's details, ONFAILURE shows a server error toast, and ONSTART and ONFINISH are only
	 * logged.
	 */
	private void inItHandler() {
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
						// Replacing mResultList keeps it in step with the adapter, so row taps
						// index the list now on screen.
						mResultList = WebConstants.mPartyCandidatesDTOList.getCandidatePojos();
						mListVw.setAdapter(new PartyCandidatesAdapter(
								mResultList, getActivity()));
					} else {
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
				case CONSTANTS.ONSUCCESS_PARTY_CANDIDATE:
					UIUtility.showDebugToast(getActivity(), "PushCandidate Detail");
					FragmentHelper.removeDialogFragment(mWaitDialog);
					// When no candidate is stored, the dialog closes and nothing opens.
					if (WebConstants.mCandidate != null) {
						CandidateDetailFragment mCandidateDetailFragment = CandidateDetailFragment.newInstance(null, WebConstants.mCandidate);
						FragmentHelper.openNewFragment(getActivity(), mCandidateDetailFragment, R.id.super_root_layout_id);
					}
					break;
				default:
					break;
				}
			}
		};
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		try {
			if (NetworkManager.isOnline(getActivity())) {
				FragmentHelper.showDialogFragment(getActivity(), mWaitDialog,WAIT_DIALOG_TAG);
				// The row position is reduced by one before indexing, so row 1 maps to the first
				// candidate, at index 0. The foreign-key ID is sent as a string.
				WebClient.getCandidateDetails(mHandler, ""+mResultList.get(position-1).getPolitician_id_fk(), true);
			} else {
				UIUtility.showToastLenghtLong(getActivity(),getActivity().getResources().getString(R.string.network_connectivity_problem));
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
