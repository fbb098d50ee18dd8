// Stand-in for the game engine's camera.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
	public final Vector3 position = new Vector3();
	/** Projection times view. */
	public final Matrix4 combined = new Matrix4();
	/** The inverse of combined: from normalized device coordinates to the world. */
	public final Matrix4 invProjectionView = new Matrix4();
	public float viewportWidth;
	public float viewportHeight;
	public float near = 1;
	public float far = 100;

	/** Updates combined and invProjectionView from the position and viewport. */
	public abstract void update();
}
