/*
 * Lists RSS news entries in a pull-to-refresh list and opens a detail screen for the tapped entry.
 * The feed is kept in the static WebConstants.mRssNews. onActivityCreated shows it at once when it
 * is already loaded; otherwise, when online, it shows a wait dialog and calls
 * WebClient.getNewsRSS, whose reply arrives at the handler built in inIt. onCreateView must run
 * inIt first, because onActivityCreated uses the wait dialog and the handler that inIt creates.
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
import com.meldeto.RSSAdapter;
import com.example.testpol.BaseListFragment;
import com.example.testpol.NewsDetailActivity;
import com.fragmentmanager.FragmentHelper;
import com.log.logcat.UtilityLogCat;
import com.markupartist.android.widget.PullToRefreshListView;
import com.networkmanager.NetworkManager;
import com.uiutility.UIUtility;
import com.webservices.WebClient;
import com.webservices.WebConstants;
import com.midara.politicalpakistan.R;

/**
 * The Class NewsUpdatesFragment.
 */
public class NewsUpdatesFragment extends BaseListFragment {

	private static final String TAG = NewsUpdatesFragment.class.getSimpleName();
	
	/**
	 * new Handler() binds to the thread that creates it, which is the UI thread during
	 * onCreateView, so replies are handled where the list can be changed.
	 */
	private Handler mHandler;
	
	private WaitDialogFragment mWaitDialog;
	
	private ListView mListVw;
	

	/**
	 * The Constant WAIT_DIALOG_TAG.
	 */
	private String WAIT_DIALOG_TAG = "WAIT_DIALOG_TAG";

	/**
	 * The Constant RootResourceID.
	 */
	private final int RootResourceID = R.id.super_container_id;

	/**
	 * New instance.
	 * 
	 * @return the news updates fragment
	 */
	public static NewsUpdatesFragment newInstance() {

		NewsUpdatesFragment mNewsUpdatesFragment = new NewsUpdatesFragment();
		return mNewsUpdatesFragment;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View mView = inflater.inflate(R.layout.fragment_news_updates,
				container, false);
		inIt(mView);
		return mView;
	}
	
	@Override
	public void onStart() {
		 super.onTrackPageView("/" +NewsUpdatesFragment.class.getSimpleName());
		super.onStart();
	}

	/**
	 * In it.
	 * 
	 * @param mView
	 *            the view
	 */
	private void inIt(View mView) {

		((TextView) mView.findViewById(R.id.header_txt_id)).setText(getResources()
				.getString(R.string.news_updates));
		
		mWaitDialog = WaitDialogFragment.newInstance();
		
		inItHandler();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The list view is cast to PullToRefreshListView, so the inflated layout must supply that
		// type as the fragment's list.
		mListVw = this.getListView();
		
		 ((PullToRefreshListView) mListVw)

	        .setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
	            // A pull only ends the refresh animation at once. No new request is made, and the
	            // list keeps the feed already loaded.
	            @Override
	            public void onRefresh() { 
	                ((PullToRefreshListView) mListVw).onRefreshComplete();
	            }
	        });
		
		// Because mRssNews is static, a feed loaded once is reused by later instances of this
		// fragment without another request.
		if (WebConstants.mRssNews==null) {
			if (NetworkManager
					.isOnline(getActivity())) {
				FragmentHelper.showDialogFragment(
						getActivity(), mWaitDialog,
						WAIT_DIALOG_TAG);

				WebClient.getNewsRSS(mHandler);

			} else {
				// When offline with no cached feed, the list stays empty and only a toast is
				// shown.
				UIUtility
				.showToastLenghtLong(
						getActivity(),
						getActivity()
						.getResources()
						.getString(
								R.string.no_result_return_error));
		}
		} else{
			
			mListVw.setAdapter(new RSSAdapter(WebConstants.mRssNews
					.getResponseData().getFeed().getEntries(),
					getActivity()));
		}
		

	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		// The extras carry the chosen entry as a Serializable under the key "Result", the same key
		// NewsDetailsFragment reads from its arguments.
		Intent mIntent = new Intent(getActivity(),
				NewsDetailActivity.class);
		Bundle mBundle = new Bundle();
		// position is offset by one for the pull-to-refresh header row
		mBundle.putSerializable("Result",
				WebConstants.mRssNews
						.getResponseData().getFeed().getEntries()
						.get(position - 1));
		mIntent.putExtras(mBundle);
		startActivity(mIntent);
	}




	/**
	 * In it handler.
	 */
	private void inItHandler(){
	
		mHandler = new Handler() {
			@Override
			public void dispatchMessage(Message msg) {
				// A reply after the screen has closed has nothing to show.
				if (getActivity() == null) {
					return;
				}
				switch (msg.what) {
				// Apart from logging, the success branch ignores msg.obj and reads the parsed feed
				// from WebConstants.mRssNews. If that is still null, a no-result toast is shown
				// instead of the list.
				case CONSTANTS.ONSUCCESS:
					UtilityLogCat
							.LogCatVerbose(TAG, msg.obj.toString());	
					FragmentHelper.removeDialogFragment(mWaitDialog);
					if (WebConstants.mRssNews != null) {
						mListVw.setAdapter(new RSSAdapter(WebConstants.mRssNews
								.getResponseData().getFeed().getEntries(),
								getActivity()));

					} else {
						UIUtility
								.showToastLenghtLong(
										getActivity(),
										getActivity()
												.getResources()
												.getString(
														R.string.no_result_return_error));

					}
					break;

				// On failure, the wait dialog is removed and a server-error toast is shown, while
				// the list is left as it was.
				case CONSTANTS.ONFAILURE:
					UtilityLogCat
							.LogCatVerbose(TAG, msg.obj.toString());
					FragmentHelper.removeDialogFragment(mWaitDialog);
					UIUtility.showToastLenghtLong(
							getActivity(),
							getActivity().getResources().getString(
									R.string.server_error));
					break;

				// ONSTART and ONFINISH only log, and the wait dialog stays visible.
				case CONSTANTS.ONSTART:

					UtilityLogCat
							.LogCatVerbose(TAG, msg.obj.toString());
					break;

				case CONSTANTS.ONFINISH:
					UtilityLogCat
							.LogCatVerbose(TAG, msg.obj.toString());
					break;

				default:
					break;
				}
			}
		};
	

		
		
	}

}
