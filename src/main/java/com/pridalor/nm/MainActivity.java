package com.pridalor.nm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import com.pridalor.nm.view.MainView;

/**
 * 
 * Launcher activity hosting the app's fragments, MainView first.
 *
 */

public class MainActivity extends FragmentActivity {
	
	/**
	 * The running activity, read by FragmentUtil and Lib.
	 */
	public static MainActivity instance;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainView()).commit();
		}
	}
	
	@Override
	public void onBackPressed() {
		// The top ExtFragment / ExtListFragment acts on it.
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("backKeyIntent"));
	}
}
