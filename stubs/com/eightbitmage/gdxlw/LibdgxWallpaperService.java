// Stand-in for the live-wallpaper bridge's service: a WallpaperService whose engines (LibdgxWallpaperEngine) run the
// game's application listener.
package com.eightbitmage.gdxlw;

import android.service.wallpaper.WallpaperService;

public abstract class LibdgxWallpaperService extends WallpaperService {
}
