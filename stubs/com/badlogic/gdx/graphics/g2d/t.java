// Stand-in for the game engine's text bounds: a is the text's width.
package com.badlogic.gdx.graphics.g2d;

public final class t {
	public final float a;

	public t(float width) {
		a = width;
	}
}
