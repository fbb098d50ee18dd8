// Stand-in for the game engine's graphics module: the surface size and the time of the last frame,
// set by the live-wallpaper engine.
package com.badlogic.gdx;

public final class Graphics {
	public int width;
	public int height;
	public float delta;

	/** Width of the surface in pixels. */
	public int getWidth() {
		return width;
	}

	/** Height of the surface in pixels. */
	public int getHeight() {
		return height;
	}

	/** Seconds since the last frame. */
	public float getDeltaTime() {
		return delta;
	}
}
