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

public class PreferenceBubbleDroidLwp extends Preference implements Preference.OnPreferenceClickListener {
    
    private String marketUrl = "market://details?id=com.example.livewallpaper.bubbledroid";
    
    public PreferenceBubbleDroidLwp(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        setOnPreferenceClickListener(this);
    }
    
    @Override
    protected View onCreateView(ViewGroup parent)  {
        LayoutInflater li = (LayoutInflater)getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Passing null as root returns a detached view and drops the layout root's layout_
        // attributes.
        return li.inflate(R.layout.preference_bubbledroidlwp, null);
    }
    
    @Override
    public boolean onPreferenceClick(Preference preference) {
        boolean result;
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
            getContext().startActivity(i);
            result = true;
        } catch (ActivityNotFoundException e) {
            // With no activity for the link, the exception is swallowed and false is returned.
            result = false;
        }
        
        return result;
    }
}
