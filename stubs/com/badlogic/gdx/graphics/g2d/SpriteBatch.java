// Stand-in for the game engine's sprite batch. The renderer is not rebuilt: nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public final class SpriteBatch {
	/** The size byte is not used. */
	public SpriteBatch(byte size) {
	}

	/** Sets the projection matrix. */
	public void a(Matrix4 projection) {
	}

	/** Begins a batch. */
	public void b() {
	}

	/** Ends a batch. */
	public void c() {
	}

	/** Turns blending off. */
	public void d() {
	}

	/** Turns blending on. */
	public void e() {
	}

	/** Draws the region at x, y with the given size. */
	public void a(TextureRegion region, float x, float y, float width, float height) {
	}

	/** Releases the batch. */
	public void a() {
	}
}
