package com.brarario.prohlizec;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Hooks for add-ons placed in a screen's content layout, called through the screen's lifecycle.
 * With ContentLayout.NONE this app places none, so each hook does nothing.
 */
public class LifecycleHelper
{
	/**
	 * Leaves the layout unchanged whatever contentLayout is.
	 */
	public static void attach(Activity activity, LinearLayout layout, ContentLayout contentLayout)
	{}
	
	public static void onStart(Activity activity)
	{}
	
	public static void onResume(Activity activity)
	{}
	
	public static void onPause(Activity activity)
	{}
	
	public static void onStop(Activity activity)
	{}
	
	public static void onDestroy(Activity activity)
	{}
	
	/**
	 * Changes nothing, so back behaviour rests on the calling screen alone.
	 */
	public static void onBackPressed(Activity activity)
	{}
}
