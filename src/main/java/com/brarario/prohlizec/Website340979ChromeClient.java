package com.brarario.prohlizec;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

public class Website340979ChromeClient extends WebChromeClient
{
	private Website340979 activity;
	
	public Website340979ChromeClient(Website340979 activity)
	{
		this.activity = activity;
	}
	
	// Answers a page's geolocation prompt with the screen's setting, not remembered
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
	{
		// With retain false the answer is not stored, so the next prompt reads geolocationEnabled
		// again.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
