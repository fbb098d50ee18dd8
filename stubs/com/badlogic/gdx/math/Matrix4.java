// Stand-in for the game engine's 4x4 matrix: what a camera needs to map screen touches to the world.
package com.badlogic.gdx.math;

import java.util.Arrays;

/**
 * Unlike libGDX, whose Matrix4 keeps val column-major with the translation in val[12] to val[14],
 * this stub puts the translation in val[3], val[7] and val[11].
 */
public final class Matrix4 {
	/** Row-major: val[row * 4 + column]. */
	public final float[] val = new float[16];

	/**
	 * Orthographic projection times view for a camera at (x, y, z) looking down -z, seeing width by
	 * height between near and far.
	 */
	public Matrix4 setToOrtho(float x, float y, float z, float width, float height, float near, float far) {
		Arrays.fill(val, 0);
		val[0] = 2 / width;
		val[3] = -2 * x / width;
		val[5] = 2 / height;
		val[7] = -2 * y / height;
		val[10] = -2 / (far - near);
		val[11] = (2 * z - far - near) / (far - near);
		val[15] = 1;
		return this;
	}

	/** Sets this to the inverse of m, by Gauss-Jordan elimination with partial pivoting. */
	public Matrix4 setToInverse(Matrix4 m) {
		float[] work = m.val.clone();
		Arrays.fill(val, 0);
		for (int i = 0; i < 4; i++)
			val[i * 4 + i] = 1;
		for (int col = 0; col < 4; col++) {
			int pivot = col;
			for (int row = col + 1; row < 4; row++)
				if (Math.abs(work[row * 4 + col]) > Math.abs(work[pivot * 4 + col]))
					pivot = row;
			if (work[pivot * 4 + col] == 0)
				throw new ArithmeticException("Matrix is not invertible");
			swapRows(work, col, pivot);
			swapRows(val, col, pivot);
			float scale = work[col * 4 + col];
			for (int k = 0; k < 4; k++) {
				work[col * 4 + k] /= scale;
				val[col * 4 + k] /= scale;
			}
			for (int row = 0; row < 4; row++) {
				float factor = work[row * 4 + col];
				if (row == col || factor == 0)
					continue;
				for (int k = 0; k < 4; k++) {
					work[row * 4 + k] -= factor * work[col * 4 + k];
					val[row * 4 + k] -= factor * val[col * 4 + k];
				}
			}
		}
		return this;
	}

	private static void swapRows(float[] m, int r1, int r2) {
		for (int k = 0; k < 4; k++) {
			float t = m[r1 * 4 + k];
			m[r1 * 4 + k] = m[r2 * 4 + k];
			m[r2 * 4 + k] = t;
		}
	}
}
