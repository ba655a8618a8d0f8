/*
 * Wraps the support fragment manager's transactions so screens can place, swap and stack fragments
 * in a container, and can show or dismiss dialogs without adding them twice.
 */
package com.fragmentmanager;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * The fragment transactions the screens use.
 */
public class FragmentHelper {

	/** Shows fragment as the first one in containerId. */
	public static void pushRootFragment(FragmentActivity activity, Fragment fragment, int containerId) {
		// replace drops every fragment in the container and puts nothing on the back stack, so
		// Back from here leaves the activity.
		activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
	}

	/** Swaps oldFragment for newFragment in containerId, off the back stack. */
	public static void pushOnRemoveFragment(FragmentActivity activity, Fragment newFragment, Fragment oldFragment, int containerId) {
		activity.getSupportFragmentManager().beginTransaction().remove(oldFragment).add(containerId, newFragment).commit();
	}

	/** Adds fragment on top of containerId; Back removes it again. */
	public static void openNewFragment(FragmentActivity activity, Fragment fragment, int containerId) {
		// The unnamed back-stack entry lets Back undo just this add and bring back what lay
		// beneath.
		activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment).addToBackStack(null).commit();
	}

	public static void showDialogFragment(FragmentActivity activity, DialogFragment dialog, String tag) {
		// isAdded stops a second show of the same instance, which would otherwise try to add it
		// again.
		if (!dialog.isAdded()) {
			dialog.show(activity.getSupportFragmentManager(), tag);
		}
	}

	public static void removeDialogFragment(DialogFragment dialog) {
		if (dialog.isAdded()) {
			dialog.dismiss();
		}
	}
}
