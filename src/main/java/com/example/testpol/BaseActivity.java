/*
 * Gives subclasses two things: page-view tracking handed to the application object, and icon click
 * handlers. Each handler takes the clicked View, does not use it, and reads its link from
 * WebConstants only when tapped, so a screen must set those fields before its icons can work.
 */
package com.example.testpol;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.webservices.WebConstants;

/**
 * The base of every activity but ElectionActivity: page views go to the application's trackers,
 * and the social icons of the detail screens open the links that the screen put into
 * WebConstants.
 */
public class BaseActivity extends FragmentActivity {

	public void onTrackPageView(String pageViewEvent) {
		((PoliticalPakistanApplication) getApplication()).onTrackPageView(pageViewEvent);
	}

	public void onFaceBookClk(View mView) {
		openLink(WebConstants.CANDIDATE_FACEBOOK_PAGE);
	}

	public void onTwitterClk(View mView) {
		openLink(WebConstants.CANDIDATE_TWITTER_LINK);
	}

	public void onWebURLClk(View mView) {
		openLink(WebConstants.CANDIDATE_WEB_PAGE);
	}

	public void onEmailClk(View mView) {
		openLink("mailto:" + WebConstants.CANDIDATE_EMAIL_ADDRESS + "?subject=");
	}

	private void openLink(String link) {
		// If no installed app handles the link, startActivity throws ActivityNotFoundException.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
