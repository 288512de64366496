package com.brarario.prohlizec;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

public class Website340978ChromeClient extends WebChromeClient
{
	private Website340978 activity;
	
	public Website340978ChromeClient(Website340978 activity)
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
