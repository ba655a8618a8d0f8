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

@SuppressLint("NewApi")
public class PartyAdapter extends BaseAdapter {

	
	private Context mContext;
	private ArrayList<PartyDTO> mResultDTOsList;
	private static final String TAG=PartyAdapter.class.getSimpleName();
   
	
	/**
	 * The list is kept by reference, so call notifyDataSetChanged after changing it.
	 */
	public PartyAdapter(ArrayList<PartyDTO> resultDTOs , Context context)
	{
		this.mResultDTOsList=resultDTOs;
		this.mContext=context;
		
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if(convertView==null)
		{
		mHolder=new ViewHolder();
		convertView=LayoutInflater.from(mContext).inflate(R.layout.cell_party, parent, false);
		mHolder.mPartyUrduName=(TextView)convertView.findViewById(R.id.urdu_party_name_id);
		mHolder.mPartyEnglishName=(TextView)convertView.findViewById(R.id.english_party_name_id);
		mHolder.mDate=(TextView)convertView.findViewById(R.id.date_txt_id);
		mHolder.mAddress=(TextView)convertView.findViewById(R.id.address_txt_id);
		mHolder.mImg=(ImageView)convertView.findViewById(R.id.flag_img_id);
		
		convertView.setTag(mHolder);
		}else
		{
			mHolder=(ViewHolder)convertView.getTag();
		}
		// A new AQuery is built on each bind. The flag is loaded by view id from a URL built from
		// the item's flag value.
		AQuery mAQuery=new AQuery(convertView);
		mAQuery.id(R.id.flag_img_id).image(WebConstants.getPartyFlagURL(mResultDTOsList.get(position).getFlag()
				));
		mHolder.mAddress.setText(mResultDTOsList.get(position).getHq_location());
		mHolder.mDate.setText(mResultDTOsList.get(position).getFounded_date());
		// A non-empty slogan is shown with a trailing space. A null or empty one is replaced by a
		// single space, so a recycled row never keeps the previous slogan.
		if(mResultDTOsList.get(position).getSlogan()!=null&&!mResultDTOsList.get(position).getSlogan().equalsIgnoreCase(""))
		mHolder.mPartyEnglishName.setText(new StringBuilder().append(mResultDTOsList.get(position).getSlogan()).append(" ").toString());
		else
			mHolder.mPartyEnglishName.setText(" ");
		// The party name goes into the urdu_party_name_id view, and the slogan into
		// english_party_name_id.
		mHolder.mPartyUrduName.setText(mResultDTOsList.get(position).getName());
		return convertView;
	}

	
	/** Holder to reduce time for inflating cell layout */
	class ViewHolder {
		TextView mPartyUrduName;
		TextView mPartyEnglishName;
		TextView mDate;
		TextView mAddress;
		ImageView mImg;
	}
}
