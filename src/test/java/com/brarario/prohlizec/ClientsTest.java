/*
 * Robolectric tests for the per-screen web clients, reached through each started screen's shadow
 * web view. They check that progress follows page start and finish even when a page starts before
 * the menu exists, and that a load error ends progress and shows the load-error dialog. They also
 * check that downloads become view intents and that geolocation prompts get no for an answer, with
 * nothing remembered.
 */
package com.brarario.prohlizec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClientsTest
{
	private static boolean showsProgress(Activity screen)
	{
		// Finding a ProgressBar under the refresh item's id means progress is showing.
		return screen.getWindow().getDecorView().findViewById(R.id.refresh) instanceof ProgressBar;
	}
	
	@Test
	public void progressShowsWhileThePageLoads()
	{
		for (Class<? extends SherlockActivity> screenClass : AppTest.SCREENS)
		{
			// the page starts before the menu is made
			ActivityController<? extends SherlockActivity> controller = Robolectric.buildActivity(screenClass).create();
			WebView webView = AppTest.webView(controller.get());
			WebViewClient client = shadowOf(webView).getWebViewClient();
			// The page starts before any menu exists; the assertion below needs the menu made
			// afterwards to still show progress.
			client.onPageStarted(webView, AppTest.PAGES[0], null);
			// Finishes the lifecycle by hand, as setup would, so the menu is made after the page
			// started.
			controller.start().postCreate(null).resume().visible();
			ShadowLooper.idleMainLooper();
			
			assertTrue(showsProgress(controller.get()));
			
			client.onPageFinished(webView, AppTest.PAGES[0]);
			assertFalse(showsProgress(controller.get()));
			// A second start after finishing shows progress again on the menu that now exists.
			client.onPageStarted(webView, AppTest.PAGES[0], null);
			assertTrue(showsProgress(controller.get()));
		}
	}
	
	@Test
	public void loadErrorEndsProgressAndShowsDialog()
	{
		for (int i = 0; i < AppTest.SCREENS.size(); i++)
		{
			Activity screen = AppTest.start(i, null).get();
			WebView webView = AppTest.webView(screen);
			WebViewClient client = shadowOf(webView).getWebViewClient();
			client.onPageStarted(webView, AppTest.PAGES[i], null);
			client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", AppTest.PAGES[i]);
			
			assertFalse(showsProgress(screen));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(screen.getString(R.string.load_error), shadowOf(dialog).getMessage().toString());
			// OK has no listener of its own but still dismisses; idling lets the dismissal run.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			assertFalse(dialog.isShowing());
		}
	}
	
	@Test
	public void downloadIsHandedToAnotherApp()
	{
		for (int i = 0; i < AppTest.SCREENS.size(); i++)
		{
			Activity screen = AppTest.start(i, null).get();
			String url = "https://www.example.com/file.zip";
			// Only the URL matters; the agent, disposition, type and length values are arbitrary.
			shadowOf(AppTest.webView(screen)).getDownloadListener().onDownloadStart(url, "agent", "attachment", "application/zip", 10);
			
			Intent started = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(url, started.getDataString());
		}
	}
	
	@Test
	public void geolocationIsRefusedNotRemembered()
	{
		for (int i = 0; i < AppTest.SCREENS.size(); i++)
		{
			Activity screen = AppTest.start(i, null).get();
			final List<Object> answer = new ArrayList<Object>();
			// The lambda stands in for the callback and records its three arguments in order.
			shadowOf(AppTest.webView(screen)).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://www.example.com", (origin, allow, retain) -> {
				answer.add(origin);
				answer.add(allow);
				answer.add(retain);
			});
			
			// A no to allow shows that a fresh screen's geolocationEnabled is false; a no to
			// retain means the answer is not kept.
			assertEquals(List.of("https://www.example.com", false, false), answer);
		}
	}
}
