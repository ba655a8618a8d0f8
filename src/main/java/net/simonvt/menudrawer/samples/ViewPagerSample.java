/*
 * Declares the drawer, its menu adapter and its list as protected fields and sets none of them, so
 * all three start null.
 */
package net.simonvt.menudrawer.samples;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import net.simonvt.menudrawer.MenuDrawer;

/**
 * An activity with a slide menu: the drawer, and the list of menu rows in it.
 */
public class ViewPagerSample extends FragmentActivity {

	protected MenuDrawer mMenuDrawer;
	protected MenuAdapter mAdapter;
	protected ListView mList;
}
