/*
 * A live wallpaper service that answers each onCreateEngine call with a new BubbleEngine, passing
 * this service as both constructor arguments.
 */
package com.lanravo.livewallpaper.bubbledroid;

import android.service.wallpaper.WallpaperService;

import com.eightbitmage.gdxlw.LibdgxWallpaperService;

public class BubbleDroid extends LibdgxWallpaperService {
	
	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new BubbleEngine(this, this);
	}

}
