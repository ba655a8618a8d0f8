/*
 * Shows the splash layout and tells its host activity when about 1.5 seconds have passed. onAttach
 * casts the activity to SplashScreenCallBacks. The first onResume starts a background thread that
 * sleeps and then calls onFinish, and onCounterStart is called on the resuming thread just after
 * that thread starts. The tracked page name is the plain class name with no leading slash.
 */
package com.quarevex;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.log.logcat.UtilityLogCat;
import com.midara.politicalpakistan.R;

public class SplashScreenFragment extends BaseFragment
{
    /**
     * The log TAG for {@link SplashScreenFragment}
     */
    private static final String					TAG	= SplashScreenFragment.class.getSimpleName();
    /**
     * Set in onAttach. It stays null if the host activity does not implement the interface,
     * because the failed cast is only logged.
     */
    private SplashScreenCallBacks				mSplashScreenCallBacks 	= null;
    /**
     * Non-null once the timer thread has been created; onResume checks this to start it only once
     * per fragment instance.
     */
    private Thread								mSplashThread			= null;
    
	@Override
	public void onStart() 
	{
		super.onTrackPageView(SplashScreenFragment.class.getSimpleName());
		super.onStart();
	}
    
    public static SplashScreenFragment newInstance()
    {
        SplashScreenFragment mFragment = new SplashScreenFragment();
        return mFragment;
    }
    
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach( activity );
        try
        {
            mSplashScreenCallBacks = (SplashScreenCallBacks) activity;
        }
        catch (ClassCastException e)
        {
            UtilityLogCat.LogCatError(TAG, e.toString());
            e.printStackTrace( );
        }
        catch (Exception e)
        {
            UtilityLogCat.LogCatError(TAG, e.toString());
            e.printStackTrace( );
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mView = inflater.inflate( R.layout.fragment_splashscreen, container, false );
        return mView;
    }
    
    @Override
    public void onResume()
    {
        super.onResume( );
        // Only the first resume starts the timer, so onFinish runs once.
        if (mSplashThread == null)
        {
            inItAndStartThread( );
        }
    }

    private void inItAndStartThread()
    {
        mSplashThread = new Thread(new Runnable()
        {

            @Override
            public void run()
            {
                synchronized (this)
                {
                    try
                    {
                        // A 1500 ms wait. An interrupt only ends it early, and onFinish still runs
                        // after it.
                        Thread.sleep(1500);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace( );
                    }
                    
                    // Runs on the background thread, so the activity receives onFinish off the
                    // main thread.
                    mSplashScreenCallBacks.onFinish( );
                }
            }
        
        });
        mSplashThread.start( );
        mSplashScreenCallBacks.onCounterStart( );
    }
    
    /**
     * The Callbacks for {@link SplashScreenFragment}
     */
    public interface SplashScreenCallBacks
    {
        public void onProgress(int progress);
        /**
         * Called once, from the splash thread, after the wait.
         */
        public void onFinish();        
        /**
         * Called from inItAndStartThread on the thread that ran onResume, right after the splash
         * thread is started.
         */
        public void onCounterStart();        
    }
}
