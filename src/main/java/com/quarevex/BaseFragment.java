/*
 * Forwards page-view events to whichever host activity supports them.
 */
package com.quarevex;

import android.support.v4.app.Fragment;

import com.example.testpol.BaseActivity;
import com.example.testpol.ElectionActivity;

public class BaseFragment extends Fragment {

	public BaseFragment() {
		super();
	}
	
	public void onTrackPageView(String pageViewEvent) {
		// ElectionActivity is checked first; any other host, or no host at all, drops the event.
		if (getActivity() instanceof ElectionActivity) {
			((ElectionActivity) getActivity()).onTrackPageView(pageViewEvent);
		} else if (getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).onTrackPageView(pageViewEvent);
		}
	}
	
}
