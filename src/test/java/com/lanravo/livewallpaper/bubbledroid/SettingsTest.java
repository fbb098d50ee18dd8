/*
 * Checks the settings screen under Robolectric: its rows and banner, that choices land in the
 * settings file, and the share row's chooser. It also checks that the 23 other-app rows each open
 * a distinct link or report failure; these rows are found by walking the preference tree for
 * classes in com.lanravo.ads.
 */
package com.lanravo.livewallpaper.bubbledroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * JUnit makes a new instance per test, so each test gets its own activity, set up from create
	 * through resume.
	 */
	private final ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
	private final Settings settings = controller.get();

	@Test
	public void opensWithEveryRowAndTheBannerAndSavesChoicesInTheSettingsFile() {
		for (String key : new String[] { "theme", "smooth", "speed", "score", "share_app" })
			assertNotNull(key, settings.findPreference(key));
		assertEquals(23, otherApps().size());
		// two categories, five rows of their own and the 23 other apps
		assertEquals(30, settings.getListView().getAdapter().getCount());
		assertTrue(settings.findViewById(R.id.adView) instanceof AdView);
		// Setup leaves exactly one AdView and one FlurryAgent log line; a second FlurryAgent line
		// is expected only after the activity is torn down.
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
		assertEquals(1, ShadowLog.getLogsForTag("FlurryAgent").size());

		((ListPreference) settings.findPreference("theme")).setValue("Green");
		((ListPreference) settings.findPreference("speed")).setValue("2");
		CheckBoxPreference smooth = (CheckBoxPreference) settings.findPreference("smooth");
		// Each click toggles its box, so smooth must start off and score on for the assertions
		// below to hold.
		smooth.performClick(settings.getPreferenceScreen());
		CheckBoxPreference score = (CheckBoxPreference) settings.findPreference("score");
		score.performClick(settings.getPreferenceScreen());

		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
		assertEquals("Green", prefs.getString("theme", null));
		// speed is saved as a string and is parsed so that it compares as a number.
		assertEquals(2f, Float.valueOf(prefs.getString("speed", null)), 0);
		assertTrue(prefs.getBoolean("smooth", false));
		assertFalse(prefs.getBoolean("score", true));

		controller.pause().stop().destroy();
		assertEquals(2, ShadowLog.getLogsForTag("FlurryAgent").size());
	}

	@Test
	public void theShareRowSharesTheStoreLink() {
		settings.findPreference("share_app").performClick(settings.getPreferenceScreen());

		// The started activity is the chooser, and the send intent it wraps sits in its
		// EXTRA_INTENT.
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("market://details?id=com.lanravo.livewallpaper.bubbledroid", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void eachOtherAppRowShowsItsNameAndOpensItsLinkOrReportsNoApp() {
		Set<String> names = new HashSet<>();
		Set<String> links = new HashSet<>();
		for (Preference row : otherApps()) {
			// Inflates the row's view to read the name it shows; the cast needs each row's view to
			// be a TextView.
			TextView view = (TextView) row.getView(null, settings.getListView());
			names.add(view.getText().toString());

			row.performClick(settings.getPreferenceScreen());
			Intent opened = shadowOf(settings).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			links.add(opened.getDataString());
		}
		// Sets of 23 mean that no two rows share a name or a link.
		assertEquals(23, names.size());
		assertEquals(23, links.size());

		// With activity checking on, a start that no app resolves fails, and each listener is
		// expected to report that by returning false rather than throwing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		for (Preference row : otherApps())
			assertFalse(row.getOnPreferenceClickListener().onPreferenceClick(row));
	}

	private List<Preference> otherApps() {
		List<Preference> rows = new ArrayList<>();
		collect(settings.getPreferenceScreen(), rows);
		return rows;
	}

	/**
	 * Depth-first over nested groups, so rows come in screen order; groups themselves are never
	 * added.
	 */
	private static void collect(PreferenceGroup group, List<Preference> rows) {
		for (int i = 0; i < group.getPreferenceCount(); i++) {
			Preference row = group.getPreference(i);
			if (row instanceof PreferenceGroup)
				collect((PreferenceGroup) row, rows);
			else if (row.getClass().getPackage().getName().equals("com.lanravo.ads"))
				rows.add(row);
		}
	}
}
