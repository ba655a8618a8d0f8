/*
 * Shows a pull-to-refresh list of party leaders that it is handed rather than fetching them.
 * newInstance stores the list in the arguments under "Result". onActivityCreated reads it back
 * from there and binds it through PartyLeaderAdapter. onCreateView builds a wait dialog and a
 * handler for request status messages.
 */
package com.quarevex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixdavik.CONSTANTS;
import com.example.pojo.PartyLeadersPojo;
import com.example.testpol.BaseListFragment;
import com.meldeto.PartyLeaderAdapter;
import com.fragmentmanager.FragmentHelper;
import com.log.logcat.UtilityLogCat;
import com.markupartist.android.widget.PullToRefreshListView;
import com.uiutility.UIUtility;
import com.midara.politicalpakistan.R;

import java.util.ArrayList;

public class PartyLeaderFragment extends BaseListFragment
{

	private Handler	mHandler;
	private WaitDialogFragment	mWaitDialog;
	private String	WAIT_DIALOG_TAG="WAIT_DIALOG_TAG";
	private ArrayList<PartyLeadersPojo>	mResultList;
	private ListView mListVw;
	
	private static final String TAG = PartyLeaderFragment.class.getSimpleName();
	
	
	/**
	 * onActivityCreated reads the list from the arguments set here, so the fragment must be
	 * created through this factory and not through the bare constructor.
	 */
	public static PartyLeaderFragment newInstance( ArrayList<PartyLeadersPojo> mPartyLeadersList ) 
	{
		PartyLeaderFragment mPartyLeaderFragment = new PartyLeaderFragment();
		Bundle	bundle  = new Bundle();
		bundle.putSerializable("Result", mPartyLeadersList);
		mPartyLeaderFragment.setArguments(bundle);
		return mPartyLeaderFragment;
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View	mView= inflater.inflate(R.layout.fragment_party_leader, container, false);
		inIt(mView);
		return mView;
	}
	
	@Override
	public void onStart() 
	{
		super.onTrackPageView("/"+PartyLeaderFragment.class.getSimpleName());
		super.onStart();
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		// Unchecked cast: the stored value must be the ArrayList of PartyLeadersPojo put there by
		// newInstance. Fragment arguments survive a restore, so the same list comes back then.
		mResultList = (ArrayList<PartyLeadersPojo>) getArguments().get("Result");
		mListVw = getListView();
		// The adapter is set right away from the arguments, with no network check or wait dialog.
		mListVw.setAdapter(new PartyLeaderAdapter(mResultList, getActivity()));
		
		((PullToRefreshListView)mListVw).setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() 
		{
			
			// Pull-to-refresh loads nothing: the refresh state ends at once and the rows are
			// unchanged.
			@Override
			public void onRefresh() 
			{
				((PullToRefreshListView)mListVw).onRefreshComplete();
			}
		});
	}


	/**
	 * Called from onCreateView. The view argument is not read here.
	 */
	private void inIt(View mView) 
	{
		mWaitDialog = WaitDialogFragment.newInstance();
		inItHandler();
	}
	
	/**
	 * Messages are matched on what against the CONSTANTS status codes, and any other code falls to
	 * the default case and is ignored.
	 */
	private void inItHandler() 
	{
		mHandler = new Handler()
		{

			@Override
			public void dispatchMessage(Message msg) 
			{
				// Only ONSUCCESS and ONFAILURE remove the wait dialog, and only ONFAILURE shows a
				// toast. ONSTART and ONFINISH are logged. All of them call toString on msg.obj.
				switch (msg.what) 
				{
					case CONSTANTS.ONSUCCESS:
					{
						UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
						FragmentHelper.removeDialogFragment(mWaitDialog);
					}
					break; 
					case CONSTANTS.ONFAILURE:
					{
						UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
						FragmentHelper.removeDialogFragment(mWaitDialog);
						
						UIUtility.showToastLenghtLong(getActivity(), getActivity().getResources().getString(R.string.server_error));
					}
					break; 
					case CONSTANTS.ONSTART:
					{
						UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
					}
					break; 
					case CONSTANTS.ONFINISH:
					{
						UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
					}
					break; 
	
					default:
						break;
				}
			}
			
		};
	}	
}
