/*
 * Inflates the main_view layout for the launcher's first screen and keeps it in parentView, the
 * field the ExtFragment superclass holds.
 */
package com.pridalor.nm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalor.nm.ExtFragment;
import com.pridalor.nm.R;

public class MainView extends ExtFragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The superclass result is discarded; this layout replaces it.
		parentView = inflater.inflate(R.layout.main_view, container, false);
		return parentView;
	}
}
