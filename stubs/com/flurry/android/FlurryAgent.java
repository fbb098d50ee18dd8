// Stand-in for the analytics service. Analytics are not rebuilt: sessions are only logged, nothing
// is sent.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	private FlurryAgent() {
	}

	/**
	 * apiKey is ignored, where Flurry's agent reports the session under that key.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.i("FlurryAgent", "session started");
	}

	public static void onEndSession(Context context) {
		Log.i("FlurryAgent", "session ended");
	}
}
