/*
 * Shows a static resources screen. It inflates its layout, sets the header from a string resource
 * and reports a page view named after the class on start.
 */
package com.quarevex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midara.politicalpakistan.R;

public class ResourceFragment extends BaseFragment
{
	public static ResourceFragment newInstance() 
	{
		ResourceFragment	mResourceFragment = new ResourceFragment();
		return mResourceFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View mView = inflater.inflate(R.layout.fragment_resource, container, false);
		inIt(mView);
        return mView;
	}
	
	private void inIt(View mView) 
	{
		( (TextView)mView.findViewById(R.id.header_txt_id) ).setText(getResources().getString(R.string.resources));
	}	
	@Override
	public void onStart() 
	{
		// The tracked path is a slash plus the simple class name, "/ResourceFragment".
		super.onTrackPageView("/"+ResourceFragment.class.getSimpleName());
		super.onStart();
	}			
}
