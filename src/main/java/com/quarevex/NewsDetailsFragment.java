package com.quarevex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.pojo.RSSEntriesPojo;
import com.midara.politicalpakistan.R;

/**
 * The Class NewsDetailsFragment.
 */
public class NewsDetailsFragment extends BaseFragment {

	/** The m heading txt. */
	private TextView mHeadTxt;
	
	/** The m published txt. */
	private TextView mPublishedTxt;
	
	/** The m body txt. */
	private TextView mBodyTxt;
	
	/** The m entries pojo. */
	private RSSEntriesPojo mEntriesPojo;
	
	/** The m go to link. */
	private Button mGoToLink;
	
	/** The m header txt. */
	private TextView mHeaderTxt;

	/**
	 * New instance.
	 * 
	 * @param entriesPojo
	 *            the entries pojo
	 * @return the news details fragment
	 */
	public static NewsDetailsFragment newInstance(RSSEntriesPojo entriesPojo) {
		NewsDetailsFragment mFragment = new NewsDetailsFragment();
		Bundle mBundle = new Bundle();
		// The entry travels as a Serializable under "Result", the key onActivityCreated reads
		// back.
		mBundle.putSerializable("Result", entriesPojo);
		mFragment.setArguments(mBundle);
		return mFragment;

	}
	
	@Override
	public void onStart() {
		 super.onTrackPageView("/" +NewsDetailsFragment.class.getSimpleName());
		super.onStart();
	}
	
	

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View mView = inflater.inflate(R.layout.fragment_news_detials,
				container, false);

		inIt(mView);

		return mView;
	}

	/**
	 * In it.
	 * 
	 * @param mView
	 *            the view
	 */
	private void inIt(View mView) {

		mHeadTxt = (TextView) mView.findViewById(R.id.heading_txt);

		mPublishedTxt = (TextView) mView.findViewById(R.id.date_txt);
		mBodyTxt = (TextView) mView.findViewById(R.id.news_body);
		mGoToLink = (Button) mView.findViewById(R.id.gotolink);
		
		 mHeaderTxt = (TextView) mView.findViewById(R.id.header_txt_id);
		 mHeaderTxt.setText(getActivity().getResources().getString(R.string.app_name));
		

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Binding happens here because onActivityCreated runs after onCreateView, so the views
		// from inIt exist. The arguments must hold a non-null entry, or the calls below throw.
		mEntriesPojo = (RSSEntriesPojo) getArguments().get("Result");
		mHeadTxt.setText(mEntriesPojo.getTitle());
		// The content is HTML, and Html.fromHtml turns its markup into styled text.
		mBodyTxt.setText(Html.fromHtml(mEntriesPojo.getContent()));
		mPublishedTxt.setText(mEntriesPojo.getPublishedDate());
		mGoToLink.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(Intent.ACTION_VIEW);
				// The link is parsed unchanged and opened by whichever app handles its scheme.
				mIntent.setData(Uri.parse(mEntriesPojo.getLink()));
				startActivity(mIntent);

			}
		});

	}

}
