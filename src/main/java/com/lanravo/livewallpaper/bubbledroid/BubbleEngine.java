/*
 * Wallpaper engine whose initialize builds a GameRenderer for the BubbleDroid service, sets that
 * renderer as the engine's listener and passes it to the application, which then drives its
 * lifecycle calls.
 */
package com.lanravo.livewallpaper.bubbledroid;

import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.eightbitmage.gdxlw.LibdgxWallpaperEngine;
import com.eightbitmage.gdxlw.LibdgxWallpaperService;

public final class BubbleEngine extends LibdgxWallpaperEngine {

	private BubbleDroid droid;
	
	public BubbleEngine(BubbleDroid droid, LibdgxWallpaperService service) {
		super(droid, service);
		this.droid = droid;
	}
	
	@Override
	protected void initialize(AndroidApplication application) {
		Log.v("BubbleDroid", "Engine initialize");
		
		final GameRenderer renderer = new GameRenderer(droid);
		setListener(renderer);
		
		application.initialize(renderer);
    }

}
