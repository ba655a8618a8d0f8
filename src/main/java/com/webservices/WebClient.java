/*
 * Every call follows one path: request starts a new thread, call fetches the body, and a Reply
 * parses it and stores it in WebConstants or Prefs before returning the message's obj. Because the
 * Reply runs before the success message is queued, a Handler that reads WebConstants on that
 * message always sees the new reply. Any exception thrown on the way, whether from the network or
 * from parsing, becomes ONFAILURE. An empty form means a GET and a non-empty one a POST.
 */
package com.webservices;

import android.content.Context;
import android.os.Handler;

import com.example.pojo.Candidate;
import com.example.pojo.Chart;
import com.example.pojo.ChartList;
import com.example.pojo.Contituencies;
import com.example.pojo.PartyCandidateDTOList;
import com.example.pojo.PartyDTOList;
import com.example.pojo.RSSNewsPojo;
import com.example.pojo.Result;
import com.example.pojo.User;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ixdavik.CONSTANTS;
import com.log.logcat.UtilityLogCat;
import com.preferences.Prefs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The app's calls to its server. Each runs off the main thread and tells the caller's Handler
 * ONSTART, then its success code (the reply already kept in WebConstants) or ONFAILURE, then
 * ONFINISH.
 */
public class WebClient {

	private static final String TAG = WebClient.class.getSimpleName();
	private static final Gson GSON = new Gson();

	/** Keeps a reply's body where the screens read it and gives the message's obj. */
	private interface Reply {
		/**
		 * Runs on the worker thread; anything it throws, a Gson parse error included, turns into
		 * ONFAILURE.
		 */
		Object keep(String body) throws Exception;
	}

	public static void getconstituencies(Handler handler, String election, String assembly) {
		// Values are URL-encoded so they can't break the query string, and the empty form makes
		// this a GET.
		request(handler, CONSTANTS.ONSUCCESS, "constituencies?election=" + encode(election) + "&assembly=" + encode(assembly), new String[0], body -> {
			WebConstants.mContituenciesResponse = GSON.fromJson(body, Contituencies.class);
			return CONSTANTS.ONSUCCESS_MSG;
		});
	}

	public static void getResult(Handler handler, String constituencyId) {
		request(handler, CONSTANTS.ONSUCCESS, "results?constituency=" + encode(constituencyId), new String[0], body -> {
			WebConstants.mResult = GSON.fromJson(body, Result.class);
			return CONSTANTS.ONSUCCESS_MSG;
		});
	}

	/** Replies ONSUCCESS_PARTY_CANDIDATE when asked from a party's candidate list. */
	public static void getCandidateDetails(Handler handler, String politicianId, final boolean fromParty) {
		// fromParty picks both the message code and its obj, so the party screen can tell its own
		// reply from a plain one.
		request(handler, fromParty ? CONSTANTS.ONSUCCESS_PARTY_CANDIDATE : CONSTANTS.ONSUCCESS, "politician?id=" + encode(politicianId), new String[0], body -> {
			WebConstants.mCandidate = GSON.fromJson(body, Candidate.class);
			return fromParty ? CONSTANTS.ONSUCCESS_MSG_PARTY_CANDIDATE : CONSTANTS.ONSUCCESS_MSG;
		});
	}

	public static void getParties(Handler handler) {
		request(handler, CONSTANTS.ONSUCCESS, "parties", new String[0], body -> {
			WebConstants.mPartyInfo = GSON.fromJson(body, PartyDTOList.class);
			return CONSTANTS.ONSUCCESS_MSG;
		});
	}

	public static void getPartyCandidates(Handler handler, String partyId) {
		request(handler, CONSTANTS.ONSUCCESS, "party_candidates?party=" + encode(partyId), new String[0], body -> {
			WebConstants.mPartyCandidatesDTOList = GSON.fromJson(body, PartyCandidateDTOList.class);
			return CONSTANTS.ONSUCCESS_MSG;
		});
	}

	public static void getNewsRSS(Handler handler) {
		request(handler, CONSTANTS.ONSUCCESS, "news", new String[0], body -> {
			WebConstants.mRssNews = GSON.fromJson(body, RSSNewsPojo.class);
			return CONSTANTS.ONSUCCESS_MSG;
		});
	}

	public static void getChartList(Handler handler, String id, Context context) {
		// Uses the chart-info codes so a Handler that also calls getChart can tell the list reply
		// from the chart reply.
		request(handler, CONSTANTS.ONSUCCESS_CHARTINFO, "charts?id=" + encode(id), new String[0], body -> {
			WebConstants.mChartList = GSON.fromJson(body, ChartList.class);
			return CONSTANTS.ONSUCCESS_CHARTINFO_MSG;
		});
	}

	public static void getChart(Handler handler, String id, Context context) {
		request(handler, CONSTANTS.ONSUCCESS, "chart?id=" + encode(id), new String[0], body -> {
			WebConstants.mChart = GSON.fromJson(body, Chart.class);
			return CONSTANTS.ONSUCCESS_MSG;
		});
	}

