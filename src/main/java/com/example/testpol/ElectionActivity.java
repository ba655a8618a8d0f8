/*
 * Main screen activity: it places the content layout behind a left sliding menu, registers the
 * device for GCM push messages, creates the section fragments and shows one of them in the root
 * container. Menu taps go through onItemClick to PushSelectedFragment, which swaps fragments using
 * two shared fields, mPreviouslyPushFragment and previousSelectPosition, that must both describe
 * what is on screen. The first launch, tracked in Prefs, starts on the account fragment, and later
 * launches start on the main options fragment. The area callbacks of the main options fragment are
 * forwarded back to it. Analytics sessions open in onStart and close in onStop.
 */
package com.example.testpol;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.quarevex.AccountFragment;
import com.quarevex.FragmentAboutUS;
import com.quarevex.MainScreenOptionsFragment;
import com.quarevex.NewsUpdatesFragment;
import com.quarevex.PartyFragment;
import com.quarevex.PoliticianFragment;
import com.quarevex.ResourceFragment;
import com.fragmentmanager.FragmentHelper;
import com.google.android.gcm.GCMRegistrar;
import com.preferences.Prefs;
import com.tjeannin.apprate.AppRate;
import com.uiutility.UIUtility;
import com.webservices.WebConstants;
import com.midara.politicalpakistan.R;

import java.util.ArrayList;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.samples.CONSTANTS;
import net.simonvt.menudrawer.samples.Item;
import net.simonvt.menudrawer.samples.MenuAdapter;
import net.simonvt.menudrawer.samples.ViewPagerSample;

