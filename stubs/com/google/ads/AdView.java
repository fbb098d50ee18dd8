// Stand-in for the ad service's banner: a View that the layout inflates. Ads are not rebuilt: a
// request fetches nothing and is only logged.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "ad requested, nothing fetched");
	}
}
