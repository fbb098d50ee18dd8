/*
 * The wallpaper's settings screen. It loads the preference list from XML into the "settings"
 * shared-preferences file and shows it inside a custom layout with an ad banner. It registers
 * itself as a change listener in onCreate and removes itself in onDestroy, while Flurry analytics
 * sessions open in onStart and close in onStop.
 */
package com.lanravo.livewallpaper.bubbledroid;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.webkit.WebViewDatabase;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before addPreferencesFromResource so that the loaded preferences read and
		// write the "settings" file rather than the default one.
		getPreferenceManager().setSharedPreferencesName("settings");
		addPreferencesFromResource(R.xml.settings);
		
		// The layout must contain the adView used below; findViewById results are cast and used
		// without a null check.
		setContentView(R.layout.preference);

		//Listen for preference changes
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
   
        ((PreferenceScreen)findPreference("share_app")).setOnPreferenceClickListener(new ShareAppClickListener(this));
        
        //Only load ads when a WebView database is available
        if (WebViewDatabase.getInstance(this) != null) {
        	//Look up the AdView as a resource and load a request.
            AdView adView = (AdView)this.findViewById(R.id.adView);
            adView.loadAd(new AdRequest());
        }
        
	}
	
    @Override
    protected void onStart() {
      super.onStart();
      FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");      
    }

    @Override
    protected void onStop() {
      super.onStop();
      FlurryAgent.onEndSession(this);
    }
	
	@Override
    protected void onDestroy() {
        // This undoes the registration made in onCreate, so the shared preferences stop calling
        // back into this activity once it is destroyed.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		
	}
	
}