public class ElectionActivity extends ViewPagerSample implements
		MainScreenOptionsFragment.MainScreenOptionsCallBacks, AdapterView.OnItemClickListener {

	private PoliticianFragment mPoliticianFragment;
	private PartyFragment mPartyFragment;
	private NewsUpdatesFragment mNewsUpdatesFragment;
	private ResourceFragment mResourceFragment;
	private AccountFragment mAccountFragment;
	private FragmentAboutUS mFragmentAboutUS;
	/**
	 * Fragment currently in the root container; each swap passes it as the one to remove, so it
	 * must be updated after every push.
	 */
	private Fragment mPreviouslyPushFragment;
	private MainScreenOptionsFragment mMainScreenOptionsFragment;
	private TextView mHeaderTxt;
	
	/** {@link Prefs} object is used to maintain share preferences */
	private Prefs mPrefs;
	
	/**
	 * Running registration task, or null once it has finished; onDestroy cancels it only while it
	 * is still set.
	 */
	AsyncTask<Void, Void, Void> mRegisterTask;

	private int rootResourceId;

	/**
	 * Menu position of the shown fragment, used to ignore a tap on the item already shown; starts
	 * at 1, and a first launch sets 7, which also stands for the account fragment.
	 */
	private int previousSelectPosition = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		checkNotNull("http://politics.example/index.php/api/device/", "SERVER_URL");
		checkNotNull("GCM_SENDER_ID_PLACEHOLDER", "SENDER_ID");
		// Make sure the device has the proper dependencies.
		GCMRegistrar.checkDevice(getApplicationContext());
		// Make sure the manifest was properly set.
		GCMRegistrar.checkManifest(getApplicationContext());

		// Attaches the drawer and sets the content layout, and this runs before any fragment is
		// pushed below.
		inItSlider();

		// Registered here and unregistered in onDestroy; the two calls must stay paired, because
		// unregisterReceiver throws for a receiver that is not registered.
		registerReceiver(mHandleMessageReceiver, new IntentFilter(
				CommonUtilities.DISPLAY_MESSAGE_ACTION));

		// Get device registration Id
		final String regId = GCMRegistrar.getRegistrationId(getApplicationContext());
		
		if (regId.equals("")) {
			// Registration is not present, register now with GCM
			GCMRegistrar.register(getApplicationContext(), "GCM_SENDER_ID_PLACEHOLDER");
		} else {
			// Device is already registered on GCM
			GCMRegistrar.isRegisteredOnServer(getApplicationContext());
			// Send the key to the server, but not in the UI thread.
			// The task is cancelled in onDestroy().
			registerAndSendRegisteredKeyOnServer(regId);
		}

		// inIt creates mPrefs and sets rootResourceId, and the two fragment init calls create the
		// fragments, so all three must run before the check below reads mPrefs and picks a
		// fragment.
		inIt();
		inItFrag();
		inItFragment();

		/** IsFirstTimeLaunch is used to check whether app is launched first time or not */
		String IsFirstTimeLaunch = mPrefs.getValue("isFirstTimeLaunch", "");
		
		// Launch 1 reads "" and shows Account, storing "true". Every later launch reads "true" or
		// "false", shows the main options and stores "false".
		if(!IsFirstTimeLaunch.equalsIgnoreCase(""))
		{
			/** SetPrevious fragment to MainScreenOptionsFragment*/
			mPreviouslyPushFragment = mMainScreenOptionsFragment;
			
			/** Set first time launch variable to false */
			mPrefs.setValue("isFirstTimeLaunch", "false");
			mPrefs.save();
			
			previousSelectPosition = 1;
		}
		else
		{
			/** Set previous fragment to AccountFragment*/
			mPreviouslyPushFragment = mAccountFragment;

			/** Set first time launch variable to true */
			mPrefs.setValue("isFirstTimeLaunch", "true");
			mPrefs.save();
			previousSelectPosition = 7;
		}

		// Root push of the chosen fragment; later swaps go through pushOnRemoveFragment with
		// mPreviouslyPushFragment as the outgoing one.
		FragmentHelper.pushRootFragment(this, mPreviouslyPushFragment, rootResourceId);

	}

	private void inItFragment() {
		mPoliticianFragment = PoliticianFragment.newInstance();
		mPartyFragment = PartyFragment.newInstance(null);
		mNewsUpdatesFragment = NewsUpdatesFragment.newInstance();
		mResourceFragment = ResourceFragment.newInstance();
		mAccountFragment = AccountFragment.newInstance();
		mFragmentAboutUS =  FragmentAboutUS.newInstance();
	}

	@SuppressLint("ResourceAsColor")
	private void inItSlider() {
		// Drawer sits behind the content on the left and drags the content; the full-screen touch
		// mode lets a swipe anywhere on screen open it.
		mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, net.simonvt.menudrawer.Position.LEFT, MenuDrawer.MENU_DRAG_CONTENT);
		mMenuDrawer.setContentView(R.layout.activity_pol_main);
		mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);

		// Row 0 is the header, so rows 1 to 5 are Elections, Parties, News & Updates, Account and
		// About, matching cases 1 to 5 of PushSelectedFragment.
		List<Object> items = new ArrayList<Object>();
		// Header item
		items.add(new Item("Politics of Pakistan", R.drawable.app_icn));

		items.add(new Item("Elections", 0));
		items.add(new Item("Parties", 0));
		items.add(new Item("News & Updates", 0));
		items.add(new Item("Account", 0));
		items.add(new Item("About", 0));

		mList = new ListView(this);
		mAdapter = new MenuAdapter(items, ElectionActivity.this, mMenuDrawer);
		
		mList.setAdapter(mAdapter);
		mList.setOnItemClickListener(ElectionActivity.this);

		mMenuDrawer.setMenuView(mList);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is stored in a shared static, and the drawer highlights the tapped view
		// even for the header row.
		CONSTANTS.mActivePosition = position;
		mMenuDrawer.setActiveView(view, position);
		Log.i("Position", String.valueOf(position));
		
		// Row 0 is the header, so it neither swaps fragments nor closes the menu.
		if(position != 0)
		{
			PushSelectedFragment(position);
			mMenuDrawer.closeMenu();
		}
	}

	/**
	 * Shows the main options fragment in place of the current one; resetting the position to 1
	 * makes a later Elections tap do nothing.
	 */
	public void navigateToMainScreenOnLogIn()
	{
		/** Set previous fragment to MainScreenOptionsFragment*/
		FragmentHelper.pushOnRemoveFragment(this, mMainScreenOptionsFragment,mPreviouslyPushFragment, rootResourceId);
		mPreviouslyPushFragment = mMainScreenOptionsFragment;
		previousSelectPosition = 1;		
	}
	
	/**
	 * Each case pushes only when the tapped position differs from previousSelectPosition, then
	 * records the new fragment and position. Example: after a first launch (position 7), tapping
	 * Parties (2) replaces the account fragment with the party fragment and stores 2, and tapping
	 * Parties again does nothing. Positions 7 and 8 reuse the account and about fragments, and any
	 * other value falls to default and changes nothing.
	 */
	private void PushSelectedFragment(int position) {
		switch (position) {
		case 1:
			if(previousSelectPosition != 1)
			{
				FragmentHelper.pushOnRemoveFragment(this, mMainScreenOptionsFragment,mPreviouslyPushFragment, rootResourceId);
				mPreviouslyPushFragment = mMainScreenOptionsFragment;
				previousSelectPosition = 1;
			}
			break;
		case 2:
			if(previousSelectPosition !=2)
			{
				FragmentHelper.pushOnRemoveFragment(this, mPartyFragment,mPreviouslyPushFragment, rootResourceId);
				mPreviouslyPushFragment = mPartyFragment;
				previousSelectPosition = 2;
			}
			break;

		case 3:
			if(previousSelectPosition !=3)
			{
				FragmentHelper.pushOnRemoveFragment(this, mNewsUpdatesFragment,mPreviouslyPushFragment, rootResourceId);
				mPreviouslyPushFragment = mNewsUpdatesFragment;
				previousSelectPosition = 3;
			}
			break;

		case 4:
			if(previousSelectPosition !=4)
			{
				FragmentHelper.pushOnRemoveFragment(this, mAccountFragment,mPreviouslyPushFragment, rootResourceId);
				mPreviouslyPushFragment = mAccountFragment;
				previousSelectPosition = 4;
			}
			break;		
			
		case 5:
			if(previousSelectPosition !=5)
			{
				FragmentHelper.pushOnRemoveFragment(this, mFragmentAboutUS,mPreviouslyPushFragment, rootResourceId);
				mPreviouslyPushFragment = mFragmentAboutUS;
				previousSelectPosition = 5;
			}
			break;		
			
		case 7:
			if(previousSelectPosition !=7)
			{
				FragmentHelper.pushOnRemoveFragment(this,  mAccountFragment,mPreviouslyPushFragment, rootResourceId);
				mPreviouslyPushFragment = mAccountFragment;
				previousSelectPosition = 7;
			}
			break;	
		case 8:
			if (previousSelectPosition != 8) {
				FragmentHelper.pushOnRemoveFragment(this, mFragmentAboutUS,mPreviouslyPushFragment, rootResourceId);
				mPreviouslyPushFragment = mFragmentAboutUS;
				previousSelectPosition = 8;
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Register this account/device pair within the server.
	 * 
	 */
	private void registerAndSendRegisteredKeyOnServer(final String regId) {
		// Runs ServerUtilities.register off the UI thread, and a failed server registration undoes
		// the GCM registration.
		mRegisterTask = new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				boolean registered = ServerUtilities.register(
						ElectionActivity.this, regId);
				// Registering with the app server failed, so
				// unregister the device from GCM.
				if (!registered) {
					GCMRegistrar.unregister(ElectionActivity.this);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// Clearing the field tells onDestroy there is nothing left to cancel.
				mRegisterTask = null;
			}

		};
		mRegisterTask.execute(null, null, null);
	}

	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			intent.getExtras().getString(CommonUtilities.EXTRA_MESSAGE);
		}
	};

	private void inIt() {
		rootResourceId = R.id.root_layout_id;
		mPrefs = new Prefs(this);
	}

	private void inItFrag() {
		mMainScreenOptionsFragment = MainScreenOptionsFragment.newInstance();
	}

	/**
	 * Each area callback asks the main options fragment to show the 2013 details for its area key:
	 * national, punjab, sindh, balochistan or kpk.
	 */
	@Override
	public void onNationalAssemblyClk(View mView) {
		mMainScreenOptionsFragment.onPushDetails("2013",
				"national");
	}

	@Override
	public void onPunjabClk(View mView) {
		mMainScreenOptionsFragment.onPushDetails("2013",
				"punjab");
	}

	@Override
	public void onSindhClk(View mView) {
		mMainScreenOptionsFragment.onPushDetails("2013",
				"sindh");
	}

	@Override
	public void onBalochishtanClk(View mView) {
		mMainScreenOptionsFragment.onPushDetails("2013",
				"balochistan");
	}

	@Override
	public void onKhyberPKClk(View mView) {
		mMainScreenOptionsFragment.onPushDetails("2013",
				"kpk");
	}

	/**
	 * Throws NullPointerException with the error_config message naming the setting that is null.
	 */
	private void checkNotNull(Object reference, String name) {
		if (reference == null) {
			throw new NullPointerException(getString(R.string.error_config,
					name));
		}
	}

	@Override
	protected void onStart() {
		FlurryAgent.onStartSession(this, "FLURRY_API_KEY_PLACEHOLDER");
		// Rating prompt configured to need no waiting days and at least two launches, and to stay
		// hidden if the app has crashed.
		new AppRate(this)
        .setMinDaysUntilPrompt(0)
        .setMinLaunchesUntilPrompt(2)
        .setShowIfAppHasCrashed(false)
        .init();
		super.onStart();
	}

	@Override
	protected void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Requests interruption of a registration still running, then drops this receiver and
		// releases the GCMRegistrar's own resources.
		if (mRegisterTask != null) {
			mRegisterTask.cancel(true);
		}
		unregisterReceiver(mHandleMessageReceiver);
		GCMRegistrar.onDestroy(getApplicationContext());
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * Forwards to the application object, which sends the event to both analytics trackers.
	 */
	public void onTrackPageView(String pageViewEvent)
	{
		PoliticalPakistanApplication application = (PoliticalPakistanApplication) getApplication();
		application.onTrackPageView(pageViewEvent);
	}
	
	  /**
	   * Exit prompt: "Yes" sits on the negative button and finishes the activity, "Rate now" opens
	   * the store page for this package, and "Rate later" only dismisses the dialog.
	   */
	  private void showAlertDialog() {
		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Political Pakistan");
			builder.setMessage("Do you want to exit application");
			builder.setIcon(getResources().getDrawable(R.drawable.ic_stat_gcm));
			builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					finish();
				}
			});
			builder.setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getApplicationContext().getPackageName())));
				
				}
			});
			
			builder.setNeutralButton("Rate later", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					
				}
			});
			
			AlertDialog mAlertDialog = builder.create();
			mAlertDialog.show();

	}
	  
	  /**
	   * Each social handler opens its WebConstants address with an ACTION_VIEW intent, and
	   * startActivity throws if no installed app can handle it.
	   */
	  public void onFaceBookClk(View mView) 
		{
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(WebConstants.CANDIDATE_FACEBOOK_PAGE));
				startActivity(i);
			
		}
		
		public void onTwitterClk(View mView)
		{
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(WebConstants.CANDIDATE_TWITTER_LINK));
			startActivity(i);
		}
		
		public void onWebURLClk(View mView)
		{
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(WebConstants.CANDIDATE_WEB_PAGE));
			startActivity(i);
		}
		
		public void onEmailClk(View mView)
		{
			 // Builds a mailto URI with an empty subject parameter, so the mail app opens
			 // addressed but untitled.
			 Intent intent = new Intent(Intent.ACTION_VIEW);
				  Uri data = Uri.parse(
				    "mailto:"+WebConstants.CANDIDATE_EMAIL_ADDRESS + "?subject=" + "");
				  intent.setData(data);
				  startActivity(intent);
		}
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			item.getItemId();
			return super.onOptionsItemSelected(item);
		}
		
		
		  /**
		   * Opens the drawer from a layout button; it is the same menu a swipe reveals.
		   */
		  public void onShowMenu(View mView)
		  {
			  mMenuDrawer.openMenu();
		  }
		  
		  /**
		   * This handler and the ones after it only show a debug toast naming the action.
		   */
		  public void onSocialShare(View mView)
		  {
			UIUtility.showDebugToast(this, "Clicked on Social Share");
		  }
		  
		  public void onElectionCommission(View mView)
		  {
			  UIUtility.showDebugToast(this, "onElectionCommission");
		  }
		  
		  public void onFacebook(View mView)
		  {
			  UIUtility.showDebugToast(this, "onFacebook");
		  }
		  
		  public void onTwitter(View mView)
		  {
			  UIUtility.showDebugToast(this, "onTwitter");
		  }
		  
		  public void onBlogs(View mView)
		  {
			  UIUtility.showDebugToast(this, "onBlogs");
		  }
		  
		  public void onNewsChannels(View mView)
		  {
			  UIUtility.showDebugToast(this, "onNewsChannels");
		  }

		  public void onNewsPaper(View mView)
		  {
			  UIUtility.showDebugToast(this, "onNewsPaper");
		  }

}
