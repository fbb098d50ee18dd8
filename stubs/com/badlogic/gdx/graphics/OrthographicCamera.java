// Stand-in for the game engine's orthographic camera.
package com.badlogic.gdx.graphics;

public final class OrthographicCamera extends Camera {
	/**
	 * libgdx's constructor also calls update().
	 */
	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	@Override
	public void update() {
		combined.setToOrtho(position.x, position.y, position.z, viewportWidth, viewportHeight, near, far);
		invProjectionView.setToInverse(combined);
	}
}
