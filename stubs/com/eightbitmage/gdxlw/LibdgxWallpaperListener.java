// Stand-in for one of the live-wallpaper bridge's listener types that DefaultListener implements. It
// declares nothing: the application callbacks are in com.badlogic.gdx.ApplicationListener.
package com.eightbitmage.gdxlw;

public interface LibdgxWallpaperListener {
}
