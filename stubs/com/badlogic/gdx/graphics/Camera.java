// Stand-in for the game engine's camera, under the short field names the code reads.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
	/** Position. */
	public final Vector3 a = new Vector3();
	/** Projection times view. */
	public final Matrix4 f = new Matrix4();
	/** The inverse of f: from normalized device coordinates to the world. */
	public final Matrix4 g_2 = new Matrix4();
	/** Viewport width and height. */
	public float j;
	public float k;
	float near = 1;
	float far = 100;

	/** Updates f and g_2 from the position and viewport. */
	public abstract void a();
}
