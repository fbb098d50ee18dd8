// Stand-in for the game engine's application listener: the six callbacks that the host (the
// live-wallpaper engine com.eightbitmage.gdxlw.LibdgxWallpaperEngine) calls.
package com.badlogic.gdx;

/**
 * Unlike libgdx, resize here takes no size.
 */
public interface ApplicationListener {
	void create();

	/** The new size is read from Gdx.graphics. */
	void resize();

	void render();

	void pause();

	void resume();

	void dispose();
}
