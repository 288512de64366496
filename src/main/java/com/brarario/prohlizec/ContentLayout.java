package com.brarario.prohlizec;

/**
 * Where an add-on is placed in a screen's content layout.
 * This app places none: NONE is the only value.
 */
public enum ContentLayout
{
	/**
	 * Passed to LifecycleHelper.attach, which ignores it.
	 */
	NONE
}
