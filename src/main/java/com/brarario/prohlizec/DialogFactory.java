package com.brarario.prohlizec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class DialogFactory
{
	/**
	 * Creates the dialog saying that the page could not be loaded
	 */
	public static Dialog createDialog(Activity activity)
	{
		// The OK button has no listener; pressing it only dismisses the dialog.
		return new AlertDialog.Builder(activity)
			.setMessage(R.string.load_error)
			.setPositiveButton(android.R.string.ok, null)
			.create();
	}
}
