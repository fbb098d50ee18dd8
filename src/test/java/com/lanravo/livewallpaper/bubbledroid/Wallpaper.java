/*
 * Time passes only while the paused main looper is idled, so the frames the engine posts run only
 * inside run. Touches go in as pixels, or as world units converted by the current size. Results
 * are read back from the font's log lines, the settings file and, by reflection, the engine's
 * listener and the renderer's bubbles.
 */
package com.lanravo.livewallpaper.bubbledroid;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.lanravo.livewallpaper.bubbledroid.bubble.Bubble;
import com.lanravo.ui.WorldSize;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * Does the system's part for a live wallpaper: binds the service, takes an engine and calls it
 * back, runs frames on the main looper and sends touches.
 */
final class Wallpaper {
	final BubbleDroid service = Robolectric.buildService(BubbleDroid.class).create().get();
	final WallpaperService.Engine engine = service.onCreateEngine();
	int width;
	int height;

	/** Creates the engine and its surface at the given size, and shows it. */
	Wallpaper(int width, int height) {
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		resize(width, height);
		engine.onVisibilityChanged(true);
	}

	/**
	 * The size is kept so that tapWorld can scale world points to this surface; the pixel format
	 * is always RGBA_8888.
	 */
	void resize(int width, int height) {
		this.width = width;
		this.height = height;
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, width, height);
	}

	/** Runs the frames of the given time. */
	void run(Duration time) {
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	/** Runs one frame. */
	void frame() {
		run(Duration.ofMillis(16));
	}

	/** Touches the screen at x, y in pixels (y downward). */
	void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		engine.onTouchEvent(down);
		down.recycle();
	}

	/** Touches the screen where the world point x, y shows, and runs the frame that sees it. */
	void tapWorld(float x, float y) {
		// World y grows upward and screen y downward, so y is flipped. For example, a 480x800
		// surface with a 480 by 800 world maps world (240, 400) to pixel (240, 399).
		tap(x * width / WorldSize.width, height - 1 - y * height / WorldSize.height);
		frame();
	}

	/** The score that the screen shows last, read from the font's drawn texts. */
	long shownScore() {
		// The font logs only texts that differ from the last, so the last line is the latest text
		// drawn. This fails if nothing was drawn or if that text does not start with "SCORE: ".
		List<ShadowLog.LogItem> drawn = ShadowLog.getLogsForTag("BitmapFont");
		String text = drawn.get(drawn.size() - 1).msg;
		return Long.parseLong(text.substring("SCORE: ".length()));
	}

	long savedScore() {
		// -1 means no score has been saved yet.
		return service.getSharedPreferences("settings", 0).getLong("gameScore", -1);
	}

	GameRenderer renderer() {
		// Reads the private listener field declared on the wallpaper engine class and expects it
		// to hold the GameRenderer.
		return (GameRenderer) read(com.eightbitmage.gdxlw.LibdgxWallpaperEngine.class, engine, "listener");
	}

	Bubble[] bubbles() {
		return (Bubble[]) read(GameRenderer.class, renderer(), "bubbles");
	}

	static Object read(Class<?> type, Object owner, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			// A missing field fails the test as an assertion instead of a checked exception.
			throw new AssertionError(e);
		}
	}
}
