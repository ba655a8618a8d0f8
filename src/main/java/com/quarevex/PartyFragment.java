/*
 * Shows the list of parties in a pull-to-refresh list and opens a detail screen for the tapped
 * one. onCreateView sets the header text and builds the wait dialog and handler, so both exist
 * before onActivityCreated runs. onActivityCreated uses the party list cached in
 * WebConstants.mPartyInfo if it is set. Otherwise, when online, it shows the wait dialog and asks
 * WebClient for the parties, and the handler fills the list when the reply arrives. Item clicks
 * read the same shared cache, not the fragment's arguments.
 */
package com.quarevex;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdavik.CONSTANTS;
import com.meldeto.PartyAdapter;
import com.example.pojo.PartyDTO;
import com.example.testpol.BaseListFragment;
import com.example.testpol.PartyDetailActivity;
import com.fragmentmanager.FragmentHelper;
import com.log.logcat.UtilityLogCat;
import com.markupartist.android.widget.PullToRefreshListView;
import com.networkmanager.NetworkManager;
import com.uiutility.UIUtility;
import com.webservices.WebClient;
import com.webservices.WebConstants;
import com.midara.politicalpakistan.R;

import java.util.ArrayList;

public class PartyFragment extends BaseListFragment
{
	/**
	 * Receives the request's status messages. It is created in inItHandler from onCreateView,
	 * before onActivityCreated passes it to WebClient.getParties.
	 */
	private Handler mHandler;
	private static final String WAIT_DIALOG_TAG = "Wait_Dialog";
	private WaitDialogFragment mWaitDialog;
	private ListView mListVw;
	private int RootResourceID=R.id.super_root_layout_id;
	
	private static final String TAG = PartyFragment.class.getSimpleName();
	
	/**
	 * Stores the given list as a Serializable argument under the key "Result". This class reads
	 * its rows from WebConstants.mPartyInfo instead.
	 */
	public static PartyFragment newInstance( ArrayList<PartyDTO> partyDTOs ) 
	{
		PartyFragment	partyFragment = new PartyFragment();
		
		Bundle bundle = new Bundle();
		bundle.putSerializable("Result", partyDTOs);
		partyFragment.setArguments(bundle);
		
		return partyFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View mView = inflater.inflate(R.layout.fragment_party, container, false);
		inIt(mView);
        return mView;
	}
	@Override
	public void onStart() 
	{
		super.onTrackPageView("/"+PartyFragment.class.getSimpleName());
		super.onStart();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		// getListView needs the view made in onCreateView, so the list is fetched here and not in
		// inIt. The casts below require the layout's list to be a PullToRefreshListView.
		mListVw = getListView();
		
		((PullToRefreshListView)mListVw).setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() 
		{
			
			// Pull-to-refresh fetches nothing: the refresh state ends at once and the rows stay as
			// they were.
			@Override
			public void onRefresh() 
			{
				((PullToRefreshListView)mListVw).onRefreshComplete();
			}
		});
		
		// A cache filled by an earlier load skips the network call, so a later visit shows the
		// stored list with no wait dialog.
		if( WebConstants.mPartyInfo == null )
		{
    			if( NetworkManager.isOnline(getActivity( )))
    			{
    				// The dialog is shown before the request starts. The handler removes it on
    				// ONSUCCESS or ONFAILURE.
    				FragmentHelper.showDialogFragment(getActivity(), mWaitDialog, WAIT_DIALOG_TAG);
        			WebClient.getParties(mHandler);        			
    			}
    			else
    			{
    				// Offline with no cache, only a toast is shown and the list stays empty.
    				UIUtility.showToastLenghtLong(getActivity(), getActivity().getResources().getString(R.string.no_result_return_error));
    			}
		}
		else
		{
			mListVw.setAdapter(new PartyAdapter(WebConstants.mPartyInfo.getPartyDTOList(), getActivity()));
		}
	}

	
	
	/**
	 * Runs from onCreateView. onActivityCreated later shows the wait dialog built here and passes
	 * the handler built here to the request.
	 */
	private void inIt(View mView) 
	{
		( (TextView)mView.findViewById(R.id.header_txt_id) ).setText(getResources().getString(R.string.parties));
		
		mWaitDialog = WaitDialogFragment.newInstance();
		
		inItHandler();
	}

	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) 
	{
		super.onListItemClick(l, v, position, id);
		UIUtility.showDebugToast(getActivity(), "Clicked At="+position);
		
		// Open detail of party
		Intent	mIntent= new Intent(getActivity(), PartyDetailActivity.class);
		Bundle	bundle= new Bundle();
		// The tapped position is one more than the list index, so row 1 opens index 0 and row 3
		// opens index 2. The chosen PartyDTO travels to PartyDetailActivity as a Serializable
		// extra under "Result".
		bundle.putSerializable("Result", WebConstants.mPartyInfo.getPartyDTOList( ).get( position-1 ));
		mIntent.putExtras(bundle);
		startActivity(mIntent);

	}
	private void inItHandler() 
	{
		mHandler = new Handler()
		{

			@Override
			public void dispatchMessage(Message msg) 
			{
				// A reply after the screen has closed has nothing to show.
				if (getActivity() == null)
				{
					return;
				}
				// On ONSUCCESS the result is read from WebConstants.mPartyInfo, and ONFAILURE
				// means a server error. ONSTART and ONFINISH are only logged. Every handled message expects a
				// non-null msg.obj.
				switch (msg.what) 
				{
					case CONSTANTS.ONSUCCESS:
						{
							UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
							// The dialog is removed before the size check, so it closes whether or
							// not any parties came back.
							FragmentHelper.removeDialogFragment(mWaitDialog);
							// An empty list counts as no result: no adapter is set and a toast
							// says nothing was returned.
							if( WebConstants.mPartyInfo.getPartyDTOList().size() > 0)
							{
								mListVw.setAdapter(new PartyAdapter(WebConstants.mPartyInfo.getPartyDTOList(), getActivity()));
							}
							else
							{
								UIUtility.showToastLenghtLong(getActivity(), getActivity().getResources().getString(R.string.no_result_return_error));
							}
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
