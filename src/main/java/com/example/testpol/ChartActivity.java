/*
 * Shows the charts passed in the "Chart" intent extra as a list and reacts to taps. The third row
 * fetches pie data over the network, and the first two hand their external link to an ACTION_VIEW
 * intent. The fetch reports back through mHandler, which closes the wait dialog and, on success,
 * opens a PIEChartFragment built from WebConstants.mChart in super_containerid. onCreate calls
 * inIt before reading the extra, since inIt creates the list view, dialog and handler that the
 * adapter and click listener use.
 */
package com.example.testpol;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdavik.CONSTANTS;
import com.meldeto.ChartAdapter;
import com.example.pojo.ChartList;
import com.quarevex.PIEChartFragment;
import com.quarevex.WaitDialogFragment;
import com.fragmentmanager.FragmentHelper;
import com.log.logcat.UtilityLogCat;
import com.networkmanager.NetworkManager;
import com.uiutility.UIUtility;
import com.webservices.WebClient;
import com.webservices.WebConstants;
import com.midara.politicalpakistan.R;

import java.util.ArrayList;

public class ChartActivity extends BaseActivity {

	private static final String TAG = ChartActivity.class.getSimpleName();
	
	private ListView mListVw;
	private TextView mHeaderTxt;
	
	private ChartAdapter chartAdapter;
	/**
	 * Container that the pie chart fragment is opened into.
	 */
	private static final int resourceID 		=  	R.id.super_containerid;
	private ChartList chart;
	private DialogFragment mWaitDialog;
	private String WAIT_DIALOG_TAG = "WAIT_DIALOG_TAG";
	private Handler mHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chart);
		inIt();
		// getExtras() is dereferenced directly, so the activity must be started with an extras
		// bundle. A missing "Chart" value only logs and leaves the list with no adapter.
		chart = (ChartList)getIntent().getExtras().get("Chart");
		if(chart!=null)
		{
			chartAdapter = new ChartAdapter(chart.getCharts(), this); 
			mListVw.setAdapter(chartAdapter);
		}
		else
			UtilityLogCat.LogCatError(TAG, "Erro ! No data is passed for chart to draw");
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The page name is a slash plus the simple class name, e.g. "/ChartActivity".
		super.onTrackPageView("/" + ChartActivity.class.getSimpleName());
	}

	
	/** Initialize everything, declare and define all widgets and other control */
	private void inIt()
	{
		mHeaderTxt			=	(TextView)findViewById(R.id.header_txt_id);
		mWaitDialog 		= 	new WaitDialogFragment();
		mListVw 			= (ListView)findViewById(R.id.list_id);
		inItHandler();
		mListVw.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// Row meaning is fixed by position: 2 requests the chart with the fixed argument
				// "3", while 1 and 0 open the link of the chart at that same index.
				if(position == 2)
				{
					
					UIUtility.showDebugToast(ChartActivity.this, "Open Pie Chart");
					// When offline, the tap shows a toast and no dialog, so nothing is left
					// waiting on the handler.
					if(NetworkManager.isOnline(ChartActivity.this))
					{
							// The wait dialog is shown before the request so that the handler's ONSUCCESS
							// and ONFAILURE cases can remove it.
							FragmentHelper.showDialogFragment(ChartActivity.this, mWaitDialog, WAIT_DIALOG_TAG);
							WebClient.getChart(mHandler, "3", ChartActivity.this);
					}
					else
						UIUtility.showToastLenghtLong(ChartActivity.this, getResources().getString(R.string.network_connectivity_problem));
					
				}
				else if(position == 1)
				{
					UIUtility.showDebugToast(ChartActivity.this, "Open PDF");
					openExternal(position);
				}
				else if(position == 0)
				{
					UIUtility.showDebugToast(ChartActivity.this, "Open Web Link");
					openExternal(position);
				}
			}
			private void openExternal(int position)
			{
				// The link is read from the chart at the tapped index of the list loaded in
				// onCreate, so rows must keep the order of chart.getCharts().
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( chart.getCharts().get(position).getExt_link() ) );
				UtilityLogCat.LogCatVerbose("URL", chart.getCharts().get(position).getExt_link()  );
				startActivity( browse );
			}
		});
		mHeaderTxt.setText(getResources().getString(R.string.app_name));
	}
	
	private void inItHandler()
	{
		// Because dispatchMessage itself is overridden, messages carrying a callback Runnable also
		// land in this switch instead of running the Runnable. Built in onCreate, the handler runs
		// on the main thread, so it can touch views and fragments.
		mHandler = new Handler()
		{
			@Override
			public void dispatchMessage(Message msg) {
				// Every case calls msg.obj.toString(), so msg.obj must never be null. Only ONSUCCESS
				// and ONFAILURE close the wait dialog, while ONSTART and ONFINISH just log.
				switch(msg.what)
				{
					case CONSTANTS.ONSUCCESS:
						UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
						FragmentHelper.removeDialogFragment(mWaitDialog);
						UIUtility.showDebugToast(ChartActivity.this, "Push Detial View");
						if(WebConstants.mChart!=null)
						{
							// The pie data comes from the static WebConstants.mChart, not from
							// msg.obj. If that is null, the dialog still closes but no fragment
							// opens.
							PIEChartFragment pieChartFrg = PIEChartFragment.newInstance((ArrayList)WebConstants.mChart.getChart_data());
							FragmentHelper.openNewFragment(ChartActivity.this, pieChartFrg, resourceID);
						}
					break;
					case CONSTANTS.ONFAILURE:
						UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
						FragmentHelper.removeDialogFragment(mWaitDialog);
						UIUtility.showToastLenghtLong(ChartActivity.this, getResources().getString(R.string.server_error));
					break;
					case CONSTANTS.ONSTART:
						UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
					break;
					case CONSTANTS.ONFINISH:
						UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
					break;
				}
			}
		};
	}	
}
