/*
 * Keeps the activity it is built with; each click builds a plain-text send whose text is the
 * market link for that activity's package, and starts it through a chooser titled from
 * share_app_title.
 */
package com.lanravo.livewallpaper.bubbledroid;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;

/**
 * Shares this app's store link through a chooser of the apps that send text.
 */
public final class ShareAppClickListener implements Preference.OnPreferenceClickListener {

	private final Activity activity;

	public ShareAppClickListener(Activity activity) {
		this.activity = activity;
	}

	public boolean onPreferenceClick(Preference preference) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "market://details?id=" + activity.getPackageName());
		activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_app_title)));
		// True tells the preference that the click is handled.
		return true;
	}
}
