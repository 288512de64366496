/*
 * Hands each download the web view starts to another app as a view intent for its URL; the user
 * agent, disposition, type and length are not used.
 */
package com.brarario.prohlizec;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public class Website340981DownloadListener implements DownloadListener
{
	private Website340981 activity;
	
	public Website340981DownloadListener(Website340981 activity)
	{
		this.activity = activity;
	}
	
	// Hands the content to another app
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
