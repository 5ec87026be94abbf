/*
 * List-fragment version of the same pattern: a local "backKeyIntent" broadcast triggers
 * onBackPressed, which pops through FragmentUtil only for the top fragment. Progress is cleared on
 * pause, and a deferred pendingPop is handled on resume. The help button is shown when the index
 * in its tag has help.
 */
package com.pridalor.nm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pridalor.nm.model.Globals;
import com.pridalor.nm.util.FragmentUtil;
import com.pridalor.nm.util.HttpUtil;
import com.pridalor.nm.util.Lib;

/**
 * 
 * Base list fragment holding the back key handling, progress cleanup and
 * help button setup shared by its subclasses.
 *
 */

public class ExtListFragment extends ListFragment {
	
	public View parentView;
	public boolean pendingPop;
	public boolean handleBackBtn;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = super.onCreateView(inflater, container, savedInstanceState);
		pendingPop = false;
		handleBackBtn = true;
		IntentFilter iff = new IntentFilter("backKeyIntent");
		// Registered here and removed in onDestroyView, so the receiver lives exactly as long as
		// the view.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(onBackKeyPress, iff);
		return v;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(onBackKeyPress);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		HttpUtil.init();
		if (pendingPop) {
			pendingPop = false;
			Lib.RemoveProgress();
			Lib.ShowErrorAlertDialog(null, false);
		}
		// parentView must be assigned before this runs, since setHelpButton calls findViewById on
		// it.
		setHelpButton(parentView);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Lib.RemoveProgress();
	}
	
	// --------------------------------------------------------------------
	
	public void onBackPressed() {
		if (handleBackBtn && FragmentUtil.amITop(this)) {
			FragmentUtil.remove();
		}
	}
	
	/**
	 * Pops regardless of handleBackBtn, unlike onBackPressed.
	 */
	public void backBtnCB() {
		if (FragmentUtil.amITop(this)) {
			FragmentUtil.remove();
		}
	}
	
	private BroadcastReceiver onBackKeyPress = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			onBackPressed();
		}
	};
	
	public void setHelpButton(View view) {
		ImageView buttonHelp = view.findViewById(R.id.ButtonHelp);
		if (buttonHelp != null) {
			Object tag = buttonHelp.getTag();
			if (tag != null) {
				// The tag must parse as a decimal integer, for example "12"; otherwise parseInt
				// throws NumberFormatException.
				Integer helpIndex = Integer.parseInt(tag.toString());
				if (Globals.helpExistsForView(getActivity(), helpIndex)) {
					buttonHelp.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
