// Stand-in for the game engine's 3D vector.
package com.badlogic.gdx.math;

public final class Vector3 {
	public float x;
	public float y;
	public float z;

	public Vector3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	/** Transforms this point by the matrix, with the perspective divide. */
	public Vector3 prj(Matrix4 matrix) {
		float[] m = matrix.val;
		float w = m[12] * x + m[13] * y + m[14] * z + m[15];
		return set((m[0] * x + m[1] * y + m[2] * z + m[3]) / w,
				(m[4] * x + m[5] * y + m[6] * z + m[7]) / w,
				(m[8] * x + m[9] * y + m[10] * z + m[11]) / w);
	}
}
