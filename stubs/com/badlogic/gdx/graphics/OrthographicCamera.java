// Stand-in for the game engine's orthographic camera.
package com.badlogic.gdx.graphics;

public final class OrthographicCamera extends Camera {
	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		j = viewportWidth;
		k = viewportHeight;
	}

	@Override
	public void a() {
		f.setToOrtho(a.x, a.y, a.z, j, k, near, far);
		g_2.setToInverse(f);
	}
}
