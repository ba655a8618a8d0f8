/*
 * Holds the server's base address, the last reply of each kind that WebClient stored, and the
 * social links the detail screens set for BaseActivity's icons. Everything is static, so each
 * value is shared across the app and replaced by the next write.
 */
package com.webservices;

import com.example.pojo.Candidate;
import com.example.pojo.Chart;
import com.example.pojo.ChartList;
import com.example.pojo.Contituencies;
import com.example.pojo.PartyCandidateDTOList;
import com.example.pojo.PartyDTOList;
import com.example.pojo.RSSNewsPojo;
import com.example.pojo.Result;

/**
 * The server's address, and the replies that WebClient keeps for the screens.
 */
public class WebConstants {

	/** Every URL starts here; the setting api.url points it at another server. */
	public static final String BASE_URL = System.getProperty("api.url", "http://politics.example/index.php/api/");

	public static final String FACEBOOK_BASE_URL = "https://www.facebook.com/";
	public static final String TWITTER_BASE_URL = "https://twitter.com/";

	/**
	 * Written on WebClient's worker threads before the success message is sent; each new reply of
	 * a kind replaces the one before it.
	 */
	public static Contituencies mContituenciesResponse;
	public static Result mResult;
	public static Candidate mCandidate;
	public static PartyDTOList mPartyInfo;
	public static PartyCandidateDTOList mPartyCandidatesDTOList;
	public static RSSNewsPojo mRssNews;
	public static ChartList mChartList;
	public static Chart mChart;

	/** The links of the party or candidate shown last, opened by its social icons. */
	public static String CANDIDATE_EMAIL_ADDRESS;
	public static String CANDIDATE_WEB_PAGE;
	public static String CANDIDATE_FACEBOOK_PAGE;
	public static String CANDIDATE_TWITTER_LINK;

	/**
	 * Every image getter below builds the same kind of URL through getImageURL; they differ only
	 * in name.
	 */
	public static String getCandidateImgURL(String file) {
		return getImageURL(file);
	}

	public static String getPartyFlagURL(String file) {
		return getImageURL(file);
	}

	public static String getPartyLogImageURL(String file) {
		return getImageURL(file);
	}

	public static String getPartyCandidateImageURL(String file) {
		return getImageURL(file);
	}

	public static String getPartyCandidateElectionSymbolURL(String file) {
		return getImageURL(file);
	}

	public static String getElectionSymbolURL(String file) {
		return getImageURL(file);
	}

	private static String getImageURL(String file) {
		// file is appended as is, with no encoding, so "a.png" gives BASE_URL + "images/a.png".
		return BASE_URL + "images/" + file;
	}
}
