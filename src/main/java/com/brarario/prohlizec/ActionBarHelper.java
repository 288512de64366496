/*
 * Builds the action bar's list navigation that lets the user jump between the four screens. setup
 * stores the title array's resource id in a shared static field, and applyNavMode reads it, so
 * setup must run first. List positions follow the order of screens. Choosing another title starts
 * that screen while the current screen keeps its own title selected.
 */
package com.brarario.prohlizec;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;
import java.util.List;

public class ActionBarHelper
{
	// The screens, in the order of their titles in the navigation list
	private static final List<Class<?>> screens = Arrays.<Class<?>>asList(Website340978.class, Website340979.class, Website340980.class, Website340981.class);
	
	/**
	 * Shared by every screen; the last setup call sets it for all of them.
	 */
	private static int listId;
	
	public static int loadNavMode(Activity activity)
	{
		return activity.getResources().getInteger(R.integer.navigation_mode);
	}
	
	public static void setup(ActionBar actionBar, boolean showTitle, int listId)
	{
		actionBar.setDisplayShowTitleEnabled(showTitle);
		ActionBarHelper.listId = listId;
	}
	
	public static void applyNavMode(final Activity activity, final ActionBar actionBar, int navMode)
	{
		actionBar.setNavigationMode(navMode);
		
		if (navMode == ActionBar.NAVIGATION_MODE_LIST)
		{
			// Position of the calling screen, e.g. 2 for Website340980; the titles in the string
			// array must be in this same order.
			final int own = screens.indexOf(activity.getClass());
			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(actionBar.getThemedContext(), listId, R.layout.sherlock_spinner_item);
			adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
			
			actionBar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {
				public boolean onNavigationItemSelected(int itemPosition, long itemId)
				{
					// Reselecting the own title, as the call at the end of applyNavMode does,
					// starts nothing.
					if (itemPosition != own)
					{
						activity.startActivity(new Intent(activity, screens.get(itemPosition)));
						// shows this screen's own title again when the user comes back
						actionBar.setSelectedNavigationItem(own);
					}
					return true;
				}
			});
			actionBar.setSelectedNavigationItem(own);
		}
	}
	
	public static void updateNavMode(ActionBar actionBar, int navMode)
	{
		actionBar.setNavigationMode(navMode);
	}
	
	/**
	 * The app adds no menu items of its own
	 */
	public static void inflateMenu(MenuInflater inflater, Menu menu)
	{}
	
	public static boolean handleMenuItem(Activity activity, MenuItem item)
	{
		return false;
	}
}
