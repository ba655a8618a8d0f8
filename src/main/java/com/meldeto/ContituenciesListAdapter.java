/*
 * Supplies list rows for constituencies, one contituencies_listitem row per entry in the list
 * given to the constructor. Count and item lookups read that list directly. getView reuses a
 * recycled row's ViewHolder tag when one is offered and inflates a new row otherwise. It then
 * writes the entry's name and subtitle into the row's two text views.
 */
package com.meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.pojo.ContituenciesDTOs;
import com.midara.politicalpakistan.R;

import java.util.ArrayList;

public class ContituenciesListAdapter extends BaseAdapter {

	private ArrayList<ContituenciesDTOs> mContituenciesDTOsList;
	private Context mContext;

	public ContituenciesListAdapter(
			ArrayList<ContituenciesDTOs> contituenciesDTOsList, Context context) {
		this.mContituenciesDTOsList = contituenciesDTOsList;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mContituenciesDTOsList.size();
	}

	@Override
	public Object getItem(int position) {
		return mContituenciesDTOsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		// Inflation and findViewById run only for new rows. Recycled rows get their views back
		// from the tag set below.
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.contituencies_listitem, parent, false);
			mHolder.mHeaderTxt = (TextView) convertView
					.findViewById(R.id.header_txt_id);
			mHolder.mSubHeaderTxt = (TextView) convertView
					.findViewById(R.id.sub_header_txt_id);
			mHolder.mImg=(ImageView)convertView.findViewById(R.id.home);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// Each call overwrites both texts, so a recycled row never shows the previous
		// constituency's name or subtitle.
		mHolder.mHeaderTxt.setText(mContituenciesDTOsList.get(position).getName());
		mHolder.mSubHeaderTxt.setText(mContituenciesDTOsList.get(position).getSubtitle());
		return convertView;
	}

	/** Holder to reduce time for inflating cell layout */
	class ViewHolder {

		TextView mHeaderTxt;
		TextView mSubHeaderTxt;
		ImageView mImg;
	}
}
