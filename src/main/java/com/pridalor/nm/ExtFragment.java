/*
 * Base fragment that sends a local "backKeyIntent" broadcast to onBackPressed, which pops through
 * FragmentUtil only when this is the top fragment. It clears progress on pause and, on resume,
 * acts on a deferred pendingPop and reveals the help button. The receiver lives from onCreateView
 * to onDestroyView. setHelpButton takes the help index from the app role for MainView and from the
 * button's tag for any other view.
 */
package com.pridalor.nm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pridalor.nm.model.Globals;
import com.pridalor.nm.model.Types;
import com.pridalor.nm.util.FragmentUtil;
import com.pridalor.nm.util.HttpUtil;
import com.pridalor.nm.util.Lib;
import com.pridalor.nm.view.MainView;

/**
 * 
 * Base fragment holding the back key handling, progress cleanup and help
 * button setup shared by its subclasses.
 *
 */

public class ExtFragment extends Fragment {
	
	/**
	 * Root view searched for the help button on every resume; it must be set before onResume,
	 * since setHelpButton dereferences it.
	 */
	public View parentView;
	public boolean pendingPop;
	public boolean handleBackBtn;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = super.onCreateView(inflater, container, savedInstanceState);
		pendingPop = false;
		handleBackBtn = true;
		IntentFilter iff = new IntentFilter("backKeyIntent");
		// Paired with the unregister in onDestroyView, so each created view holds one
		// registration; every registered fragment gets the broadcast, and the amITop check lets
		// only the top one pop.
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
		// A pop deferred while paused is handled here; the flag is cleared first so it acts only
		// once.
		if (pendingPop) {
			pendingPop = false;
			Lib.RemoveProgress();
			Lib.ShowErrorAlertDialog(null, false);
		}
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
	 * Unlike onBackPressed, this ignores handleBackBtn, so a subclass that clears that flag can
	 * still pop through this callback.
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
			// MainView picks its help index from the role; other views keep
			// the help index in the button's tag.
			if (this instanceof MainView) {
				if (Globals.appMode == Types.RoleType.DISTRIBUTOR) {
					if (Globals.helpExistsForView(getActivity(), getActivity().getResources().getInteger(R.integer.HELP_MAIN_VIEW))) {
						buttonHelp.setVisibility(View.VISIBLE);
					}
				} else {
					if (Globals.helpExistsForView(getActivity(), getActivity().getResources().getInteger(R.integer.HELP_SUBMAIN_VIEW))) {
						buttonHelp.setVisibility(View.VISIBLE);
					}
				}
			} else {
				Object tag = buttonHelp.getTag();
				if (tag != null) {
					// The tag must hold a decimal integer string such as "7", or parseInt throws
					// NumberFormatException; the button is only ever made visible here, never
					// hidden.
					Integer helpIndex = Integer.parseInt(tag.toString());
					if (Globals.helpExistsForView(getActivity(), helpIndex)) {
						buttonHelp.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}
}