	/** Signs in; the user is kept in Prefs (EMAIL, PASSWORD, USERID). */
	public static void getAuthenticate(Handler handler, String email, String password, Context context) {
		// The form makes this a POST, and signIn writes the credentials before the success message
		// is sent.
		request(handler, CONSTANTS.ONSUCCESS, "user/login", new String[] { "email", email, "password", password },
				body -> signIn(context, body, email, password, CONSTANTS.ONSUCCESS_MSG));
	}

	/** Registers a new user and signs it in, as getAuthenticate does. */
	public static void getRegister(Handler handler, String email, String password, Context context) {
		request(handler, CONSTANTS.ONSUCCESSFULL_REGISTRATION, "user/register", new String[] { "email", email, "password", password },
				body -> signIn(context, body, email, password, CONSTANTS.ONSUCCESSFULL_REGISTRATION_MSG));
	}

	/**
	 * Raises a candidate's (isCandidate) or a party's popularity; msg.obj is the new count. A
	 * party's reply comes as ONFREERESULTCOMPLETED.
	 */
	public static void assignPopularity(Handler handler, String userId, String id, boolean isCandidate) {
		// Nothing goes to WebConstants; the obj is the reply's popularity field as a string. A
		// reply without that field makes get return null and getAsString throw, which ends as
		// ONFAILURE.
		request(handler, isCandidate ? CONSTANTS.ONSUCCESS : CONSTANTS.ONFREERESULTCOMPLETED, "popularity",
				new String[] { "user_id", userId, "id", id, "type", isCandidate ? "politician" : "party" },
				body -> JsonParser.parseString(body).getAsJsonObject().get("popularity").getAsString());
	}

	public static boolean isUserNameSavedInPref(Context context) {
		// An absent EMAIL key reads as the default, so it counts as not saved, the same as the
		// blank value that sign-out writes.
		return !new Prefs(context).getValue("EMAIL", "").equals("");
	}

	public static void erasePreferenceOnSignOut(Context context) {
		Prefs prefs = new Prefs(context);
		prefs.setValue("EMAIL", "");
		prefs.setValue("PASSWORD", "");
		prefs.setValue("USERID", "");
		prefs.save();
	}

	/**
	 * GETs path, or POSTs the form (name, value, ...) to it when there is one, and returns the
	 * reply's body; an HTTP error status throws.
	 */
	public static String call(String path, String... form) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(WebConstants.BASE_URL + path).openConnection();
		try {
			if (form.length > 0) {
				StringBuilder query = new StringBuilder();
				// Walks the form as name, value pairs and encodes only the values, so {"name","x
				// y&z"} becomes "name=x+y%26z". An odd count throws once form[i + 1] runs past the
				// end.
				for (int i = 0; i < form.length; i += 2) {
					query.append(i == 0 ? "" : "&").append(form[i]).append('=').append(encode(form[i + 1]));
				}
				// Turning on output makes HttpURLConnection send a POST with the form as its body.
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				out.write(query.toString().getBytes("UTF-8"));
				out.close();
			}
			// Asking for the code sends the request; any status but 200, other 2xx codes included,
			// throws.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int read; (read = in.read(buffer)) != -1;) {
				body.write(buffer, 0, read);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			// Runs on success and on a throw alike, so the connection is released either way.
			connection.disconnect();
		}
	}

	private static String signIn(Context context, String body, String email, String password, String message) {
		// A reply without a user makes getUser or getId throw before save, so nothing from this
		// editor is committed and isLoggedIn is left as it was.
		User user = GSON.fromJson(body, User.class);
		Prefs prefs = new Prefs(context);
		prefs.setValue("EMAIL", email);
		prefs.setValue("PASSWORD", password);
		prefs.setValue("USERID", user.getUser().getId());
		prefs.save();
		// Set on the worker thread before the success message is queued, so the Handler already
		// sees it.
		CONSTANTS.isLoggedIn = true;
		return message;
	}

	private static void request(final Handler handler, final int successCode, final String path, final String[] form, final Reply reply) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				send(handler, CONSTANTS.ONSTART, CONSTANTS.ONSTART_MSG);
				try {
					// call runs first and keep second, both on this thread, so the stored reply is
					// in place before the success message goes out.
					send(handler, successCode, reply.keep(call(path, form)));
				} catch (Exception e) {
					UtilityLogCat.LogCatError(TAG, e.toString());
					send(handler, CONSTANTS.ONFAILURE, CONSTANTS.ONFAILURE_MSG);
				}
				// Sent after either branch, so every request ends with ONFINISH.
				send(handler, CONSTANTS.ONFINISH, CONSTANTS.ONFINISH_MSG);
			}
		}).start();
	}

	private static void send(Handler handler, int what, Object obj) {
		handler.sendMessage(handler.obtainMessage(what, obj));
	}

	private static String encode(String value) {
		try {
			// UTF-8 is always supported, so this catch does not run in practice; it only turns the
			// checked exception into an unchecked one.
			return URLEncoder.encode(value, "UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
