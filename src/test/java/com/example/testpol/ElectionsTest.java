/*
 * Drives the Elections flow. openRegion starts ContituenciesActivity from a region button;
 * openResult taps a constituency and waits for ResultFragment in super_root_layout_id;
 * openCandidate taps a result row and waits for CandidateDetailFragment in result_root_layout_id.
 * Each step waits because its data arrives from the server on a background request. The tests pin
 * the figures the server returns, the heart that depends on sign-in, its refused and offline
 * paths, and back navigation.
 */
package com.example.testpol;

import static com.example.testpol.AppTestSupport.nextActivity;
import static com.example.testpol.AppTestSupport.tapRow;
import static com.example.testpol.AppTestSupport.text;
import static com.example.testpol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.midara.politicalpakistan.R;
import com.quarevex.CandidateDetailFragment;
import com.quarevex.ResultFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Elections: region → constituencies → result → candidate detail, with the heart. */
@RunWith(RobolectricTestRunner.class)
public class ElectionsTest {

	@Before
	public void setUp() throws Exception {
		AppTestSupport.reset();
	}

	/**
	 * Launches as a returning user and returns the activity that the region button starts.
	 */
	private static ContituenciesActivity openRegion(int buttonId) {
		ElectionActivity main = AppTestSupport.launchMain();
		main.findViewById(buttonId).performClick();
		return nextActivity(main, ContituenciesActivity.class);
	}

	private static ListView list(Fragment fragment) {
		return (ListView) fragment.getView().findViewById(android.R.id.list);
	}

	/** Taps the constituency at position and waits for its result screen. */
	private static ResultFragment openResult(ContituenciesActivity activity, int position) {
		// Row 0 of these lists is a header, so the first constituency is position 1.
		tapRow((ListView) activity.findViewById(android.R.id.list), position);
		waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.super_root_layout_id) instanceof ResultFragment);
		return (ResultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.super_root_layout_id);
	}

	private static CandidateDetailFragment openCandidate(ContituenciesActivity activity, ResultFragment result, int position) {
		// The candidate detail goes into the result screen's own container, not into
		// super_root_layout_id.
		tapRow(list(result), position);
		waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.result_root_layout_id) instanceof CandidateDetailFragment);
		return (CandidateDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.result_root_layout_id);
	}

	@Test
	public void aRegionListsItsConstituencies() {
		ContituenciesActivity activity = openRegion(R.id.punjab_assembly_id);
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		// Three rows: a header plus two constituencies.
		assertEquals(3, list.getCount());
		assertEquals("PP-1", text(list.getAdapter().getView(1, null, list), R.id.header_txt_id));
		assertEquals("Greenfield-II", text(list.getAdapter().getView(2, null, list), R.id.sub_header_txt_id));
	}

	@Test
	public void aConstituencyShowsItsFiguresAndCandidatesByVotes() {
		ContituenciesActivity activity = openRegion(R.id.punjab_assembly_id);
		View result = openResult(activity, 1).getView();
		assertEquals("PP-1 Greenfield-I", text(result, R.id.nomination_area_txt_id));
		assertEquals("800", text(result, R.id.TextView06));
		assertEquals("520", text(result, R.id.polled_votes_id));
		assertEquals("500", text(result, R.id.valid_votes));
		// The expected 65 agrees with 520 polled out of 800 registered (520 / 800 = 65 %).
		assertEquals("65", text(result, R.id.turn_out_txxt_id));
		ListView rows = (ListView) result.findViewById(android.R.id.list);
		// Header plus two candidates; since rows are ordered by votes, position 1 must hold the
		// most, 300.
		assertEquals(3, rows.getCount());
		View first = rows.getAdapter().getView(1, null, rows);
		assertEquals("Farah Siddiqui", text(first, R.id.candidate_name_txt_id));
		assertEquals("Progress Party", text(first, R.id.candidate_partyname_id));
		assertEquals("WON", text(first, R.id.candidate_status));
		assertEquals("300", text(first, R.id.candidate_votes));
		// Back pops the result fragment; idle runs the pop, leaving super_root_layout_id empty.
		activity.onBackPressed();
		AppTestSupport.idle();
		assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.super_root_layout_id));
	}

	@Test
	public void turnoutIsZeroWhereNoVotersAreRegistered() {
		ContituenciesActivity activity = openRegion(R.id.sindh_assembly_id);
		// Position 2 is the constituency with no registered voters; turnout must come out as 0.
		assertEquals("0", text(openResult(activity, 2).getView(), R.id.turn_out_txxt_id));
	}

	@Test
	public void aResultRowShowsTheCandidateWhoseHeartCountsUpWhenSignedIn() throws Exception {
		// null registers a fresh account, so the server accepts the heart.
		AppTestSupport.signIn(null);
		ContituenciesActivity activity = openRegion(R.id.national_assembly_id);
		View candidate = openCandidate(activity, openResult(activity, 1), 1).getView();
		assertEquals("Amina Rahim", text(candidate, R.id.candidate_name_id));
		assertEquals("1961-04-12", text(candidate, R.id.party_address_id));
		assertEquals("MA Economics", text(candidate, R.id.foundation_date_txt_id));
		assertEquals("Led the village schools programme for ten years.", text(candidate, R.id.candidate_information_id));
		// The count is read first rather than assumed, because the shared server is never
		// restarted between tests.
		int before = Integer.parseInt(text(candidate, R.id.founder_name_id));
		candidate.findViewById(R.id.imageView2).performClick();
		// The label changes only after the server answers, so the test polls for exactly one more.
		waitFor(() -> text(candidate, R.id.founder_name_id).equals(String.valueOf(before + 1)));
	}

	@Test
	public void theHeartIsHiddenWhenSignedOut() {
		ContituenciesActivity activity = openRegion(R.id.national_assembly_id);
		View candidate = openCandidate(activity, openResult(activity, 1), 2).getView();
		assertEquals("Bilal Qureshi", text(candidate, R.id.candidate_name_id));
		// reset() leaves the user signed out, and then the heart must be GONE, not just disabled.
		assertEquals(View.GONE, candidate.findViewById(R.id.imageView2).getVisibility());
	}

	@Test
	public void aRefusedHeartClosesTheWaitDialogWithTheServerMessage() throws Exception {
		AppTestSupport.signIn("no-such-user");
		ContituenciesActivity activity = openRegion(R.id.national_assembly_id);
		View candidate = openCandidate(activity, openResult(activity, 1), 1).getView();
		candidate.findViewById(R.id.imageView2).performClick();
		// Waits for the toast because the refusal arrives asynchronously; the check after it
		// proves this path also removes WAIT_DIALOG_TAG.
		waitFor(() -> activity.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast()));
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("WAIT_DIALOG_TAG"));
	}

	@Test
	public void anOfflineTapShowsTheNetworkMessageAndAsksNothing() {
		ElectionActivity main = AppTestSupport.launchMain();
		// Offline is set after launch, so only the region tap sees no network.
		AppTestSupport.goOffline(main);
		main.findViewById(R.id.punjab_assembly_id).performClick();
		AppTestSupport.idle();
		assertEquals(main.getString(R.string.network_connectivity_problem), ShadowToast.getTextOfLatestToast());
		// No wait fragment and no started activity: the tap is turned away before any request is
		// made.
		assertNull(main.getSupportFragmentManager().findFragmentByTag("WAIT_FOR_SERVER_RESPONSE"));
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
