/*
 * Fills cell_party rows from a list of party records, showing the party's name, slogan, founding
 * date, headquarters location and a flag image. Count and item lookups go straight to the
 * constructor's list. getView caches the row's views in a ViewHolder tag when it inflates a row
 * and reads them back on reuse. On every call it starts a flag image load through AQuery, using a
 * URL built by WebConstants from the party's flag value.
 */
package com.meldeto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.example.pojo.PartyDTO;
import com.webservices.WebConstants;
import com.midara.politicalpakistan.R;

import java.util.ArrayList;

/**
 * Turns off lint's newer-API warnings for the whole class.
 */
@SuppressLint("NewApi")
public class PartyAdapter extends BaseAdapter {

	
	private Context mContext;
	private ArrayList<PartyDTO> mPartyDTOsList;
	private static final String TAG=PartyAdapter.class.getSimpleName();
   
	
	public PartyAdapter(ArrayList<PartyDTO> partyDTOs , Context context)
	{
		this.mPartyDTOsList=partyDTOs;
		this.mContext=context;
		
	}

	@Override
	public int getCount() {
		return mPartyDTOsList.size();
	}

	@Override
	public Object getItem(int position) {
		return mPartyDTOsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id equals the position and is not tied to a particular party.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if(convertView==null)
		{
		mHolder=new ViewHolder();
		convertView=LayoutInflater.from(mContext).inflate(R.layout.cell_party, parent, false);
		mHolder.mPartyName=(TextView)convertView.findViewById(R.id.urdu_party_name_id);
		mHolder.mPartySlogan=(TextView)convertView.findViewById(R.id.english_party_name_id);
		mHolder.mDate=(TextView)convertView.findViewById(R.id.date_txt_id);
		mHolder.mAddress=(TextView)convertView.findViewById(R.id.address_txt_id);
		mHolder.mImg=(ImageView)convertView.findViewById(R.id.flag_img_id);
		
		convertView.setTag(mHolder);
		}else
		{
			mHolder=(ViewHolder)convertView.getTag();
		}
		// A fresh AQuery bound to this row is made on each call. id() finds the flag view inside
		// this row, and image() loads the built URL into it.
		AQuery mAQuery=new AQuery(convertView);
		mAQuery.id(R.id.flag_img_id).image(WebConstants.getPartyFlagURL(mPartyDTOsList.get(position).getFlag()
				));
		mHolder.mAddress.setText(mPartyDTOsList.get(position).getHq_location());
		mHolder.mDate.setText(mPartyDTOsList.get(position).getFounded_date());
		// A null or empty slogan, for example "", shows a single space. A slogan such as "Unity"
		// shows as "Unity " with a trailing space. Either way, the recycled row's old slogan is
		// replaced.
		if(mPartyDTOsList.get(position).getSlogan()!=null&&!mPartyDTOsList.get(position).getSlogan().equalsIgnoreCase(""))
		mHolder.mPartySlogan.setText(mPartyDTOsList.get(position).getSlogan() + " ");
		else
			mHolder.mPartySlogan.setText(" ");
		mHolder.mPartyName.setText(mPartyDTOsList.get(position).getName());
		return convertView;
	}

	
	/** Holder to reduce time for inflating cell layout */
	class ViewHolder {
		TextView mPartyName;
		TextView mPartySlogan;
		TextView mDate;
		TextView mAddress;
		ImageView mImg;
	}
}
