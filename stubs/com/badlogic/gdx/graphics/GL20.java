// Stand-in for the game engine's GL access. The renderer is not rebuilt: nothing is drawn.
package com.badlogic.gdx.graphics;

public final class GL20 {
	public static final int GL_COLOR_BUFFER_BIT = 0x4000;

	public void glClearColor(float red, float green, float blue, float alpha) {
	}

	/**
	 * Clears nothing, unlike GL's glClear.
	 */
	public void glClear(int mask) {
	}
}
