package com.pridalor.nm.model;

import android.content.Context;

import com.pridalor.nm.R;

public class Globals {
	
	/**
	 * The role the app runs in; null until the app knows it.
	 */
	public static Types.RoleType appMode;
	
	/**
	 * Help exists when R.array.help_texts holds a non-empty item at helpIndex.
	 */
	public static boolean helpExistsForView(Context context, int helpIndex) {
		String[] helpTexts = context.getResources().getStringArray(R.array.help_texts);
		return helpIndex >= 0 && helpIndex < helpTexts.length && helpTexts[helpIndex].length() > 0;
	}
}
