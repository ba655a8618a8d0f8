/*
 * Binds a list of chart entries to rows of a list view, one cell_chart row per entry. getCount and
 * getItem read the list passed to the constructor directly, so it must not be null, and changes to
 * it appear only once the view is refreshed. getView inflates a row only when no recycled one is
 * offered and keeps its three child views in a ViewHolder stored as the row's tag. It then fills
 * in the title, the description and a position-based icon.
 */
package com.meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.pojo.ChartListPojo;
import com.midara.politicalpakistan.R;

import java.util.ArrayList;

public class ChartAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<ChartListPojo> mChartsList;
	private static final String TAG = ChartAdapter.class.getSimpleName();

	public ChartAdapter(ArrayList<ChartListPojo> charts, Context context) {
		this.mChartsList = charts;
		this.mContext = context;

	}

	@Override
	public int getCount() {
		return mChartsList.size();
	}

	@Override
	public Object getItem(int position) {
		return mChartsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable: after an insert or removal, the same
		// id points to a different entry.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		// A null convertView means the list has no recycled row to offer. Passing parent with
		// attachToRoot false gives the row its layout params without adding it to the parent.
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.cell_chart, parent, false);
			mHolder.mHeadingTxt = (TextView) convertView
					.findViewById(R.id.header_txt_id);
			mHolder.mImage = (ImageView) convertView.findViewById(R.id.img_id);
			mHolder.mSubHeadLns = (TextView) convertView
					.findViewById(R.id.description_txt_id);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// The icon is chosen by position, not by item content, so reordering the list moves these
		// three icons onto other entries. Later rows show none.
		if (position == 0) {
			mHolder.mImage.setImageDrawable(mContext.getResources()
					.getDrawable(R.drawable.pdff));
		} else if (position == 1) {
			mHolder.mImage.setImageDrawable(mContext.getResources()
					.getDrawable(R.drawable.linkk));
		} else if (position == 2) {
			mHolder.mImage.setImageDrawable(mContext.getResources()
					.getDrawable(R.drawable.statss));
		} else {
			// Clearing the image is needed because a recycled row that once showed positions 0 to
			// 2 would otherwise keep its old icon.
			mHolder.mImage.setImageDrawable(null);
		}
		// Both texts are set on every call, because a reused row still holds the previous entry's
		// text.
		mHolder.mHeadingTxt.setText(mChartsList.get(position).getTitle());
		mHolder.mSubHeadLns.setText(mChartsList.get(position)
				.getDescription());
		return convertView;
	}

	/** Holder to reduce time for inflating cell layout */
	class ViewHolder {
		TextView mHeadingTxt;
		TextView mSubHeadLns;
		ImageView mImage;
	}
}
