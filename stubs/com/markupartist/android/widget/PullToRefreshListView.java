/*
 * Small working replacement for the PullToRefreshListView widget (not served by any registry): a
 * ListView whose first row is a refresh header, so the list's rows start at position 1. A tap on
 * the header runs the refresh listener; onRefreshComplete() resets the header.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends ListView {

	private static final String TAP_LABEL = "Tap to refresh…";
	private static final String REFRESHING_LABEL = "Loading…";

	private final TextView mHeader;
	private OnRefreshListener mOnRefreshListener;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHeader = new TextView(context);
		mHeader.setGravity(Gravity.CENTER);
		mHeader.setPadding(0, 24, 0, 24);
		mHeader.setText(TAP_LABEL);
		// A refresh starts only on a tap here, while the library's list also refreshes when pulled
		// down past the header.
		mHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mOnRefreshListener != null) {
					mHeader.setText(REFRESHING_LABEL);
					mOnRefreshListener.onRefresh();
				}
			}
		});
		addHeaderView(mHeader, null, false);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		mOnRefreshListener = onRefreshListener;
	}

	public void onRefreshComplete() {
		mHeader.setText(TAP_LABEL);
	}

	public interface OnRefreshListener {
		public void onRefresh();
	}
}
