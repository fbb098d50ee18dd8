// Stand-in for the game engine's 3D vector, under the short member names the code calls.
package com.badlogic.gdx.math;

public final class Vector3 {
	public float a;
	public float b;
	public float c;

	/** Sets x, y and z. */
	public Vector3 a(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
		return this;
	}

	/** Transforms this point by the matrix, with the perspective divide. */
	public Vector3 b(Matrix4 matrix) {
		float[] m = matrix.val;
		float w = m[12] * a + m[13] * b + m[14] * c + m[15];
		return a((m[0] * a + m[1] * b + m[2] * c + m[3]) / w,
				(m[4] * a + m[5] * b + m[6] * c + m[7]) / w,
				(m[8] * a + m[9] * b + m[10] * c + m[11]) / w);
	}
}
