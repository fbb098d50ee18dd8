// Stand-in for the game engine's input module: the live-wallpaper engine reports each touch down,
// and the next frame sees it once.
package com.badlogic.gdx;

public final class Input {
	private int x;
	private int y;
	private boolean pending;
	private boolean justTouched;

	public void touchDown(int x, int y) {
		this.x = x;
		this.y = y;
		pending = true;
	}

	/** Called before each frame: a touch since the last frame is seen by this frame only. */
	public void nextFrame() {
		justTouched = pending;
		pending = false;
	}

	/** True when a touch went down since the last frame. */
	public boolean justTouched() {
		return justTouched;
	}

	/** x of the last touch in screen pixels. */
	public int getX() {
		return x;
	}

	/** y of the last touch in screen pixels, growing downward. */
	public int getY() {
		return y;
	}
}
