/*
 * Checks the start of PhoneGap. An advert overlay is shown first and recorded in the login
 * preferences, then the web page loads with PhoneGapZhuiPlugin registered. pageLoaded counts the
 * page as loaded once the web view exists and its shadow records a loaded URL. The tests either
 * advance the main looper or touch the advert to get past it.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.ModulePage;

public class PhoneGapTest extends AppTestBase {

	/**
	 * Each open passes the relative url /page/gap, and the loaded URL asserted later is that path
	 * on the test server.
	 */
	private static PhoneGap open() {
		return Robolectric.buildActivity(PhoneGap.class, new Intent().putExtra("url", "/page/gap"))
				.setup().get();
	}

	private static boolean pageLoaded(PhoneGap gap) {
		return PhoneGap.getWebView(gap) != null
				&& shadowOf(PhoneGap.getWebView(gap)).getLastLoadedUrl() != null;
	}

	@Test
	public void theAdvertShowsForItsTimeThenThePageLoadsWithThePlugin() throws Exception {
		PhoneGap gap = open();
		waitFor(() -> PhoneGap.isAdvShowing(gap));
		assertTrue(PhoneGap.getAdvImage(gap).getDrawable() != null);
		// The advert stores a value under LastAdvPopupDate, and the test checks only that it
		// starts with 20.
		waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
				.getString("LastAdvPopupDate", "").startsWith("20"));
		// Idling the main looper for four seconds lets the advert's time run out, after which the
		// overlay hides and the page loads.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		waitFor(() -> pageLoaded(gap));
		assertEquals(View.GONE, PhoneGap.getAdvLayout(gap).getVisibility());
		assertEquals("http://127.0.0.1:18080/page/gap",
				shadowOf(PhoneGap.getWebView(gap)).getLastLoadedUrl());
		assertTrue(PhoneGap.getWebView(gap).pluginManager.getPlugin("PhoneGapZhuiPlugin")
				instanceof PhoneGapZhuiPlugin);

		// Calling openAction through the plugin manager with an ActionType 120 payload starts the
		// about page, as a native action would.
		PhoneGap.getWebView(gap).pluginManager.exec("PhoneGapZhuiPlugin", "openAction", "c1",
				"[{\"ActionType\":120,\"ApiUrl\":\"/content/ModulePage.aspx\",\"ActionParam\":\"Page=about\"}]");
		assertEquals("About", ((ModulePage) waitForStarted(gap).getSerializableExtra("ModulePage")).title);

		// With the advert value already stored, a second open skips the advert, so its layout is
		// never set and getAdvLayout returns null.
		PhoneGap again = open();
		waitFor(() -> pageLoaded(again));
		assertNull(PhoneGap.getAdvLayout(again));
	}

	@Test
	public void aTouchClosesTheAdvertAndATapOnItsImageOpensItsLink() {
		PhoneGap gap = open();
		waitFor(() -> PhoneGap.isAdvShowing(gap));
		click(PhoneGap.getAdvImage(gap));
		assertEquals(View.GONE, PhoneGap.getAdvLayout(gap).getVisibility());
		assertEquals("About", ((ModulePage) waitForStarted(gap).getSerializableExtra("ModulePage")).title);
		waitFor(() -> pageLoaded(gap));

		// Clearing the login preferences removes the stored advert value, so the next open shows
		// the advert again, and a down touch on its layout hides it.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().clear().commit();
		PhoneGap touched = open();
		waitFor(() -> PhoneGap.isAdvShowing(touched));
		PhoneGap.getAdvLayout(touched).dispatchTouchEvent(MotionEvent.obtain(0,
				SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.GONE, PhoneGap.getAdvLayout(touched).getVisibility());
		waitFor(() -> pageLoaded(touched));
	}
}
