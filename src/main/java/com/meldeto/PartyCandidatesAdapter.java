/*
 * Builds cell_party_candidates rows from a list of candidate records. Each row shows the
 * candidate's full name and constituency plus two images: a photo and an election symbol. Count
 * and item lookups read the constructor's list directly. getView inflates a row and tags it with a
 * ViewHolder only when nothing is recycled. It then sets the texts and asks AQuery to load both
 * images from URLs that WebConstants builds from the record's fields.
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
import com.example.pojo.PartyCandidatesDTO;
import com.webservices.WebConstants;
import com.midara.politicalpakistan.R;

import java.util.ArrayList;

public class PartyCandidatesAdapter extends BaseAdapter{
	
private ArrayList<PartyCandidatesDTO> mPartyCandidatesDTOList;
private Context mContext;

public PartyCandidatesAdapter(ArrayList<PartyCandidatesDTO> candidatesDTOs,Context context)
{	
	this.mPartyCandidatesDTOList=candidatesDTOs;
	this.mContext=context;
}

	@Override
	public int getCount() {
		return mPartyCandidatesDTOList.size();
	}

	@Override
	public Object getItem(int position) {
		return mPartyCandidatesDTOList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position is returned as the id, so the same id means a different candidate once the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		// New rows are inflated once and their four views are cached in the tag. Recycled rows
		// skip inflation and lookups.
		if(convertView==null)
		{
		mHolder=new ViewHolder();
		convertView=LayoutInflater.from(mContext).inflate(R.layout.cell_party_candidates, parent,false);
		mHolder.mPartyCandidateName=(TextView)convertView.findViewById(R.id.candidate_name);
		mHolder.mConstituency=(TextView)convertView.findViewById(R.id.constituency);
		mHolder.mCandidateImg=(ImageView)convertView.findViewById(R.id.candidate_imge);
		mHolder.mElectionSymbol=(ImageView)convertView.findViewById(R.id.election_symbol);
		convertView.setTag(mHolder);
		}else
		{
			mHolder=(ViewHolder)convertView.getTag();
		}
		mHolder.mPartyCandidateName.setText(mPartyCandidatesDTOList.get(position).getFull_name());
		mHolder.mConstituency.setText(mPartyCandidatesDTOList.get(position).getConstituency());
		// id() is given the held ImageViews themselves rather than resource ids, so no lookup
		// inside the row is needed before each load.
		AQuery aQuery=new AQuery(convertView);
		aQuery.id(mHolder.mCandidateImg).image(WebConstants.getPartyCandidateImageURL(mPartyCandidatesDTOList.get(position).getFile_photo()));
		aQuery.id(mHolder.mElectionSymbol).image(WebConstants.getPartyCandidateElectionSymbolURL(mPartyCandidatesDTOList.get(position).getElection_symbol()));
		return convertView;
	}

	/** Holder to reduce time for inflating cell layout */
	class ViewHolder {
		TextView mPartyCandidateName;
		TextView mConstituency;
		ImageView mCandidateImg;
		ImageView mElectionSymbol;
		
	}

}
