/*
 * A dialog fragment whose only content is the wait layout, inflated when the dialog builds its
 * view.
 */
package com.quarevex;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midara.politicalpakistan.R;

/**
 * The "please wait" dialog shown while a request runs.
 */
public class WaitDialogFragment extends DialogFragment {

	/**
	 * The framework rebuilds fragments through a public no-argument constructor, for example after
	 * a rotation.
	 */
	public WaitDialogFragment() {
	}

	public static WaitDialogFragment newInstance() {
		return new WaitDialogFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_dialog_wait, container, false);
	}
}
