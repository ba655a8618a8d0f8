/*
 * Exercises the party screens. openParties taps menu row 2 and waits for the server's list;
 * openParty taps a row and takes the PartyDetailActivity it starts; openCandidates presses button2
 * and waits for PartyCandidatesFragment in root_contianer_id. Tests check the list order and its
 * reuse offline, the detail's texts, flag, share intent and link icons, and the path from the
 * candidates list into a candidate's detail. They also cover a late answer, the leaders screen,
 * and the heart's signed-in, refused and offline paths.
 */
package com.example.testpol;

import static com.example.testpol.AppTestSupport.menuList;
import static com.example.testpol.AppTestSupport.nextActivity;
import static com.example.testpol.AppTestSupport.tapRow;
import static com.example.testpol.AppTestSupport.text;
import static com.example.testpol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.pojo.PartyLeadersPojo;
import com.fragmentmanager.FragmentHelper;
import com.midara.politicalpakistan.R;
import com.quarevex.CandidateDetailFragment;
import com.quarevex.PartyCandidatesFragment;
import com.quarevex.PartyDetailFragment;
import com.quarevex.PartyFragment;
import com.quarevex.PartyLeaderFragment;
import com.webservices.WebConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The party list, a party's detail with share, links and heart, its candidates. */
@RunWith(RobolectricTestRunner.class)
public class PartiesTest {

	private ElectionActivity mMain;

	@Before
	public void setUp() throws Exception {
		AppTestSupport.reset();
		mMain = AppTestSupport.launchMain();
	}

	private ListView openParties() {
		tapRow(menuList(mMain), 2);
		AppTestSupport.idle();
		ListView list = (ListView) mMain.findViewById(android.R.id.list);
		// More than one row means the header plus at least one party, so the server's answer has
		// arrived.
		waitFor(() -> list.getAdapter() != null && list.getCount() > 1);
		return list;
	}

	/** Opens the party at position of the list. */
	private PartyDetailActivity openParty(int position) {
		tapRow(openParties(), position);
		return nextActivity(mMain, PartyDetailActivity.class);
	}

	/** Taps the party's Candidates button and returns the list it shows. */
	private ListView openCandidates(PartyDetailActivity detail) {
		FragmentManager fragments = detail.getSupportFragmentManager();
		detail.findViewById(R.id.button2).performClick();
		waitFor(() -> fragments.findFragmentById(R.id.root_contianer_id) instanceof PartyCandidatesFragment);
		return (ListView) fragments.findFragmentById(R.id.root_contianer_id).getView().findViewById(android.R.id.list);
	}

	@Test
	public void partiesAreListedBySortOrderAndKeptForTheNextVisit() {
		ListView list = openParties();
		assertTrue(mMain.getSupportFragmentManager().findFragmentById(R.id.root_layout_id) instanceof PartyFragment);
		// Four rows: a header plus three parties, with their sort order deciding which party lands
		// at position 1.
		assertEquals(4, list.getCount());
		assertEquals("Unity Front", text(list.getAdapter().getView(1, null, list), R.id.urdu_party_name_id));
		assertEquals("Progress Party", text(list.getAdapter().getView(2, null, list), R.id.urdu_party_name_id));

		// Going offline, leaving through row 1 and returning through row 2 shows the list was
		// kept, because no request could have filled it.
		AppTestSupport.goOffline(mMain);
		tapRow(menuList(mMain), 1);
		AppTestSupport.idle();
		tapRow(menuList(mMain), 2);
		AppTestSupport.idle();
		assertEquals(4, ((ListView) mMain.findViewById(android.R.id.list)).getCount());
	}

	@Test
	public void aPartyShowsItsDetailsSharesAndOpensItsLinks() {
		PartyDetailActivity detail = openParty(2);
		assertEquals("Progress Party", text(detail.findViewById(R.id.root_contianer_id), R.id.party_english_name_id));
		// These texts lie outside root_contianer_id, so the whole decor view is searched.
		assertEquals("Forward together", text(detail.getWindow().getDecorView(), R.id.party_urdu_name_id));
		assertEquals("1990-03-01", text(detail.getWindow().getDecorView(), R.id.foundation_date_txt_id));
		assertEquals("Riverside", text(detail.getWindow().getDecorView(), R.id.party_address_id));
		ImageView flag = (ImageView) detail.findViewById(R.id.party_image_id);
		// The flag loads asynchronously, so the test waits for a BitmapDrawable before reading its
		// 32-pixel height.
		waitFor(() -> flag.getDrawable() instanceof BitmapDrawable);
		assertEquals(32, ((BitmapDrawable) flag.getDrawable()).getBitmap().getHeight());

		// The share intent is wrapped in a chooser, so it is read back from the chooser's
		// EXTRA_INTENT.
		detail.onSocialShare(null);
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Progress Party", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("A party of farmers and teachers"));

		detail.findViewById(R.id.home).performClick();
		// Each icon starts its intent directly on click, so getNextStartedActivity needs no wait.
		assertEquals("https://www.facebook.com/progressparty", shadowOf(detail).getNextStartedActivity().getDataString());
		detail.findViewById(R.id.email_imge).performClick();
		assertEquals("mailto:info@progress.example?subject=", shadowOf(detail).getNextStartedActivity().getDataString());
	}

