/*
 * Drives Main under Robolectric to check the layout of the game view and banner, and how showAds
 * and reloadAd change the banner. It also checks that the game reaches the activity through its
 * handler, the share and info menu actions, and that the banner is destroyed on teardown. Each
 * test starts from a freshly set-up activity.
 */
package com.drasatix.NoSeasCorrupto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.drasatix.TweenAccessors.Value;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	static {
		// This is set before any activity is built, so libGDX skips loading its native libraries
		// during the test run.
		GdxNativesLoader.disableNativesLoading = true;
	}

	private ActivityController<Main> controller;
	private Main main;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume, so every test begins with
		// the layout already built.
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
	}

	/**
	 * Runs every task queued on the main looper. Tests call it after showAds and reloadAd so any
	 * work those calls post to the UI thread has finished before the views are read.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The banner is the layout's last child, pinned to its bottom. */
	private void assertBannerShown() {
		// As the last child, the banner draws over the game view, and the ALIGN_PARENT_BOTTOM rule
		// pins it to the bottom edge.
		ViewGroup layout = (ViewGroup) main.adView.getParent();
		assertSame(main.adView, layout.getChildAt(layout.getChildCount() - 1));
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) main.adView.getLayoutParams())
				.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
	}

	@Test
	public void startShowsGameUnderBanner() {
		assertBannerShown();
		View game = ((ViewGroup) main.adView.getParent()).getChildAt(0);
		assertTrue(game instanceof GLSurfaceView);
		assertTrue(game.getKeepScreenOn());
		assertTrue(main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
	}

	@Test
	public void showAdsHidesAndShowsBanner() {
		main.showAds(false);
		idle();
		assertEquals(View.GONE, main.adView.getVisibility());
		main.showAds(true);
		idle();
		assertEquals(View.VISIBLE, main.adView.getVisibility());
	}

	@Test
	public void reloadPutsNewBannerInPlace() {
		AdView old = main.adView;
		main.reloadAd();
		idle();
		assertNotSame(old, main.adView);
		assertNull(old.getParent());
		assertBannerShown();
		// Hiding after a reload checks that showAds acts on the new banner held in the field, not
		// on the old one.
		main.showAds(false);
		idle();
		assertEquals(View.GONE, main.adView.getVisibility());
	}

	@Test
	public void gameAsksThroughHandler() {
		NoSeasCorrupto game = (NoSeasCorrupto) main.getApplicationListener();
		// Hiding first gives the check after create meaning: otherwise the banner is already
		// visible and the assertion passes even if create does nothing.
		main.showAds(false);
		idle();
		game.create();
		idle();
		assertEquals(View.VISIBLE, main.adView.getVisibility());
		AdView old = main.adView;
		game.resume();
		idle();
		assertNotSame(old, main.adView);
	}

	@Test
	public void menuSharesAndShowsInfo() {
		RoboMenu menu = new RoboMenu(main);
		assertTrue(main.onCreateOptionsMenu(menu));
		assertEquals("Compartir", menu.findItem(R.id.MnuOpc1).getTitle());
		assertEquals("Info", menu.findItem(R.id.MnuOpc2).getTitle());

		assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.MnuOpc1)));
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Compartir No Seas Corrupto", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Descárgate #NoSeasCorrupto"));

		assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.MnuOpc2)));
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Info", shadowOf(info).getTitle());
		assertEquals("No Seas Corrupto. Aplicación desarrollada por Jaime Ortega.", shadowOf(info).getMessage());
		// Clicking the positive button dismisses the dialog once the looper has drained.
		info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(info.isShowing());

		// An item that matches neither menu id goes unhandled, so the call returns false.
		assertFalse(main.onOptionsItemSelected(new RoboMenuItem()));
	}

	@Test
	public void destroyDestroysBanner() {
		// A one-element array lets the anonymous subclass record the call, because a captured
		// local must be effectively final.
		boolean[] destroyed = {false};
		main.adView = new AdView(main, AdSize.BANNER, "") {
			@Override
			public void destroy() {
				destroyed[0] = true;
			}
		};
		// Tearing down the activity must destroy whichever banner the field holds at that moment.
		controller.destroy();
		assertTrue(destroyed[0]);
	}

	@Test
	public void valueReadsOneUntilSet() {
		// A new Value reads exactly 1.0 before any set, and a delta of 0 demands exact equality.
		Value value = new Value();
		assertEquals(1.0f, value.getValue(), 0);
		value.setValue(0.5f);
		assertEquals(0.5f, value.getValue(), 0);
	}
}
