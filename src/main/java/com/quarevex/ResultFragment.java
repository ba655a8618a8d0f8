/*
 * Lists election results from the shared WebConstants.mResult. A tap fetches that candidate's
 * details and opens them in a new fragment. onCreateView fills the vote labels and builds the wait
 * dialog and handler, and onActivityCreated binds the cached result list to the pull-to-refresh
 * list. A tap records the chosen ResultDTO and sends the request with the handler; on success the
 * handler pairs that DTO with WebConstants.mCandidate for a CandidateDetailFragment placed in
 * RootResourceID. The result list must be loaded before this screen opens.
 */
package com.quarevex;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldeto.ResultAdapter;
import com.androidquery.AQuery;
import com.ixdavik.CONSTANTS;
import com.example.pojo.ResultDTO;
import com.example.testpol.BaseListFragment;
import com.fragmentmanager.FragmentHelper;
import com.log.logcat.UtilityLogCat;
import com.markupartist.android.widget.PullToRefreshListView;
import com.networkmanager.NetworkManager;
import com.uiutility.UIUtility;
import com.webservices.WebClient;
import com.webservices.WebConstants;
import com.midara.politicalpakistan.R;

public class ResultFragment extends BaseListFragment
{
    private Handler						mHandler;
    private WaitDialogFragment			mWaitDialog;
    private ResultAdapter				mResultAdapter;
    
    private ListView					mResultLstVw;

    /**
     * Tag under which the wait dialog is shown while candidate details load.
     */
    private static final String			WAIT_DIALOG_TAG			  		= "FETCH_DETAIL_OF_CANDIDATE_SET";
    private static String	TAG		 = ResultFragment.class.getSimpleName();
    /**
     * Container that receives the candidate detail fragment on success.
     */
    private final int					RootResourceID			  		= R.id.result_root_layout_id;
    /**
     * Result row picked by the last tap. The success case hands it to the detail fragment, so each
     * new tap replaces it.
     */
    private ResultDTO					mSelectResultDTO;
    
    private TextView					mRegisteredVotes;
    private TextView					mPolledVotes;
    private TextView					mValidVotes;
    private TextView					mTurnOut;
    private TextView					mNominationArea;
    
    private AQuery						aQuery;
    private ImageView					mCandidateImgId;
    
    
    
    
    public ResultFragment()
    {
    }
    
    
    public static ResultFragment newInstance() 
	{
    	ResultFragment	mResultFragment = new ResultFragment();
		return mResultFragment;
	}
    @Override
	public void onStart() 
	{
		super.onTrackPageView("/"+ResultFragment.class.getSimpleName());
		super.onStart();
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_result, container, false);
        
        inIt( mView );
        // The handler is built here, before any tap can send a request through it.
        inItHandler( );

        return mView;
    }
	
	private void inIt(View mView) 
	{
    	mWaitDialog = WaitDialogFragment.newInstance();
        
        aQuery = new AQuery(getActivity( ));
        
        // These labels get fixed texts from CONSTANTS, not values from any result.
        mRegisteredVotes = (TextView) mView.findViewById(R.id.TextView06);
        mRegisteredVotes.setText(CONSTANTS.REGISTERED_VOTES);
        
        mPolledVotes = (TextView) mView.findViewById(R.id.polled_votes_id);
        mPolledVotes.setText(CONSTANTS.POLLED_VOTES);
        
        mValidVotes = (TextView) mView.findViewById(R.id.valid_votes);
        mValidVotes.setText(CONSTANTS.VALID_VOTES);
        
        mTurnOut = (TextView)mView.findViewById(R.id.turn_out_txxt_id);
        mTurnOut.setText(CONSTANTS.TURNOUT);
        
        mNominationArea = (TextView)mView.findViewById(R.id.nomination_area_txt_id);
        mNominationArea.setText(CONSTANTS.NOMINATION_AREA);
    }
    
	private void onCandidateImageClkd(View view)
	{
		
	}
	@Override
	public void onResume() 
	{
		super.onResume();
	}
    
    @Override
	public void onAttach(Activity activity) 
	{
		super.onAttach(activity);
	}
    
    
    
	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		try
		{

            if (NetworkManager.isOnline(getActivity())) {
                FragmentHelper.showDialogFragment(getActivity(), mWaitDialog, WAIT_DIALOG_TAG);
                // The tapped row's politician foreign key is turned into a string for the request.
                // As in the list, position minus one is the index, so row 1 asks for the first
                // result.
                WebClient.getCandidateDetails(mHandler, ""+WebConstants.mResult.getmResultList().get(position-1).getPolitician_id_fk(), false);
                mSelectResultDTO = WebConstants.mResult.getmResultList().get(position - 1);
            } else {
                UIUtility.showToastLenghtLong(getActivity(), getActivity().getResources().getString(R.string.network_connectivity_problem));
            }
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.mResultLstVw = getListView();
        ((PullToRefreshListView) this.mResultLstVw).setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                ((PullToRefreshListView) mResultLstVw).onRefreshComplete();

            }
        });
        // WebConstants.mResult is used without a null check, so it must already hold the results
        // when this runs.
        mResultAdapter = new ResultAdapter(WebConstants.mResult.getmResultList(), getActivity());
        this.mResultLstVw.setAdapter(mResultAdapter);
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
				// On ONSUCCESS the details are read from WebConstants.mCandidate, and ONFAILURE
				// means a server error. ONSTART and ONFINISH are only logged.
				switch (msg.what) 
				{
					case CONSTANTS.ONSUCCESS:
					{
						UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
						FragmentHelper.removeDialogFragment(mWaitDialog);
						
						// Zero candidate entries count as no result: a toast appears and no detail
						// fragment opens.
						if(WebConstants.mCandidate.getmCandidatePojoList().size() > 0)
						{
								// mSelectResultDTO holds the row from the tap that started this
								// request.
								CandidateDetailFragment mCandidateDetailFragment = CandidateDetailFragment.newInstance( mSelectResultDTO, WebConstants.mCandidate );
								FragmentHelper.openNewFragment(getActivity(), mCandidateDetailFragment, RootResourceID);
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
