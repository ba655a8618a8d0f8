/*
 * Shows election results in result_cell rows: candidate name, party name, status in upper case,
 * vote count, an election symbol image and a candidate photo. Count and item lookups read the
 * constructor's list directly. getView reuses a recycled row's ViewHolder tag or inflates a new
 * row. It then sets the texts, starts two AQuery image loads from URLs built by WebConstants, and
 * logs the symbol URL on every bind.
 */
package com.meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.example.pojo.ResultDTO;
import com.log.logcat.UtilityLogCat;
import com.webservices.WebConstants;
import com.midara.politicalpakistan.R;

import java.util.ArrayList;

public class ResultAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<ResultDTO> mResultDTOsList;
	private static final String TAG = ResultAdapter.class.getSimpleName();

	public ResultAdapter(ArrayList<ResultDTO> resultDTOs, Context context) {
		this.mResultDTOsList = resultDTOs;
		this.mContext = context;

	}

	@Override
	public int getCount() {
		return mResultDTOsList.size();
	}

	@Override
	public Object getItem(int position) {
		return mResultDTOsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is returned as the id, so ids are not stable if results are reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.result_cell, parent, false);
			mHolder.mCandidateName = (TextView) convertView
					.findViewById(R.id.candidate_name_txt_id);
			mHolder.mCandidateParty = (TextView) convertView
					.findViewById(R.id.candidate_partyname_id);
			mHolder.mCandidateStatus = (TextView) convertView
					.findViewById(R.id.candidate_status);
			mHolder.mCandidateVotes = (TextView) convertView
					.findViewById(R.id.candidate_votes);
			mHolder.mImg = (ImageView) convertView.findViewById(R.id.home);

			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		mHolder.mCandidateName.setText(mResultDTOsList.get(position)
				.getFull_name());
		mHolder.mCandidateParty.setText(mResultDTOsList.get(position).getName());
		// getStatus must not return null here, because toUpperCase is called on its result. For
		// example, "won" is shown as "WON".
		mHolder.mCandidateStatus.setText(mResultDTOsList.get(position)
				.getStatus().toUpperCase());
		mHolder.mCandidateVotes.setText(mResultDTOsList.get(position)
				.getVote_count());
		AQuery aq = new AQuery(convertView);
		// Both loads pass true, true, 50, 0: memory and file caching on, a target width of 50, and
		// 0 as the fallback argument. Each image view is found by id within this row.
		aq.id(R.id.election_symbol_id).image(
				WebConstants.getElectionSymbolURL(mResultDTOsList.get(position)
						.getElection_symbol()), true, true, 50, 0);
		aq.id(R.id.home).image(
				WebConstants.getCandidateImgURL(mResultDTOsList.get(position)
						.getFile_photo()), true, true, 50, 0);
		// The symbol URL is built a second time just for the log, so every row bind writes one log
		// line.
		UtilityLogCat.LogCatInfo(TAG, WebConstants
				.getElectionSymbolURL(mResultDTOsList.get(position)
						.getElection_symbol()));
		return convertView;
	}

	/** Holder to reduce time for inflating cell layout */
	class ViewHolder {
		TextView mCandidateName;
		TextView mCandidateParty;
		TextView mCandidateStatus;
		TextView mCandidateVotes;
		ImageView mImg;
	}
}
