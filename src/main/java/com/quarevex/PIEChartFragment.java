/*
 * Draws a two-slice pie chart from a list of chart values passed in its arguments, and lets the
 * user share a snapshot of the chart. onCreateView finds the views and wires the share and
 * slice-selection listeners. onActivityCreated, which Android calls after it, reads the list and
 * builds the slices, so mPieChart already exists when its adapter is set. Each slice is a
 * percentage of the sum of all values in the list.
 */
package com.quarevex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.pojo.ChartPojo;
import com.log.logcat.UtilityLogCat;
import com.uiutility.UIUtility;
import com.midara.politicalpakistan.R;

import java.util.ArrayList;

import net.kenyang.piechart.PieChart;
import net.kenyang.piechart.PieObject;

public class PIEChartFragment extends BaseFragment {
	
	private static final String TAG = PIEChartFragment.class.getSimpleName();
	private PieChart mPieChart;
	private TextView mHeaderTxt;
	private ArrayList<ChartPojo> mChartPojoList;
	private ArrayList<PieObject> mPieObjects;
	/**
	 * Kept as a float so that each value divided by it gives a floating-point share; with integer
	 * division, every part smaller than the whole would come out as 0.
	 */
	private float mTotalNumberOfVoters;
	private ImageView mShareBtn;
	private RelativeLayout mImageTOShare;
	
	
	/**
	 * The list travels as a Serializable argument under the key PieChartList, which
	 * onActivityCreated reads back. It must hold at least two entries, because the chart reads
	 * indexes 0 and 1.
	 */
	public static PIEChartFragment newInstance(ArrayList<ChartPojo> mChartPojos) {
		PIEChartFragment mPEIChartFragment = new PIEChartFragment();
		Bundle args = new Bundle();
		args.putSerializable("PieChartList", mChartPojos);
		mPEIChartFragment.setArguments(args);
		return mPEIChartFragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mChartPojoList = (ArrayList<ChartPojo>) getArguments().get("PieChartList");
		inItPIEAdapter();
	}

	@Override
	public void onStart() {
		super.onTrackPageView("/"+PIEChartFragment.class.getSimpleName());
		super.onStart();
	}

	/**
	 * Sums every entry into the total, then turns entry 1 and then entry 0 into percentages of it,
	 * each paired with a color string resource. For values 60 at index 0 and 40 at index 1, the
	 * total is 100, so the first slice is 40 with the female color and the second is 60 with the
	 * male color. Entries past index 1 add to the total but get no slice of their own.
	 */
	private void inItPIEAdapter() {
		mTotalNumberOfVoters = 0;
		for (ChartPojo oChartPojo : mChartPojoList) {
			mTotalNumberOfVoters+=oChartPojo.getValue();
		}
		UtilityLogCat.LogCatVerbose(TAG, "Total Nubmer of Voters ="+mTotalNumberOfVoters);
		UtilityLogCat.LogCatVerbose(TAG, "Men ="+mChartPojoList.get(0).getValue());
		UtilityLogCat.LogCatVerbose(TAG, "Women ="+mChartPojoList.get(1).getValue());
		mPieObjects = new ArrayList<PieObject>();
		mPieObjects.add(new PieObject(mChartPojoList.get(1).getValue()/mTotalNumberOfVoters*100, getActivity().getResources().getString(R.string.female_color)));
		mPieObjects.add(new PieObject(mChartPojoList.get(0).getValue()/mTotalNumberOfVoters*100, getActivity().getResources().getString(R.string.male_color)));
		UtilityLogCat.LogCatVerbose(TAG, "Total Percentage = "+mChartPojoList.get(0).getValue()/mTotalNumberOfVoters*100+mChartPojoList.get(1).getValue()/mTotalNumberOfVoters*100);
		UtilityLogCat.LogCatVerbose(TAG, "Male Percente = "+(mChartPojoList.get(0).getValue()/mTotalNumberOfVoters*100));
		UtilityLogCat.LogCatVerbose(TAG, "Female Percente = "+(mChartPojoList.get(1).getValue()/mTotalNumberOfVoters*100));
		// Any exception from the chart library is printed and swallowed, so the fragment keeps
		// running.
		try {
			mPieChart.setAdapter(mPieObjects);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mViw = inflater.inflate(R.layout.fragment_pie_chart, container, false);
		inIt(mViw);
		return mViw;
	}

	private void inIt(View mViw) {
		mPieChart = (PieChart) mViw.findViewById(R.id.chart);
		mHeaderTxt = (TextView) mViw.findViewById(R.id.header_txt_id);
		mShareBtn = (ImageView) mViw.findViewById(R.id.share);
		mImageTOShare = (RelativeLayout) mViw.findViewById(R.id.contit_root_lyt_id);
		// With the drawing cache on the root layout, the share handler can take a bitmap of the
		// panel with getDrawingCache, at high quality.
		mImageTOShare.setDrawingCacheEnabled(true);
		mImageTOShare.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		mShareBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UIUtility.showDebugToast(getActivity(), "onShare");
				Bitmap bitmap = mImageTOShare.getDrawingCache();
				// insertImage stores the bitmap in the device gallery as a JPEG and returns its
				// content URI as a string, which matches the image/jpeg type below. It returns null
				// when the gallery refuses it, and the share then goes without the image.
				String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "PieDiagram", "Political Pakistan");
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/jpeg");
				if (path != null) {
					share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
				}
				// The image, when there is one, and this text travel in one ACTION_SEND intent,
				// and the chooser lets the user pick the receiving app.
				share.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\n"+"Share via:"+getActivity().getResources().getString(R.string.google_play_link));
				startActivity(Intent.createChooser(share, "Share Via"));
			}
		});
		mHeaderTxt.setText(getActivity().getResources().getString(R.string.voter_statistics));
		mPieChart.setOnSelectedListener(new PieChart.OnSelectedLisenter() {

			@Override
			public void onSelected(int iSelectedIndex) {
				// Selecting a slice only shows its index in a debug toast.
				UIUtility.showDebugToast(getActivity(), ""+iSelectedIndex);
			}
		});
	}
}
