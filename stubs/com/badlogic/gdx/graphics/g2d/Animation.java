// Stand-in for the game engine's animation: the pop of a bubble, its frames spread over the 0.18 s
// that a pop lasts.
package com.badlogic.gdx.graphics.g2d;

public final class Animation {
	/**
	 * A fixed total; libgdx's constructor takes a per-frame duration.
	 */
	private static final float DURATION = 0.18f;
	private final TextureRegion[] keyFrames;

	public Animation(TextureRegion... keyFrames) {
		this.keyFrames = keyFrames;
	}

	/** The frame shown stateTime seconds into the pop; the last one after it ends. */
	public TextureRegion getKeyFrame(float stateTime) {
		int index = (int) (stateTime / DURATION * keyFrames.length);
		return keyFrames[Math.max(0, Math.min(index, keyFrames.length - 1))];
	}
}
