/*
 * Lists constituencies from WebConstants.mContituenciesResponse and, on a tap, fetches that
 * constituency's results. It expects that shared response to be filled by the time
 * onActivityCreated builds the adapter over it. A tap shows the wait dialog, calls
 * WebClient.getResult with the row's id, and copies the name, vote counts and turnout into static
 * CONSTANTS fields. The handler then opens ResultFragment when WebConstants.mResult has rows, or
 * shows a toast when it has none.
 */
package com.quarevex;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meldeto.ContituenciesListAdapter;
import com.ixdavik.CONSTANTS;
import com.example.pojo.ContituenciesDTOs;
import com.example.testpol.BaseListFragment;
import com.fragmentmanager.FragmentHelper;
import com.log.logcat.UtilityLogCat;
import com.markupartist.android.widget.PullToRefreshListView;
import com.networkmanager.NetworkManager;
import com.uiutility.UIUtility;
import com.webservices.WebClient;
import com.webservices.WebConstants;
import com.midara.politicalpakistan.R;

public class ContituenciesFragment extends BaseListFragment {

	private static final String TAG = ContituenciesFragment.class.getSimpleName();
	private static final String WAIT_DIALOG_TAG = "FETCH_RESULT_SET";
	/**
	 * Container id given to FragmentHelper.openNewFragment when the results screen is opened.
	 */
	private final int RootResourceID = R.id.super_root_layout_id;
	private ListView mResultLstVw;
	private ContituenciesListAdapter mContituenciesListAdapter;
	private WaitDialogFragment mWaitDialog;
	private Handler mHandler;
	private TextView mHeaderTxt;
	
	public static ContituenciesFragment newInstance() {
		 ContituenciesFragment contituenciesFragment = new ContituenciesFragment();
		 return contituenciesFragment;
	 }
	 
	@Override
		public void onStart() {
			super.onTrackPageView("/"+ContituenciesFragment.class.getSimpleName());
			super.onStart();
		}
	 
	 @Override
			public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
			
		 	View listingLayout = inflater.inflate(R.layout.fragment_contituencies,container, false);
		 	inIt(listingLayout);
		 	inItHandler();
		 	return listingLayout;
		}
	 
	 private void inIt(View view){
		 mWaitDialog = WaitDialogFragment.newInstance();
		 mHeaderTxt = (TextView)view.findViewById(R.id.header_txt_id);
		 mHeaderTxt.setText(getActivity().getResources().getString(R.string.constituencies_txt_id));
	 }

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The layout's list must be a PullToRefreshListView, or this cast throws.
		mResultLstVw = getListView();
		((PullToRefreshListView)mResultLstVw).setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
					
			@Override
			public void onRefresh() {
				((PullToRefreshListView)mResultLstVw).onRefreshComplete();
			}
		});

		// The adapter wraps the same list that onListItemClick indexes into, so list rows and DTO
		// entries stay aligned.
		mContituenciesListAdapter = new ContituenciesListAdapter(WebConstants.mContituenciesResponse.getmContituenciesDTOList(),getActivity());
		mResultLstVw.setAdapter(mContituenciesListAdapter);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		try{
			if(NetworkManager.isOnline(this.getActivity())){
				FragmentHelper.showDialogFragment(this.getActivity(), mWaitDialog, WAIT_DIALOG_TAG);
				// The list position is offset by one to get the DTO index: tapping position 3
				// reads entry 2 and sends its id as text.
				WebClient.getResult(mHandler, WebConstants.mContituenciesResponse.getmContituenciesDTOList().get(position-1).getId()+"");
				// Written in the same click as the request; the reply reaches the handler only
				// through the message queue, after this method returns, so these values are in
				// place before ResultFragment opens.
				CONSTANTS.NOMINATION_AREA = WebConstants.mContituenciesResponse.getmContituenciesDTOList().get(position-1).getName()+" "+WebConstants.mContituenciesResponse.getmContituenciesDTOList().get(position-1).getSubtitle();
				CONSTANTS.REGISTERED_VOTES = WebConstants.mContituenciesResponse.getmContituenciesDTOList().get(position-1).getRegistered_voters()+"";
				CONSTANTS.POLLED_VOTES = WebConstants.mContituenciesResponse.getmContituenciesDTOList().get(position-1).getPolled_votes()+"";
				try{
				// Multiplying before dividing keeps a whole-number percentage: 450 polled of 1200
				// registered gives 45000/1200. A division that throws, such as by zero registered
				// voters, leaves turnout as "0".
				CONSTANTS.TURNOUT = (WebConstants.mContituenciesResponse.getmContituenciesDTOList().get(position-1).getPolled_votes()*100/
												WebConstants.mContituenciesResponse.getmContituenciesDTOList().get(position-1).getRegistered_voters())+"";
				}catch(Exception e){
					e.printStackTrace();
					CONSTANTS.TURNOUT = "0";
				}
				CONSTANTS.VALID_VOTES = WebConstants.mContituenciesResponse.getmContituenciesDTOList().get(position-1).getValid_votes()+"";
			}else{
				UIUtility.showToastLenghtLong(getActivity(), getActivity().getResources().getString(R.string.network_connectivity_problem));	
			}
		}catch(NullPointerException nullPointerException){
			nullPointerException.printStackTrace();
		}
		
	}

	private void inItHandler(){
		// Built during onCreateView on the main thread, so the fragment transaction and toasts run
		// on the UI thread.
		mHandler = new Handler(){

			@Override
			public void dispatchMessage(Message msg) {
				// A reply after the screen has closed has nothing to show.
				if (getActivity() == null) {
					return;
				}
				switch (msg.what) {
				case CONSTANTS.ONSUCCESS:
					UtilityLogCat.LogCatVerbose(TAG,msg.obj.toString());
					FragmentHelper.removeDialogFragment(mWaitDialog);
					// WebConstants.mResult is read here as the fetched result; an empty list shows
					// a toast instead of opening the results screen.
					if(WebConstants.mResult.getmResultList().size() > 0){
						ResultFragment resultFragment = ResultFragment.newInstance();
						FragmentHelper.openNewFragment(ContituenciesFragment.this.getActivity(), resultFragment, RootResourceID);
					}else{
						UIUtility.showToastLenghtLong(getActivity(), getActivity().getResources().getString(R.string.no_result_return_error));
					}
					break;
				case CONSTANTS.ONFAILURE:
					UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
					FragmentHelper.removeDialogFragment(mWaitDialog);
					UIUtility.showToastLenghtLong(getActivity(), getActivity().getResources().getString(R.string.server_error));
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
	
}
