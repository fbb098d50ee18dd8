/*
 * Runs one scripted wallpaper session from system properties. Settings go through the real
 * settings screen first. Then a Wallpaper of the given size runs frames on the main looper, with
 * taps at their times, up to the end. Finally it is hidden and destroyed, and the saved score is
 * printed.
 */
package com.lanravo.livewallpaper.bubbledroid;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: runs the wallpaper as the system would, with Robolectric as the system.
 * mvn -q test -Dtest=BubbleDroidRun [-Dsettings=theme=Red,speed=2,score=false] [-Dsize=480x800]
 * [-Dseconds=5] [-Dtaps="2:240,400;3:200,500"]
 */
@RunWith(RobolectricTestRunner.class)
public class BubbleDroidRun {

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		String settings = System.getProperty("settings", "");
		if (!settings.isEmpty())
			choose(settings);

		String[] size = System.getProperty("size", "480x800").split("x");
		Wallpaper wallpaper = new Wallpaper(Integer.parseInt(size[0]), Integer.parseInt(size[1]));

		// Seconds may be fractional; for example, 2.5 becomes 2500 ms.
		long end = Math.round(Double.parseDouble(System.getProperty("seconds", "5")) * 1000);
		long now = 0;
		// Taps are meant to come in time order. A tap earlier than the last one runs zero time and
		// fires at once, and a tap after the end fires at the end.
		for (String tap : System.getProperty("taps", "").split(";")) {
			if (tap.isEmpty()) continue;
			String[] timeAndPoint = tap.split(":");
			String[] point = timeAndPoint[1].split(",");
			long at = Math.min(end, Math.round(Double.parseDouble(timeAndPoint[0]) * 1000));
			wallpaper.run(Duration.ofMillis(Math.max(0, at - now)));
			now = Math.max(now, at);
			System.out.println("tap at " + timeAndPoint[1]);
			wallpaper.tap(Float.parseFloat(point[0]), Float.parseFloat(point[1]));
		}
		// Runs what is left up to the end; now never passes end, because each tap time was capped
		// by it.
		wallpaper.run(Duration.ofMillis(end - now));

		// Hiding comes before the print so that the score has been written to the settings file
		// when it is read.
		wallpaper.engine.onVisibilityChanged(false);
		System.out.println("saved score: " + wallpaper.savedScore());
		wallpaper.engine.onDestroy();
	}

	/** Opens the settings screen as the picker does and makes each key=value choice on its row. */
	private static void choose(String settings) {
		ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
		Settings screen = controller.get();
		for (String choice : settings.split(",")) {
			// The limit of two parts lets a value itself hold "=".
			String[] keyValue = choice.split("=", 2);
			Preference row = screen.findPreference(keyValue[0]);
			if (row instanceof ListPreference) {
				((ListPreference) row).setValue(keyValue[1]);
			}
			else if (row instanceof CheckBoxPreference) {
				// Clicks only when the box differs, since a click toggles it; any value other than
				// "true" (in any case) counts as false.
				if (((CheckBoxPreference) row).isChecked() != Boolean.parseBoolean(keyValue[1]))
					row.performClick(screen.getPreferenceScreen());
			}
			else {
				throw new IllegalArgumentException("No setting " + keyValue[0]);
			}
			System.out.println("setting " + choice);
		}
		controller.pause().stop().destroy();
	}
}
