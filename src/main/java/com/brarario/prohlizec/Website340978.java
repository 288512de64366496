package com.brarario.prohlizec;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website340978 extends SherlockActivity
{
	private static ResourceHelper helper = new ResourceHelper();
	/**
	 * -1 means not loaded yet; onCreate reads the stored mode only while it is still -1.
	 */
	int navMode = -1;
	private int pageIndex = -1;
	WebView webView;
	boolean loadingFlag = false;
	
	/**
	 * Calls a public no-argument WebView method by name through reflection, so it still runs where
	 * that method is absent. A missing method or a failure inside it is ignored, and nothing
	 * happens while webView is null.
	 */
	private void invokeWebViewMethod(String methodName) 
	{
		if( webView != null )
		{
			try {
			    Method method = WebView.class.getMethod(methodName);
			    method.invoke(webView);
			}
			catch( NoSuchMethodException e )
			{}
			catch( IllegalAccessException e )
			{}
			catch( InvocationTargetException  e )
			{}
		}
	}
	
	/**
	 * Shows progress bar in action bar
	 */
	protected final void showProgress() {
		// refreshItem is set only in onCreateOptionsMenu, so earlier calls do nothing;
		// showProgressOnMenu makes the progress appear once the menu is built.
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
	
	/**
	 * Removes progress bar in action bar
	 */
	protected final void hideProgress() {
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}

	@Override
	public void onBackPressed() {
		LifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}
	
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.website340978);
		
		if (navMode == -1)
			navMode = ActionBarHelper.loadNavMode(this);
		
		ActionBar actionBar = getSupportActionBar();
		
		if (actionBar != null )
		{
			ActionBarHelper.setup(actionBar, false, helper.resolve(this, "list"));
			ActionBarHelper.applyNavMode(this, actionBar, navMode);
		}
		
		// Must come before onPause and onResume, which use CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(this);
		webView = (WebView)findViewById(R.id.webView1);
		
		// Sets the WebChromeClient instance for handling functions not handled in WebViewClient. 
		// For instance, App extensions to JavaScript dialog boxes, favicons, titles, and the progress.
		webView.setWebChromeClient(new Website340978ChromeClient(this));
		
		if( geolocationEnabled )
			webView.getSettings().setGeolocationEnabled(true);
		
		// Sets a WebViewClient for handling display events such as when loading pages, committing visited pages, updating hyperlinks, and scale changes. 
		// This is not for handling JavaScript dialogs, favicons, titles, or progress - use WebChromeClient for those.
		webView.setWebViewClient(new Website340978ViewClient(this));
		
		// enable JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		
		// Tells the WebView to enable database storage.
		webView.getSettings().setDatabaseEnabled(true);		

		// Sets the path where the database storage API keeps its databases.
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		
		// Sets whether the DOM storage API is enabled - HTML5 local storage
		webView.getSettings().setDomStorageEnabled(true);

		// Sets the state for plugins. 
		if( Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1 )
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		
		// All four zoom settings follow one flag, so zooming and wide-viewport overview are on or
		// off together.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		// Register the interface to be used when content can not be handled by the rendering engine, and should be downloaded instead.
		webView.setDownloadListener(new Website340978DownloadListener(this));
		
		String navigationPage = "";
		
		Intent caller = this.getIntent();
		if( caller != null )
		{
			navigationPage = caller.getStringExtra("com.brarario.prohlizec.NAVIGATION_PAGE");
		}
		
		// A non-empty NAVIGATION_PAGE extra wins over saved state; null or "" falls back to
		// restoring history, then to the default URL.
		if( navigationPage != null && !navigationPage.equals("") )
		{
			String url = "file:///android_asset/Website340978" + navigationPage;  
			webView.loadUrl(url);  
		}else if( savedInstanceState != null )
		{
			webView.restoreState(savedInstanceState);
		}else 
		{
			webView.loadUrl(getString(R.string.Website340978_webview_content));
		}
		
		
		LifecycleHelper.attach(this, (LinearLayout)this.findViewById(R.id.contentLayout), ContentLayout.NONE);
		
		StartupHelper.init(this);
	}
	
	protected Dialog onCreateDialog(int id) 
	{
	    Dialog dialog;
	    switch(id) 
	    {  
	    case 0:	        	
	        	dialog = DialogFactory.createDialog(this);
	            break;
	    
	    default:
	        dialog = super.onCreateDialog(id);  
	        break;  
	    }  
	    return dialog;  
	}
	
	private MenuItem refreshItem;
	boolean showProgressOnMenu = false;
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = getSupportMenuInflater();
		mi.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateMenu(mi, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnMenu == true){
			showProgress();
		}
		
		return super.onCreateOptionsMenu(menu);
	}
	
	protected void onDestroy()
	{
		LifecycleHelper.onDestroy(this);
		
		super.onDestroy();
	}
	
	/**
	 * Back first steps through page history; only with no history left does it reach the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		//Check if the key event was the Back button and if there's history
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) 
	    {
	        webView.goBack();
	        return true;
	    }
		
		return super.onKeyDown(keyCode, event);
	}
	
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean toBeReturned = true;
		
		switch( item.getItemId() )
		{
			// Refresh always reports the item as handled; other items return false unless
			// ActionBarHelper or the base class takes them.
			case R.id.refresh:
				if (webView != null)
					webView.reload();
				
				break;
				
			default:
				toBeReturned = (ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item));
				break;
		}
		
		return toBeReturned;
	}   
	
	@Override
	protected void onPause() {
    	// The helper is told first here and last in onResume, so its pause and resume bracket the
    	// WebView and cookie sync calls.
    	LifecycleHelper.onPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
	}    
	
	@Override 
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }
    
	@Override
	protected void onResume() {
	    super.onResume();
	    invokeWebViewMethod("onResume");
	    CookieSyncManager.getInstance().startSync();
	    
	    LifecycleHelper.onResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) 
	{
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		LifecycleHelper.onStart(this);
		
		ActionBarHelper.updateNavMode(getSupportActionBar(), navMode);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		LifecycleHelper.onStop(this);
	}
	
    boolean geolocationEnabled = false;
    
    private boolean zoomEnabled = false;
}
