// Stand-in for the live-wallpaper bridge's engine: it turns the system's wallpaper callbacks into
// the application listener's create, resize, render, pause, resume and dispose, and runs frames on
// the main looper.
package com.eightbitmage.gdxlw;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.ApplicationListener;

public abstract class LibdgxWallpaperEngine extends WallpaperService.Engine {
	private static final long FRAME_MILLIS = 16;

	private final LibdgxWallpaperService service;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AndroidApplication application;
	private ApplicationListener listener;
	private boolean created;
	private boolean paused;
	private boolean running;
	private long lastFrame;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			application.graphics.delta = (now - lastFrame) / 1000f;
			lastFrame = now;
			application.input.nextFrame();
			listener.render();
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	/** outer is the service that this engine belongs to. */
	public LibdgxWallpaperEngine(LibdgxWallpaperService outer, LibdgxWallpaperService service) {
		outer.super();
		this.service = service;
	}

	/** Called once the application is built: the subclass hands its listener to setListener and to the application. */
	protected abstract void initialize(AndroidApplication application);

	/** Sets the listener that this engine calls back. */
	protected void setListener(ApplicationListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		setTouchEventsEnabled(true);
		application = new AndroidApplication(service);
		initialize(application);
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		Log.v("gdxlw", "surface " + width + "x" + height);
		application.graphics.width = width;
		application.graphics.height = height;
		if (!created) {
			listener.create();
			created = true;
		}
		listener.resize();
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
		if (!created)
			return;
		if (visible) {
			if (paused) {
				paused = false;
				listener.resume();
			}
			if (!running) {
				running = true;
				lastFrame = SystemClock.uptimeMillis();
				handler.postDelayed(frame, FRAME_MILLIS);
			}
		}
		else if (!paused) {
			paused = true;
			stopFrames();
			listener.pause();
		}
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			application.input.touchDown((int) event.getX(), (int) event.getY());
		super.onTouchEvent(event);
	}

	@Override
	public void onDestroy() {
		stopFrames();
		listener.dispose();
		super.onDestroy();
	}

	private void stopFrames() {
		running = false;
		handler.removeCallbacks(frame);
	}
}
