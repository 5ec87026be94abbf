/*
 * Static helpers that inspect and pop the fragment stack of MainActivity.instance, so they work
 * only after MainActivity.onCreate has set it.
 */
package com.pridalor.nm.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.pridalor.nm.MainActivity;

public class FragmentUtil {
	
	public static boolean amITop(Fragment fragment) {
		return MainActivity.instance.getSupportFragmentManager().findFragmentById(android.R.id.content) == fragment;
	}
	
	/**
	 * Pops the top screen; with nothing to pop, closes the activity.
	 */
	public static void remove() {
		FragmentManager fm = MainActivity.instance.getSupportFragmentManager();
		// An empty back stack leaves only the root screen, so back closes the app.
		if (fm.getBackStackEntryCount() > 0) {
			fm.popBackStack();
		} else {
			MainActivity.instance.finish();
		}
	}
}
