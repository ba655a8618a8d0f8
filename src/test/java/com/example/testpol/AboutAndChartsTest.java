/*
 * Robolectric tests that drive the home screen as a user would. They open About from the menu and
 * check the intents its buttons start, walk the chart list from its link rows to the pie chart and
 * its share intent, and check that the chart button does nothing offline. Each test starts from
 * reset state with a launched home activity and reads started intents off the activity's shadow.
 */
package com.example.testpol;

import static com.example.testpol.AppTestSupport.menuList;
import static com.example.testpol.AppTestSupport.nextActivity;
import static com.example.testpol.AppTestSupport.tapRow;
import static com.example.testpol.AppTestSupport.text;
import static com.example.testpol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.midara.politicalpakistan.R;
import com.quarevex.PIEChartFragment;

import net.kenyang.piechart.PieChart;
import net.kenyang.piechart.PieObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** About, and the voter statistics from the chart list to the pie chart. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndChartsTest {

	private ElectionActivity mMain;

	@Before
	public void setUp() throws Exception {
		AppTestSupport.reset();
		mMain = AppTestSupport.launchMain();
	}

	private Intent nextIntent() {
		// Takes the next intent the activity started, or null when there is none, so each call
		// checks a newer start.
		return shadowOf(mMain).getNextStartedActivity();
	}

	@Test
	public void aboutOpensTwitterAndFacebookThroughAChooserAndWritesFeedback() {
		// Row 5 of the menu opens About, which the header text confirms.
		tapRow(menuList(mMain), 5);
		AppTestSupport.idle();
		assertEquals(mMain.getString(R.string.about), text(mMain.getWindow().getDecorView(), R.id.header_txt_id));
		mMain.findViewById(R.id.twitter).performClick();
		Intent chooser = nextIntent();
		// Twitter and Facebook go out through a chooser, so their link sits in the wrapped
		// intent's data; feedback starts its mailto intent directly.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("https://twitter.com/example_page", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
		mMain.findViewById(R.id.facebook).performClick();
		assertEquals("https://www.facebook.com/example.page", ((Intent) nextIntent().getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
		mMain.findViewById(R.id.feedback).performClick();
		assertEquals("mailto:info@feedback.example?subject=", nextIntent().getDataString());
	}

	@Test
	public void theChartListOpensItsLinksAndAPieChartOfTheDataSet() throws Exception {
		mMain.findViewById(R.id.piechart_btn).performClick();
		ChartActivity charts = nextActivity(mMain, ChartActivity.class);
		ListView list = (ListView) charts.findViewById(R.id.list_id);
		// The chart list reply gives three rows: two open links and the third opens the pie chart.
		assertEquals(3, list.getCount());
		// Building the row view directly reads its title without any scrolling or tapping.
		assertEquals("Voter list (PDF)", text(list.getAdapter().getView(1, null, list), R.id.header_txt_id));
		tapRow(list, 0);
		assertEquals("http://results.example/2013", shadowOf(charts).getNextStartedActivity().getDataString());
		tapRow(list, 1);
		assertEquals("http://results.example/2013/voters.pdf", shadowOf(charts).getNextStartedActivity().getDataString());

		tapRow(list, 2);
		// The pie fragment shows up after its data set is fetched off the main thread, so the test
		// waits for it rather than checking right away.
		waitFor(() -> charts.getSupportFragmentManager().findFragmentById(R.id.super_containerid) instanceof PIEChartFragment);
		Fragment pie = charts.getSupportFragmentManager().findFragmentById(R.id.super_containerid);
		// The slices sit in PieChart's private mPieObjects field, so reflection reads them off the
		// chart view.
		Field slices = PieChart.class.getDeclaredField("mPieObjects");
		slices.setAccessible(true);
		List<PieObject> objects = (List<PieObject>) slices.get(pie.getView().findViewById(R.id.chart));
		assertEquals(2, objects.size());
		// Each slice is its value's share of the total: 37.0 + 48.6 = 85.6, so about 43.2 and 56.8
		// percent, with the first slice in the female colour.
		assertEquals(37.0f / 85.6f * 100, objects.get(0).getPercent(), 0.01f);
		assertEquals(charts.getString(R.string.female_color), objects.get(0).getColor());
		assertEquals(48.6f / 85.6f * 100, objects.get(1).getPercent(), 0.01f);
		assertEquals(charts.getString(R.string.male_color), objects.get(1).getColor());

		// A view made again, as on the way back from the back stack, shows the same shares.
		charts.getSupportFragmentManager().beginTransaction().detach(pie).commit();
		// commit only schedules the detach; running it now destroys the view before attach builds
		// a new one.
		charts.getSupportFragmentManager().executePendingTransactions();
		charts.getSupportFragmentManager().beginTransaction().attach(pie).commit();
		charts.getSupportFragmentManager().executePendingTransactions();
		objects = (List<PieObject>) slices.get(pie.getView().findViewById(R.id.chart));
		assertEquals(37.0f / 85.6f * 100, objects.get(0).getPercent(), 0.01f);

		// Runs the main-looper work that is due within the next 100 ms before the share button is
		// tapped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		pie.getView().findViewById(R.id.share).performClick();
		// The share also goes through a chooser, and the wrapped send intent carries a JPEG
		// stream.
		Intent share = shadowOf(charts).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

		// A gallery that can't store the picture leaves the share with its text alone.
		Robolectric.setupContentProvider(FullGallery.class, MediaStore.AUTHORITY);
		// The provider just registered under MediaStore's authority receives this share's picture
		// in place of the default gallery.
		pie.getView().findViewById(R.id.share).performClick();
		share = shadowOf(charts).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(charts.getString(R.string.google_play_link)));
	}

	/** A gallery that takes the entry but can't store the picture: it has no file to write to. */
	public static class FullGallery extends ContentProvider {
		public boolean onCreate() { return true; }
		/**
		 * insert hands back an entry Uri, so the gallery step looks successful until the picture
		 * has to be written.
		 */
		public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "1"); }
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
		public String getType(Uri uri) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void theChartButtonOfflineShowsTheNetworkMessage() {
		// The connection is dropped before the tap, so the button's network check finds none.
		AppTestSupport.goOffline(mMain);
		mMain.findViewById(R.id.piechart_btn).performClick();
		AppTestSupport.idle();
		assertEquals(mMain.getString(R.string.network_connectivity_problem), ShadowToast.getTextOfLatestToast());
		assertNull(nextIntent());
	}
}
