package com.brarario.prohlizec;

import android.app.Activity;

/**
 * Hook for add-ons started with a screen.
 * This app has none, so it does nothing.
 */
public class StartupHelper
{
	/**
	 * Does nothing, so calling it more than once changes nothing.
	 */
	public static void init(Activity activity)
	{}
}
