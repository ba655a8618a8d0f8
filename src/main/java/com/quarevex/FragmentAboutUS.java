/*
 * Shows a fixed about screen whose header text comes from R.string.about, with three tappable
 * views. Two of them open social pages through a chooser, and the third starts an email intent
 * through onFeedBack. onStart reports a page view named after the class before the normal start
 * runs.
 */
package com.quarevex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uiutility.UIUtility;
import com.midara.politicalpakistan.R;

/**
 * The Class FragmentAboutUS.
 */
public class FragmentAboutUS extends BaseFragment {
	
	/**
	 * New instance.
	 *
	 * @return the fragment about us
	 */
	public static FragmentAboutUS newInstance() {

		FragmentAboutUS mFragmentAboutUS = new FragmentAboutUS();

		return mFragmentAboutUS;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View mView = inflater.inflate(R.layout.aboutus, container, false);
		inIt(mView);
		return mView;
	}
	
	
	@Override
	public void onStart() {
		 // The tracked path is a slash followed by the simple class name, here "/FragmentAboutUS".
		 super.onTrackPageView("/" +FragmentAboutUS.class.getSimpleName());
		super.onStart();
	}
	
	
	/**
	 * In it.
	 *
	 * @param mView the view
	 */
	private void inIt(View mView){
		((TextView)mView.findViewById(R.id.header_txt_id)).setText(getResources().getString(R.string.about));
		mView.findViewById(R.id.twitter).setOnClickListener(
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
				
					 
						UIUtility.showDebugToast(getActivity(), "Follow  us on Twitter");
						// The intent pairs the page URI with a text/plain type, and createChooser
						// makes the system ask which app opens it, under the title "Open Via".
						Intent intent = new Intent(Intent.ACTION_VIEW);
				         intent.setDataAndType(Uri.parse("https://twitter.com/example_page"), "text/plain");
				         startActivity(Intent.createChooser(intent, "Open Via"));
						
					}
				}
				);
		
		mView.findViewById(R.id.facebook).setOnClickListener(
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						UIUtility.showDebugToast(getActivity(), "Join us on Facebook");
						Intent intent = new Intent(Intent.ACTION_VIEW);
				         intent.setDataAndType(Uri.parse("https://www.facebook.com/example.page"), "text/plain");
				         startActivity(Intent.createChooser(intent, "Open Via"));
						
					}
				}
				);
		
		mView.findViewById(R.id.feedback).setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The tap only delegates, and onFeedBack is public, so the same email intent can
				// also be started from outside this class.
				onFeedBack();
				
			}
		});
		
		
	}
	
	
	/**
	 * On feed back.
	 */
	public void onFeedBack() {
		   
		Intent intent = new Intent(Intent.ACTION_VIEW);
	       // The mailto URI carries an empty subject parameter, and the intent is started
	       // directly, without a chooser.
	       Uri data = Uri.parse("mailto:"                
	        +"info@feedback.example" 
	        +"?subject=");

	         intent.setData(data);
	         startActivity(intent);
	            }
}
