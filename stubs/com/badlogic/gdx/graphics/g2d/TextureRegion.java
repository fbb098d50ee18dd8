// Stand-in for the game engine's texture region: a rectangle of a texture. The renderer is not
// rebuilt, so it keeps nothing to draw.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public final class TextureRegion {
	/**
	 * All arguments are dropped, where libGDX keeps the texture and the bounds.
	 */
	public TextureRegion(Texture texture, int x, int y, int width, int height) {
	}
}
