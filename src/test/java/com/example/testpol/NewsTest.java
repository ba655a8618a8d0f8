/*
 * Opens News & Updates through menu row 3 on a main screen launched in setUp, waits for the feed
 * from the server, and follows an item into NewsDetailActivity and its link. It also checks that a
 * loaded feed is kept for a later offline visit, and that going offline with nothing kept ends in
 * an empty list and a toast.
 */
package com.example.testpol;

import static com.example.testpol.AppTestSupport.menuList;
import static com.example.testpol.AppTestSupport.nextActivity;
import static com.example.testpol.AppTestSupport.tapRow;
import static com.example.testpol.AppTestSupport.text;
import static com.example.testpol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.midara.politicalpakistan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** News & Updates: the feed list and a news item. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

	private ElectionActivity mMain;

	@Before
	public void setUp() throws Exception {
		AppTestSupport.reset();
		mMain = AppTestSupport.launchMain();
	}

	private ListView openNews() {
		tapRow(menuList(mMain), 3);
		AppTestSupport.idle();
		return (ListView) mMain.findViewById(android.R.id.list);
	}

	@Test
	public void theFeedIsListedAndAnItemOpensWithItsBodyAndLink() {
		ListView list = openNews();
		// Four rows: a header plus three items. The adapter stays null until the feed arrives.
		waitFor(() -> list.getAdapter() != null && list.getCount() == 4);
		View first = list.getAdapter().getView(1, null, list);
		assertEquals("Polling stations open at 8 am", text(first, R.id.heading_txt_id));
		assertEquals("Sat, 11 May 2013 07:30:00 +0500", text(first, R.id.date_txt));

		tapRow(list, 1);
		NewsDetailActivity detail = nextActivity(mMain, NewsDetailActivity.class);
		View screen = detail.getWindow().getDecorView();
		assertEquals("Polling stations open at 8 am", text(screen, R.id.heading_txt));
		// trim() ignores whitespace at the ends only; the blank line between the paragraphs must
		// survive.
		assertEquals("Polling stations across the country open at 8 am and close at 5 pm.\n\nBring your identity card.", text(screen, R.id.news_body).trim());
		screen.findViewById(R.id.gotolink).performClick();
		// The click starts the ACTION_VIEW intent directly, so no wait is needed.
		Intent link = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://news.example/2013/05/polling-opens", link.getDataString());
	}

	@Test
	public void theSecondVisitListsTheKeptFeed() {
		ListView list = openNews();
		waitFor(() -> list.getAdapter() != null && list.getCount() == 4);
		// Leaving through row 1 and going offline before the second visit proves that the list now
		// comes from kept data, not from the server.
		tapRow(menuList(mMain), 1);
		AppTestSupport.idle();
		AppTestSupport.goOffline(mMain);
		assertEquals(4, openNews().getCount());
	}

	@Test
	public void offlineWithNothingKeptShowsTheNoResultMessage() {
		AppTestSupport.goOffline(mMain);
		// No rows at all, and the toast is no_result_return_error rather than the network message.
		assertEquals(0, openNews().getCount());
		assertEquals(mMain.getString(R.string.no_result_return_error), ShadowToast.getTextOfLatestToast());
	}
}
