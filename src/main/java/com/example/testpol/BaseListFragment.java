/*
 * Gives list fragments a page-view call that forwards the event name to the host activity.
 */
package com.example.testpol;

import android.support.v4.app.ListFragment;

public class BaseListFragment extends ListFragment{


	   public void onTrackPageView(String pageViewEvent) {
		   // ElectionActivity is tested first. A host of neither type drops the event silently.
		   if(getActivity() instanceof ElectionActivity )
			   ((ElectionActivity)getActivity()).onTrackPageView(pageViewEvent);
		   else if (getActivity() instanceof BaseActivity) 
			   ((BaseActivity)getActivity()).onTrackPageView(pageViewEvent);
			
		}
}
