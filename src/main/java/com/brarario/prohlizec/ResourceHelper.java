package com.brarario.prohlizec;

import android.content.Context;

public class ResourceHelper
{
	/**
	 * Returns the id of the app's string-array resource of that name, 0 when there is none
	 */
	public int resolve(Context context, String name)
	{
		// Only the type "array" is searched; another resource type with that name yields 0.
		return context.getResources().getIdentifier(name, "array", context.getPackageName());
	}
}
