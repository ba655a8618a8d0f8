package com.quarevex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdavik.CONSTANTS;
import com.example.testpol.ChartActivity;
import com.example.testpol.ContituenciesActivity;
import com.fragmentmanager.FragmentHelper;
import com.log.logcat.UtilityLogCat;
import com.networkmanager.NetworkManager;
import com.uiutility.UIUtility;
import com.webservices.WebClient;
import com.webservices.WebConstants;
import com.midara.politicalpakistan.R;

/**
 * The Class MainScreenOptionsFragment.
 */
public class MainScreenOptionsFragment extends BaseFragment
		 {
    private static final int RootResourceID = R.id.super_root_id;

	
	private static final String WAIT_DIALOG_TAG = "WAIT_FOR_SERVER_RESPONSE";

	/**
	 * TAG is built from SplashScreenFragment, so log lines from this class appear under that name.
	 */
	private static final String TAG = SplashScreenFragment.class
			.getSimpleName();


	private WaitDialogFragment mWaitDialog;
	
	
	private ImageView mPieChartBtn;
	

	/**
	 * The m main screen options call backs.
	 */
	private MainScreenOptionsCallBacks mMainScreenOptionsCallBacks = null;
    private Handler mHandler = null;



	/**
	 * New instance.
	 *
	 * @return the main screen options fragment
	 */
	public static MainScreenOptionsFragment newInstance() {
		MainScreenOptionsFragment mFragment = new MainScreenOptionsFragment();
		return mFragment;
	}
	
	
	@Override
	public void onStart() {
		 super.onTrackPageView("/" +MainScreenOptionsFragment.class.getSimpleName());
		super.onStart();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onAttach(android.app.Activity)
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// If the activity does not implement MainScreenOptionsCallBacks, the error is logged
			// and the field stays null.
			mMainScreenOptionsCallBacks = (MainScreenOptionsCallBacks) activity;
		} catch (ClassCastException e) {
			UtilityLogCat.LogCatError(TAG, e.toString());
			e.printStackTrace();
		} catch (Exception e) {
			UtilityLogCat.LogCatError(TAG, e.toString());
			e.printStackTrace();
		}

	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View mView = inflater.inflate(R.layout.fragment_main_screen, container,
				false);
		inIt(mView);
		return mView;
	}

	/**
	 * In it.
	 *
	 * @param mView the view
	 */
	private void inIt(View mView) {

		inItHandler();

		// A new wait dialog is created each time the view is built, and the chart and constituency
		// requests share it. onPushDetails relies on inIt having run first, because mWaitDialog
		// and mHandler are null until then.
		mWaitDialog = WaitDialogFragment.newInstance();



		mPieChartBtn = (ImageView)mView.findViewById(R.id.piechart_btn);
		mPieChartBtn.setOnClickListener(
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (NetworkManager
								.isOnline(getActivity())) {
							FragmentHelper.showDialogFragment(
									getActivity(), mWaitDialog,
									WAIT_DIALOG_TAG);

							// The reply is handled by the ONSUCCESS_CHARTINFO branch, which reads
							// WebConstants.mChartList rather than msg.obj.
							WebClient.getChartList(mHandler,"1",getActivity());

						} else {
							UIUtility
							.showToastLenghtLong(
									getActivity(),
									getActivity()
									.getResources()
									.getString(
											R.string.network_connectivity_problem));

				}
					}
				}
				);


	}

	/**
	 * In it handler.
	 */
	private void inItHandler() {
		// new Handler() binds to the looper of the thread running inIt. Overriding dispatchMessage
		// instead of handleMessage means any Runnable posted to this handler is never run.
		mHandler = new Handler() {
			@Override
			public void dispatchMessage(Message msg) {
				// A reply after the screen has closed has nothing to show.
				if (getActivity() == null) {
					return;
				}
				switch (msg.what) {
				case CONSTANTS.ONSUCCESS:
			        // Every branch that logs calls msg.obj.toString(), so msg.obj must be non-null
			        // for those message codes.
			        UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
					FragmentHelper.removeDialogFragment(mWaitDialog);
					// This reads the shared static response, not msg.obj. The list screen opens
					// only when it holds at least one entry; otherwise the dialog just closes.
					if (WebConstants.mContituenciesResponse.getmContituenciesDTOList().size() > 0) {

						Intent mIntent = new Intent(getActivity(),
								ContituenciesActivity.class);
						startActivity(mIntent);
					}
					break;

				case CONSTANTS.ONFAILURE:
					UtilityLogCat
							.LogCatVerbose(TAG, msg.obj.toString());
					FragmentHelper.removeDialogFragment(mWaitDialog);
					UIUtility.showToastLenghtLong(
							getActivity(),
							getActivity().getResources().getString(
									R.string.server_error));
					break;

				// ONSTART and ONFINISH only log and leave the wait dialog showing.
				case CONSTANTS.ONSTART:

					UtilityLogCat
							.LogCatVerbose(TAG, msg.obj.toString());
					break;

				case CONSTANTS.ONFINISH:
					UtilityLogCat
							.LogCatVerbose(TAG, msg.obj.toString());
					break;

				case CONSTANTS.ONSUCCESS_CHARTINFO:
					UtilityLogCat
							.LogCatVerbose(TAG, msg.obj.toString());
					FragmentHelper.removeDialogFragment(mWaitDialog);
					// The chart screen opens only when the shared chart list is non-null; either
					// way the wait dialog is already removed.
					if (WebConstants.mChartList !=null) {

						Intent intent = new Intent(getActivity(),
								ChartActivity.class);
						intent.putExtra("Chart",WebConstants.mChartList);
						startActivity(intent);
					}
					break;

				default:
					break;
				}
			}
		};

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

	}
	
	/**
	 * On push details.
	 *
	 * @param electionSession the election session
	 * @param assemblyName the assembly name
	 */
	public void onPushDetails(String electionSession ,String assemblyName){
		// The result arrives through the same handler, in the ONSUCCESS branch, which reads
		// WebConstants.mContituenciesResponse.
		if (NetworkManager
				.isOnline(getActivity())) {
			FragmentHelper.showDialogFragment(
					getActivity(), mWaitDialog,
					WAIT_DIALOG_TAG);

			WebClient.getconstituencies(mHandler,electionSession,assemblyName);

		} else {
			UIUtility
			.showToastLenghtLong(
					getActivity(),
					getActivity()
					.getResources()
					.getString(
							R.string.network_connectivity_problem));

}
	}
	
	

	/**
	 * The Interface MainScreenOptionsCallBacks.
	 */
	public interface MainScreenOptionsCallBacks {

		/**
		 * On Punjab clk.
		 *
		 * @param v the v
		 */
		public void onPunjabClk(View v);

		/**
		 * On Sindh clk.
		 *
		 * @param v the v
		 */
		public void onSindhClk(View v);

		/**
		 * On Balochishtan clk.
		 *
		 * @param v the v
		 */
		public void onBalochishtanClk(View v);

		/**
		 * On Khyber pk clk.
		 *
		 * @param v the v
		 */
		public void onKhyberPKClk(View v);

		/**
		 * On National assembly clk.
		 *
		 * @param v the v
		 */
		public void onNationalAssemblyClk(View v);
	}
}
