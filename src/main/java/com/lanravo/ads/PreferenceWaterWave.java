/*
 * A custom preference row that, when clicked, asks the system to show one app store listing. The
 * constructor sets the row as its own click listener, onCreateView inflates the row's layout, and
 * onPreferenceClick builds a view intent from marketUrl, returning true if an activity started and
 * false if none could handle it.
 */
package com.lanravo.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravo.livewallpaper.bubbledroid.R;

public class PreferenceWaterWave extends Preference implements Preference.OnPreferenceClickListener {

	/**
	 * A market: scheme URI; it needs an installed app that handles that scheme, or the launch
	 * throws ActivityNotFoundException.
	 */
	private String marketUrl = "market://details?id=com.example.livewallpaper.waterwave";

	public PreferenceWaterWave(Context context, AttributeSet attrs) {
		super(context, attrs); 
		setOnPreferenceClickListener(this);
	}
	   
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater li = (LayoutInflater)getContext()
	    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);       
	    return li.inflate(R.layout.preference_waterwave, null);
	}

	
	public boolean onPreferenceClick(Preference preference) {
		boolean ret = false;

        try {
            //it will work if the Market application is installed.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
			// The value returned tells the preference framework whether the click was handled:
			// true after a successful launch, false after the catch.
			getContext().startActivity(intent);			
            ret = true;
        } catch(ActivityNotFoundException e) {
        	//The Market Application is not installed.
        	ret = false;
        }
        return ret;
	}
}
