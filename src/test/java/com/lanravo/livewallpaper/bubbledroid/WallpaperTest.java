/*
 * Exercises the whole game through the Wallpaper harness: the first wave, wave turnover, pops by
 * kind and combo bonuses, the score cap and display, live settings, score saving, resizing and
 * teardown. Tests steer the game directly. place moves a bubble under the tap, nextWave ends the
 * current wave, and basicKinds searches waves for enough basic bubbles. Settings are written
 * straight to the settings file.
 */
package com.lanravo.livewallpaper.bubbledroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.lanravo.livewallpaper.bubbledroid.bubble.BasicBubble;
import com.lanravo.livewallpaper.bubbledroid.bubble.Bubble;
import com.lanravo.livewallpaper.bubbledroid.bubble.HeavyBubble;
import com.lanravo.livewallpaper.bubbledroid.bubble.ReverseBubble;
import com.lanravo.ui.Button;
import com.lanravo.ui.WorldSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	/**
	 * This is the same file the settings screen writes, so commits here act as the user's choices.
	 */
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);

	@Test
	public void startsWithAWaveOnTheChosenThemesBackground() {
		Wallpaper w = new Wallpaper(480, 800);
		w.frame();

		assertNotSame(w.service.onCreateEngine(), w.service.onCreateEngine());
		assertTrue(w.bubbles().length >= 6);
		assertSame(Textures.aquaBackgroundRegion, Theme.activeRegion);
		assertEquals(0, w.shownScore());
	}

	@Test
	public void bubblesRiseAfterTheirDelaysAndAnEndedWaveIsFollowedByANewOne() {
		Wallpaper w = new Wallpaper(480, 800);
		Bubble[] wave = w.bubbles();
		for (Bubble bubble : wave)
			assertFalse(bubble.isInside());

		w.run(Duration.ofMillis(1500));
		int risen = 0;
		for (Bubble bubble : wave)
			if (bubble.isInside() || bubble.state != Bubble.STATE_ALIVE) risen++;
		assertTrue(risen > 0 && risen < wave.length);

		Bubble[] next = nextWave(w);
		assertNotSame(wave, next);
		for (Bubble bubble : next)
			assertEquals(Bubble.STATE_ALIVE, bubble.state);
	}

	@Test
	public void aTapPopsEachBubbleWithinReachForItsKindAndEmptySpaceForNothing() {
		Wallpaper w = new Wallpaper(720, 1280);
		w.tapWorld(240, 400);
		assertEquals(0, w.shownScore());

		Set<Integer> kinds = new HashSet<>();
		// Tries up to 20 waves, stopping once heavy (-3), reverse (-1) and other (+1) pops have
		// all been seen.
		for (int i = 0; i < 20 && kinds.size() < 3; i++) {
			for (Bubble bubble : w.bubbles()) {
				long before = w.shownScore();
				place(bubble, 120, 600);
				w.tapWorld(120, 600);
				int kind = bubble instanceof HeavyBubble ? -3 : bubble instanceof ReverseBubble ? -1 : 1;
				assertEquals(Bubble.STATE_POPPING, bubble.state);
				assertEquals(before + kind, w.shownScore());
				kinds.add(kind);
			}
			nextWave(w);
		}
		assertEquals(3, kinds.size());
	}

	@Test
	public void theScoreStopsAtEightNines() {
		// Starts at the cap, so a single basic pop would pass it.
		prefs.edit().putLong("gameScore", 99999999).commit();
		Wallpaper w = new Wallpaper(480, 800);

		place(basicKinds(w, 1).get(0), 240, 400);
		w.tapWorld(240, 400);

		assertEquals(99999999, w.shownScore());
	}

	@Test
	public void twoOrMoreBasicPopsInOneTapAddABonusAndShowItsMarker() {
		Wallpaper w = new Wallpaper(480, 800);
		// The bonus for 2, 3 and 4 pops is indexed by pops - 2; for example, 3 pops from a score
		// of 10 should show 10 + 3 + 4 = 17.
		int[] bonus = { 2, 4, 6 };
		for (int pops = 2; pops <= 4; pops++) {
			List<Bubble> basics = basicKinds(w, pops);
			for (Bubble bubble : basics)
				place(bubble, 240, 400);
			long before = w.shownScore();

			w.tapWorld(240, 400);

			assertEquals(before + pops + bonus[pops - 2], w.shownScore());
			Button marker = (Button) Wallpaper.read(GameRenderer.class, w.renderer(), "comboMarker");
			assertSame(pops == 2 ? Textures.starRegion : pops == 3 ? Textures.splashRegion : Textures.smokeRegion, marker.texture);
			assertTrue((Float) Wallpaper.read(GameRenderer.class, w.renderer(), "comboMarkerTime") < 0.5f);
		}
	}

	@Test
	public void theScoreIsDrawnOnlyWhileTheScoreSettingIsOn() {
		Wallpaper w = new Wallpaper(480, 800);
		w.frame();
		assertEquals(0, w.shownScore());

		prefs.edit().putBoolean("score", false).commit();
		// Cleared so that any font line after this would have to come from drawing while the
		// setting is off.
		ShadowLog.clear();
		place(basicKinds(w, 1).get(0), 240, 400);
		w.tapWorld(240, 400);
		assertTrue(ShadowLog.getLogsForTag("BitmapFont").isEmpty());

		prefs.edit().putBoolean("score", true).commit();
		w.frame();
		// The pop made while the score was hidden still counted, so 1 shows once the display is
		// back on.
		assertEquals(1, w.shownScore());
	}

	@Test
	public void settingsChangedWhileRunningReachTheRenderer() {
		Wallpaper w = new Wallpaper(480, 800);

		String[] themes = { "Red", "Pink", "Green", "Yellow", "Aqua", "Purple" };
		// Purple is expected to show the aqua background, the same as Aqua.
		Object[] regions = { Textures.redBackgroundRegion, Textures.pinkBackgroundRegion, Textures.greenBackgroundRegion, Textures.yellowBackgroundRegion, Textures.aquaBackgroundRegion, Textures.aquaBackgroundRegion };
		for (int i = 0; i < themes.length; i++) {
			prefs.edit().putString("theme", themes[i]).commit();
			// Checked right after each commit with no frame run, so the theme has to change inside
			// the settings callback.
			assertSame(themes[i], regions[i], Theme.activeRegion);
		}

		prefs.edit().putBoolean("smooth", true).commit();
		// With no frame run here either, the smooth setting has to retune the atlas filters at
		// once.
		assertEquals(TextureFilter.Linear, Textures.atlasTexture.getMinFilter());
		assertEquals(TextureFilter.Linear, Textures.atlasTexture.getMagFilter());

		Bubble[] wave = w.bubbles();
		prefs.edit().putString("speed", "2").commit();
		// The settings callback leaves the wave to the renderer, which swaps it on its next frame.
		assertSame(wave, w.bubbles());
		w.frame();
		assertNotSame(wave, w.bubbles());
		// Every kind spawns with at least the wave's speed of 200 on one axis, times the factor.
		for (Bubble bubble : w.bubbles())
			assertTrue(Math.max(Math.abs(bubble.startVelocity.x), Math.abs(bubble.startVelocity.y)) >= 400);
	}

	@Test
	public void theScoreIsSavedOnHideAndReadOnShowAndOnANewEngine() {
		// Seeded before the engine exists, so that creation reads it.
		prefs.edit().putLong("gameScore", 40).commit();
		Wallpaper w = new Wallpaper(480, 800);
		w.frame();
		assertEquals(40, w.shownScore());

		place(basicKinds(w, 1).get(0), 240, 400);
		w.tapWorld(240, 400);
		w.engine.onVisibilityChanged(false);
		// Hiding writes 40 + 1 back to the file.
		assertEquals(41, w.savedScore());

		prefs.edit().putLong("gameScore", 50).commit();
		// Showing rereads the file, so the outside write of 50 replaces the 41 held in memory.
		w.engine.onVisibilityChanged(true);
		w.frame();
		assertEquals(50, w.shownScore());
		w.engine.onVisibilityChanged(false);
		w.engine.onDestroy();

		Wallpaper restarted = new Wallpaper(480, 800);
		restarted.frame();
		assertEquals(50, restarted.shownScore());
	}

	@Test
	public void theWorldIsRefittedToANewSizeAndTouchesStillLand() {
		Wallpaper w = new Wallpaper(480, 800);
		w.resize(720, 1280);
		// The world is expected to keep at least 480 by 800 and stretch one side to the screen's
		// aspect: 480 * 1280 / 720 is about 853 high, and in landscape 800 * 1280 / 720 is about
		// 1422 wide.
		assertEquals(480, WorldSize.width);
		assertEquals(853, WorldSize.height);

		w.resize(1280, 720);
		assertEquals(1422, WorldSize.width);
		assertEquals(800, WorldSize.height);

		Bubble bubble = basicKinds(w, 1).get(0);
		place(bubble, 300, 500);
		// tapWorld scales by the latest size, so the tap has to land even after two resizes.
		w.tapWorld(300, 500);
		assertEquals(Bubble.STATE_POPPING, bubble.state);
	}

	@Test
	public void itStopsCleanlyWithOrWithoutCreate() {
		Wallpaper w = new Wallpaper(480, 800);
		w.frame();
		w.engine.onVisibilityChanged(false);
		w.engine.onDestroy();

		// An engine that never gets a surface must still be destroyed without throwing.
		WallpaperService.Engine bare = w.service.onCreateEngine();
		bare.onCreate(bare.getSurfaceHolder());
		bare.onDestroy();
	}

	/** Puts the bubble's centre at x, y in the world. */
	private static void place(Bubble bubble, float x, float y) {
		// position is the bounds' corner, so the radius is subtracted; for example, radius 40 at
		// (120, 600) puts the corner at (80, 560). The bounds are moved too, so both agree before
		// the next update.
		bubble.position.set(x - bubble.bounds.radius, y - bubble.bounds.radius);
		bubble.bounds.x = bubble.position.x;
		bubble.bounds.y = bubble.position.y;
	}

	/** Ends the wave and runs the frames that start the next one. */
	private static Bubble[] nextWave(Wallpaper w) {
		// Two frames run so that the ended wave has been replaced before the bubbles are read
		// again.
		for (Bubble bubble : w.bubbles())
			bubble.state = Bubble.STATE_REMOVED;
		w.frame();
		w.frame();
		return w.bubbles();
	}

	/** count basic-kind bubbles of a new wave that has that many. */
	private static List<Bubble> basicKinds(Wallpaper w, int count) {
		// Up to 20 fresh waves are tried, because a given wave need not hold that many basic
		// bubbles.
		for (int i = 0; i < 20; i++) {
			List<Bubble> basics = new ArrayList<>();
			for (Bubble bubble : nextWave(w))
				if (bubble instanceof BasicBubble && basics.size() < count) basics.add(bubble);
			if (basics.size() == count) return basics;
		}
		throw new AssertionError("no wave with " + count + " basic bubbles");
	}
}
