/*
 * Builds Main through Robolectric's full launch setup and prints its window's view tree. Each view
 * gets one line with its class name and visibility, and each child is indented two spaces deeper
 * than its parent.
 */
package com.drasatix.NoSeasCorrupto;

import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: runs Main as the launcher does and prints the views on screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	static {
		// This is set in the static initializer so it applies before Main is built, and libGDX
		// then skips loading its native libraries.
		GdxNativesLoader.disableNativesLoading = true;
	}

	@Test
	public void start() {
		print(Robolectric.buildActivity(Main.class).setup().get().getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		System.out.println(indent + view.getClass().getName() + " "
				+ (view.getVisibility() == View.VISIBLE ? "VISIBLE" : view.getVisibility() == View.GONE ? "GONE" : "INVISIBLE"));
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
