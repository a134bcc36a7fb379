/*
 * Follows the app's launch chain as a user would see it. The loop goes from screen to screen until
 * one starts no other, then prints the last screen's class name and its visible text.
 */
package com.alibaba.android.aliexpress;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the launcher activity against the stub server, follows
 * the screens it opens until the app settles, and prints the screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

	@Test
	public void start() throws Exception {
		AppTestSupport.startServer();
		Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
		while (true) {
			final Activity current = screen;
			try {
				// An AssertionError from settle is taken to mean the current screen starts nothing
				// more. It therefore ends the loop instead of failing the test.
				AppTestSupport.settle(() -> shadowOf(current).peekNextStartedActivity() != null);
			} catch (AssertionError settled) {
				break;
			}
			screen = AppTestSupport.followStart(current);
		}
		System.out.println("== " + screen.getClass().getSimpleName());
		System.out.print(AppTestSupport.screenText(screen.getWindow().getDecorView()));
	}
}
