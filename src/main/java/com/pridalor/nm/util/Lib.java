package com.pridalor.nm.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.pridalor.nm.MainActivity;
import com.pridalor.nm.R;

public class Lib {
	
	/**
	 * The one progress dialog the app shows, if any.
	 */
	public static ProgressDialog progress;
	
	public static void RemoveProgress() {
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
		progress = null;
	}
	
	/**
	 * A null message shows the app's general error text.
	 */
	public static void ShowErrorAlertDialog(String message, boolean cancelable) {
		MainActivity activity = MainActivity.instance;
		new AlertDialog.Builder(activity)
				.setMessage(message != null ? message : activity.getString(R.string.general_error))
				.setCancelable(cancelable)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
