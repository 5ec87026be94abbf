/*
 * Robolectric tests that drive MainActivity through its back key, help buttons and pause/resume,
 * checking which fragment tops android.R.id.content and which dialogs show. Screens are pushed
 * with push(), and idle() runs after each step because commits and local broadcasts only land once
 * queued main-looper work runs.
 */
package com.pridalor.nm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.pridalor.nm.model.Globals;
import com.pridalor.nm.model.Types;
import com.pridalor.nm.util.Lib;
import com.pridalor.nm.view.MainView;

import java.net.CookieHandler;
import java.net.CookieManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	ActivityController<MainActivity> controller;
	MainActivity activity;
	
	@Before
	public void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle();
	}
	
	/**
	 * Runs every task queued on the paused main looper, so transactions and the backKeyIntent
	 * broadcast are handled before asserting.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	Fragment top() {
		return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}
	
	/** A hidden ButtonHelp whose tag holds helpTag. */
	ImageView helpButton(String helpTag) {
		ImageView button = new ImageView(activity);
		button.setId(R.id.ButtonHelp);
		button.setTag(helpTag);
		button.setVisibility(View.GONE);
		return button;
	}
	
	ExtFragment screen(String helpTag) {
		ExtFragment screen = new ExtFragment();
		// The hidden button is the screen's whole root view, so parentView's visibility is the
		// help button's, and VISIBLE can only come from the fragment's help check.
		screen.parentView = helpButton(helpTag);
		return push(screen);
	}
	
	ExtListFragment listScreen(String helpTag) {
		ExtListFragment screen = new ExtListFragment();
		screen.parentView = helpButton(helpTag);
		return push(screen);
	}
	
	<F extends Fragment> F push(F screen) {
		// Each push adds one back-stack entry, so one back() pops it.
		activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, screen).addToBackStack(null).commit();
		idle();
		return screen;
	}
	
	void back() {
		activity.onBackPressed();
		idle();
	}
	
	@Test
	public void startShowsMainView() {
		assertTrue(top() instanceof MainView);
		assertNotNull(activity.findViewById(R.id.ButtonHelp));
	}
	
	@Test
	public void backKeyRemovesTopScreenUnlessHandleBackBtnIsFalse() {
		// Stack after four pushes: MainView, screen, list, two plain screens; two backs expose
		// list, a third exposes screen.
		ExtFragment screen = screen(null);
		ExtListFragment list = listScreen(null);
		screen(null);
		screen(null);
		back();
		back();
		assertSame(list, top());
		back();
		assertSame(screen, top());
		screen.handleBackBtn = false;
		back();
		assertSame(screen, top());
		screen.handleBackBtn = true;
		back();
		assertTrue(top() instanceof MainView);
		// The back stack is now empty, so back finishes the activity instead of popping.
		back();
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void backBtnCBRemovesTopScreenEvenWhenHandleBackBtnIsFalse() {
		ExtFragment screen = screen(null);
		ExtListFragment list = listScreen(null);
		list.handleBackBtn = false;
		list.backBtnCB();
		idle();
		screen.handleBackBtn = false;
		screen.backBtnCB();
		idle();
		assertTrue(top() instanceof MainView);
	}
	
	@Test
	public void mainViewHelpButtonShowsForEitherRole() {
		for (Types.RoleType role : new Types.RoleType[] { null, Types.RoleType.DISTRIBUTOR }) {
			Globals.appMode = role;
			// start() rebuilds the activity so MainView is created under the role just set.
			start();
			assertEquals(View.VISIBLE, activity.findViewById(R.id.ButtonHelp).getVisibility());
		}
	}
	
	@Test
	public void helpButtonShowsOnlyWhereTagIndexHasHelp() {
		// Tags index R.array.help_texts; the test expects help at 1 and 0 but none at 2.
		assertEquals(View.VISIBLE, screen("1").parentView.getVisibility());
		assertEquals(View.GONE, screen("2").parentView.getVisibility());
		assertEquals(View.VISIBLE, listScreen("0").parentView.getVisibility());
		assertEquals(View.GONE, listScreen("2").parentView.getVisibility());
	}
	
	@Test
	public void pauseRemovesProgressAndResumeShowsPendingPopErrorOnce() {
		ProgressDialog progress = Lib.progress = new ProgressDialog(activity);
		progress.show();
		controller.pause();
		assertFalse(progress.isShowing());
		
		MainView main = (MainView) top();
		main.pendingPop = true;
		// Clearing the default handler lets the later instanceof check show that resume installs a
		// new CookieManager.
		CookieHandler.setDefault(null);
		controller.resume();
		idle();
		assertFalse(main.pendingPop);
		assertTrue(CookieHandler.getDefault() instanceof CookieManager);
		// A null message makes Lib.ShowErrorAlertDialog use general_error, the text expected here.
		assertEquals(activity.getString(R.string.general_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// With pendingPop now false, a second pause and resume must add no dialog.
		int shown = ShadowDialog.getShownDialogs().size();
		controller.pause().resume();
		idle();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}
}
