/*
 * Supplies list rows for party leaders from the list given to the constructor, with count and item
 * lookups reading that list directly. When no recycled row is offered, getView inflates
 * cell_leader and tags it with a ViewHolder holding the name, position, date and image views. A
 * recycled row is returned as it was offered.
 */
package com.meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.pojo.PartyLeadersPojo;
import com.midara.politicalpakistan.R;

import java.util.ArrayList;

public class PartyLeaderAdapter extends BaseAdapter {
	
	private ArrayList<PartyLeadersPojo> mLeadersPojosList;
	private Context mContext;
	
	
	public PartyLeaderAdapter(ArrayList<PartyLeadersPojo> leadersPojos , Context context)
	{

		this.mLeadersPojosList=leadersPojos;
		this.mContext=context;
	}

	@Override
	public int getCount() {
		return mLeadersPojosList.size();
	}

	@Override
	public Object getItem(int position) {
		return mLeadersPojosList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, not a value taken from the leader record.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// The holder is stored as the row's tag, so a later call on the same recycled row can read
		// the views back without calling findViewById.
		if(convertView==null)
		{
		ViewHolder	mHolder=new ViewHolder();
			convertView=LayoutInflater.from(mContext).inflate(R.layout.cell_leader, parent, false);
			mHolder.mLeaderName=(TextView)convertView.findViewById(R.id.leader_name_id);
			mHolder.mPosition=(TextView)convertView.findViewById(R.id.postion);
			mHolder.mDate=(TextView)convertView.findViewById(R.id.date_id);
			mHolder.mLeaderImg=(ImageView)convertView.findViewById(R.id.developer_img_first);
			convertView.setTag(mHolder);
		}else
		{
			ViewHolder mHolder=(ViewHolder)convertView.getTag();
		}
		return convertView;
		
	}

	/** Holder to reduce time for inflating cell layout */
	class ViewHolder {
		
		TextView mLeaderName;
		TextView mPosition;
		TextView mDate;
		ImageView mLeaderImg;
		
	}
}
