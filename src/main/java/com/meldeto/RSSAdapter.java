/*
 * Turns a list of RSS entries into cell_rss rows, each showing an entry's title, content snippet
 * and published date. Count and item lookups read the constructor's list directly. getView
 * inflates a row and caches its three text views in a ViewHolder tag only when no recycled row is
 * offered; otherwise it reads that tag back. All three texts are set on every call.
 */
package com.meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.pojo.RSSEntriesPojo;
import com.midara.politicalpakistan.R;

import java.util.ArrayList;

public class RSSAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<RSSEntriesPojo> mEntriesList;
	private static final String TAG = RSSAdapter.class.getSimpleName();

	public RSSAdapter(ArrayList<RSSEntriesPojo> entries, Context context) {
		this.mEntriesList = entries;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mEntriesList.size();
	}

	@Override
	public Object getItem(int position) {
		return mEntriesList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		// Reuse depends on the tag: every row this adapter inflates is tagged with a ViewHolder,
		// so the cast in the else branch holds for the rows it creates.
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.cell_rss, parent, false);
			mHolder.mHeadingTxt = (TextView) convertView
					.findViewById(R.id.heading_txt_id);
			mHolder.mPublishedDate = (TextView) convertView
					.findViewById(R.id.date_txt);
			mHolder.mSubHeadLns = (TextView) convertView
					.findViewById(R.id.body_txt);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// All three fields are rewritten on each call, so a recycled row shows only the current
		// entry's text.
		mHolder.mHeadingTxt.setText(mEntriesList.get(position).getTitle());
		mHolder.mSubHeadLns.setText(mEntriesList.get(position)
				.getContentSnippet());
		mHolder.mPublishedDate.setText(mEntriesList.get(position)
				.getPublishedDate());
		return convertView;
	}

	/** Holder to reduce time for inflating cell layout */
	class ViewHolder {
		TextView mHeadingTxt;
		TextView mPublishedDate;
		TextView mSubHeadLns;
	}
}
