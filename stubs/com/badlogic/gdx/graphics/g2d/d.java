// Stand-in for the game engine's animation: the pop of a bubble, its frames spread over the 0.18 s
// that a pop lasts.
package com.badlogic.gdx.graphics.g2d;

public final class d {
	private static final float DURATION = 0.18f;
	private final TextureRegion[] frames;

	public d(TextureRegion... frames) {
		this.frames = frames;
	}

	/** The frame shown stateTime seconds into the pop; the last one after it ends. */
	public TextureRegion a(float stateTime) {
		int index = (int) (stateTime / DURATION * frames.length);
		return frames[Math.max(0, Math.min(index, frames.length - 1))];
	}
}
