/*
 * Robolectric tests that launch each of the four screens. They check the page each screen loads,
 * its handling of an asset page extra, its history after recreation, the refresh item and the back
 * key. Helpers start a screen, find its web view and read the last URL the shadow web view was
 * asked to load. Each test loops over every index, so SCREENS and PAGES must keep the same length
 * and order.
 */
package com.brarario.prohlizec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	/**
	 * Index i pairs with PAGES[i], the page that screen loads on its own.
	 */
	static final List<Class<? extends SherlockActivity>> SCREENS = Arrays.asList(Website340978.class, Website340979.class, Website340980.class, Website340981.class);
	static final String[] PAGES = { "https://www.example.com/", "https://www.example.org/", "https://www.example.net/", "https://www.iana.org/" };
	static final String NAVIGATION_PAGE = "com.brarario.prohlizec.NAVIGATION_PAGE";
	
	// Starts a screen as another screen of the app starts it, with its options menu made
	static ActivityController<? extends SherlockActivity> start(int screen, Intent intent)
	{
		// setup runs create, start, post-create, resume and visible; idling the main looper then
		// runs work posted during start-up.
		ActivityController<? extends SherlockActivity> controller = Robolectric.buildActivity(SCREENS.get(screen), intent).setup();
		ShadowLooper.idleMainLooper();
		return controller;
	}
	
	static WebView webView(Activity screen)
	{
		return (WebView) screen.findViewById(R.id.webView1);
	}
	
	static String url(ActivityController<?> controller)
	{
		return shadowOf(webView((Activity) controller.get())).getLastLoadedUrl();
	}
	
	@Test
	public void start() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Resolves the launcher activity from the manifest rather than naming it, so the check
		// covers the declared entry point.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		
		assertEquals(Website340978.class, screen.getClass());
		assertEquals(PAGES[0], shadowOf(webView(screen)).getLastLoadedUrl());
	}
	
	@Test
	public void eachScreenLoadsItsOwnPage()
	{
		for (int i = 0; i < SCREENS.size(); i++)
			assertEquals(PAGES[i], url(start(i, null)));
	}
	
	@Test
	public void navigationPageLoadsFromAssetsAndEmptyLoadsOwnPage()
	{
		for (int i = 0; i < SCREENS.size(); i++)
		{
			Intent intent = new Intent().putExtra(NAVIGATION_PAGE, "/help.html");
			// The expected path is the asset folder named after the screen class plus the extra,
			// e.g. Website340979/help.html for screen 1.
			assertEquals("file:///android_asset/" + SCREENS.get(i).getSimpleName() + "/help.html", url(start(i, intent)));
			// putExtra overwrites the same key, so here an empty extra must fall back to the
			// screen's own page.
			assertEquals(PAGES[i], url(start(i, intent.putExtra(NAVIGATION_PAGE, ""))));
		}
	}
	
	@Test
	public void recreatedScreenRestoresItsHistory()
	{
		for (int i = 0; i < SCREENS.size(); i++)
		{
			ActivityController<? extends SherlockActivity> controller = start(i, null);
			shadowOf(webView(controller.get())).pushEntryToHistory("https://www.example.com/a");
			shadowOf(webView(controller.get())).pushEntryToHistory("https://www.example.com/b");
			// The last pushed entry still being current after recreation shows the history is
			// saved and restored.
			controller.recreate();
			
			assertTrue(webView(controller.get()).canGoBack());
			assertEquals("https://www.example.com/b", url(controller));
		}
	}
	
	@Test
	public void refreshReloads()
	{
		for (int i = 0; i < SCREENS.size(); i++)
		{
			Activity screen = start(i, null).get();
			assertTrue(shadowOf(screen).clickMenuItem(R.id.refresh));
			assertEquals(1, shadowOf(webView(screen)).getReloadInvocations());
		}
	}
	
	@Test
	public void backGoesBackInHistoryThenCloses()
	{
		for (int i = 0; i < SCREENS.size(); i++)
		{
			Activity screen = start(i, null).get();
			shadowOf(webView(screen)).pushEntryToHistory("https://www.example.com/a");
			shadowOf(webView(screen)).pushEntryToHistory("https://www.example.com/b");
			
			pressBack(screen);
			// With history to go back to, back calls goBack once and leaves the screen open.
			assertEquals(1, shadowOf(webView(screen)).getGoBackInvocations());
			assertFalse(screen.isFinishing());
			
			pressBack(screen);
			// The count staying at 1 while the screen finishes shows the second press closes it
			// instead of going back.
			assertEquals(1, shadowOf(webView(screen)).getGoBackInvocations());
			assertTrue(screen.isFinishing());
		}
	}
	
	private static void pressBack(Activity screen)
	{
		// Sends a full press, down then up, as a hardware key would.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
