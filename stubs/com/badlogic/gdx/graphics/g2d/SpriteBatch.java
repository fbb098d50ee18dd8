// Stand-in for the game engine's sprite batch. The renderer is not rebuilt: nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public final class SpriteBatch {
	/** The size byte is not used. */
	public SpriteBatch(byte size) {
	}

	public void setProjectionMatrix(Matrix4 projection) {
	}

	public void begin() {
	}

	public void end() {
	}

	public void disableBlending() {
	}

	public void enableBlending() {
	}

	/** Draws the region at x, y with the given size. */
	public void draw(TextureRegion region, float x, float y, float width, float height) {
	}

	/** Releases the batch. */
	public void dispose() {
	}
}