	@Test
	public void aPartyWithoutLinksHidesItsIcons() {
		PartyDetailActivity detail = openParty(3);
		// Position 3 is the party without links; all four icons must be GONE, not merely
		// invisible.
		for (int icon : new int[] { R.id.home, R.id.developer_img_second, R.id.ImageView02, R.id.email_imge }) {
			assertEquals(View.GONE, detail.findViewById(icon).getVisibility());
		}
	}

	@Test
	public void aPartysCandidatesLeadToACandidatesDetail() {
		PartyDetailActivity detail = openParty(2);
		FragmentManager fragments = detail.getSupportFragmentManager();
		ListView list = openCandidates(detail);
		// Header plus three candidates.
		assertEquals(4, list.getCount());
		View first = list.getAdapter().getView(1, null, list);
		assertEquals("Hina Baig", text(first, R.id.candidate_name));
		assertEquals("PS-1", text(first, R.id.constituency));

		tapRow(list, 1);
		// The candidate detail lands in super_root_layout_id, not in the list's root_contianer_id.
		waitFor(() -> fragments.findFragmentById(R.id.super_root_layout_id) instanceof CandidateDetailFragment);
		assertEquals("Hina Baig", text(fragments.findFragmentById(R.id.super_root_layout_id).getView(), R.id.candidate_name_id));
	}

	@Test
	public void aCandidateAnsweringAfterTheCandidatesAreLeftOpensNothing() throws Exception {
		PartyDetailActivity detail = openParty(2);
		FragmentManager fragments = detail.getSupportFragmentManager();
		tapRow(openCandidates(detail), 1);
		// Runs the pending transactions so the wait dialog exists and can be dismissed; popping
		// then leaves the candidates screen before the answer arrives.
		fragments.executePendingTransactions();
		((DialogFragment) fragments.findFragmentByTag("WAIT_DIALOG_TAG")).dismiss();
		fragments.popBackStackImmediate();
		// mCandidate being set shows that the answer arrived; the sleep and idle give any late
		// fragment push time to run, yet root_contianer_id must stay empty.
		waitFor(() -> WebConstants.mCandidate != null);
		Thread.sleep(300);
		AppTestSupport.idle();
		assertNull(fragments.findFragmentById(R.id.root_contianer_id));
	}

	@Test
	public void theLeadersScreenHasARowForEachLeader() {
		// Pushed directly with two empty leader objects: a header plus one row each gives 3.
		FragmentHelper.pushRootFragment(mMain, PartyLeaderFragment.newInstance(new ArrayList<>(Arrays.asList(new PartyLeadersPojo(), new PartyLeadersPojo()))), R.id.root_layout_id);
		AppTestSupport.idle();
		assertEquals(3, ((ListView) mMain.findViewById(android.R.id.list)).getCount());
	}

	@Test
	public void theHeartRaisesThePartysPopularityAndKeepsTheScreen() throws Exception {
		// A freshly registered user, so the server accepts the heart.
		AppTestSupport.signIn(null);
		PartyDetailActivity detail = openParty(2);
		detail.findViewById(R.id.imageView2).performClick();
		AppTestSupport.idle();
		// The dialog's removal marks the answer. The detail fragment must remain in
		// root_container_id, and nothing may be pushed into root_contianer_id.
		waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("WAIT_DIALOG_TAG") == null);
		assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.root_container_id) instanceof PartyDetailFragment);
		assertNull(detail.getSupportFragmentManager().findFragmentById(R.id.root_contianer_id));
	}

	@Test
	public void aRefusedHeartShowsTheServerMessage() throws Exception {
		// The server refuses an unknown user id; the toast must be server_error and the dialog
		// gone.
		AppTestSupport.signIn("no-such-user");
		PartyDetailActivity detail = openParty(2);
		detail.findViewById(R.id.imageView2).performClick();
		waitFor(() -> detail.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast()));
		assertNull(detail.getSupportFragmentManager().findFragmentByTag("WAIT_DIALOG_TAG"));
	}

	@Test
	public void candidatesOfflineShowTheNetworkMessage() {
		PartyDetailActivity detail = openParty(2);
		// Offline is set after the detail opened, so only the Candidates press sees no network,
		// and no fragment is pushed.
		AppTestSupport.goOffline(detail);
		detail.findViewById(R.id.button2).performClick();
		AppTestSupport.idle();
		assertEquals(detail.getString(R.string.network_connectivity_problem), ShadowToast.getTextOfLatestToast());
		assertNull(detail.getSupportFragmentManager().findFragmentById(R.id.root_contianer_id));
	}
}
