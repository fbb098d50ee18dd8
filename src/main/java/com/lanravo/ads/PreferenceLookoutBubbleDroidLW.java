/*
 * Preference row that shows a fixed layout and, on a tap, starts an ACTION_VIEW intent on an http
 * link carrying query parameters. The constructor registers the row as its own click listener;
 * onPreferenceClick parses the link and reports whether an activity took it.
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

public class PreferenceLookoutBubbleDroidLW extends Preference implements Preference.OnPreferenceClickListener {
    
    private String marketUrl = "http://lookout.go2cloud.org/aff_c?offer_id=4&aff_id=AFFILIATE_ID&aff_sub=Example&aff_sub2=BubbleDroidLW&aff_sub3=Lookout_Message_1&source=Partner";

    public PreferenceLookoutBubbleDroidLW(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        setOnPreferenceClickListener(this);
    }
    
    @Override
    protected View onCreateView(ViewGroup parent)  {
        LayoutInflater li = (LayoutInflater)getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the returned view is not attached and the layout root's
        // layout_ attributes are not applied.
        return li.inflate(R.layout.preference_lookout_msg1, null);
    }
    
    @Override
    public boolean onPreferenceClick(Preference preference) {
        boolean result;
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
            getContext().startActivity(i);
            result = true;
        } catch (ActivityNotFoundException e) {
            // No app on the device views http links: false is returned.
            result = false;
        }
        
        return result;
    }
    
}
