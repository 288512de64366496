/*
 * Keeps the screen's loading state in step with the web view: a started page sets loadingFlag and
 * showProgressOnMenu and shows progress, and a finished page clears both and hides it.
 */
package com.brarario.prohlizec;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Website340978ViewClient extends WebViewClient
{
	private Website340978 activity;
	
	public Website340978ViewClient(Website340978 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		activity.loadingFlag = true;
		activity.showProgressOnMenu = true;
		activity.showProgress();
	}
	
	@Override
	public void onPageFinished(WebView view, String url)
	{
		activity.loadingFlag = false;
		activity.showProgressOnMenu = false;
		activity.hideProgress();
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		// Runs the finish steps first, so progress stops before dialog 0 opens.
		onPageFinished(view, failingUrl);
		activity.showDialog(0);
	}
}
