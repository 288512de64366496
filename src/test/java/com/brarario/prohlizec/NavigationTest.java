/*
 * Robolectric tests for the action bar's navigation list on each screen. They check that every
 * screen uses list mode, shows the four titles in screen order and has its own title selected.
 * They also check that choosing a title starts only another screen, and that a screen shows its
 * own title again after going away and coming back.
 */
package com.brarario.prohlizec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest
{
	// The navigation list's spinner in the action bar
	private static Spinner spinner(View view)
	{
		// Depth-first search of the view tree; it returns the first spinner found, or null if
		// there is none.
		if (view instanceof Spinner)
			return (Spinner) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				Spinner found = spinner(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}
	
	@Test
	public void listShowsTitlesWithOwnSelected()
	{
		for (int i = 0; i < AppTest.SCREENS.size(); i++)
		{
			SherlockActivity screen = AppTest.start(i, null).get();
			ActionBar actionBar = screen.getSupportActionBar();
			assertEquals(ActionBar.NAVIGATION_MODE_LIST, actionBar.getNavigationMode());
			// The selected index equals the screen's position in SCREENS.
			assertEquals(i, actionBar.getSelectedNavigationIndex());
			
			Spinner spinner = spinner(screen.getWindow().getDecorView());
			List<String> titles = new ArrayList<String>();
			for (int j = 0; j < spinner.getCount(); j++)
				titles.add(spinner.getItemAtPosition(j).toString());
			assertEquals(Arrays.asList("Example.com", "Example.org", "Example.net", "IANA"), titles);
		}
	}
	
	@Test
	public void choosingTitleStartsThatScreenOnly()
	{
		for (int i = 0; i < AppTest.SCREENS.size(); i++)
		{
			SherlockActivity screen = AppTest.start(i, null).get();
			// Selecting the already selected own title must start nothing.
			screen.getSupportActionBar().setSelectedNavigationItem(i);
			ShadowLooper.idleMainLooper();
			assertNull(shadowOf(screen).getNextStartedActivity());
			
			// The next screen, wrapping around, e.g. 3 gives 0.
			int other = (i + 1) % AppTest.SCREENS.size();
			screen.getSupportActionBar().setSelectedNavigationItem(other);
			ShadowLooper.idleMainLooper();
			// Compares class names, since the intent names its target component.
			assertEquals(AppTest.SCREENS.get(other).getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
	}
	
	@Test
	public void listShowsOwnTitleOnReturn()
	{
		for (int i = 0; i < AppTest.SCREENS.size(); i++)
		{
			ActivityController<? extends SherlockActivity> controller = AppTest.start(i, null);
			ActionBar actionBar = controller.get().getSupportActionBar();
			actionBar.setSelectedNavigationItem((i + 1) % AppTest.SCREENS.size());
			ShadowLooper.idleMainLooper();
			
			// Takes the screen through leaving and returning, as when the started screen is
			// closed.
			controller.pause().stop().restart().start().resume();
			ShadowLooper.idleMainLooper();
			// The own index shows again, since the listener reselects it right after starting the
			// other screen.
			assertEquals(i, actionBar.getSelectedNavigationIndex());
		}
	}
}
