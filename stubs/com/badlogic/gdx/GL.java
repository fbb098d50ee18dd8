// Stand-in for the game engine's GL access. The renderer is not rebuilt: nothing is drawn.
package com.badlogic.gdx;

public final class GL {
	public void glClearColor(float red, float green, float blue, float alpha) {
	}

	public void glClear(int mask) {
	}
}
