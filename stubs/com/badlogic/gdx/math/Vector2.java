// Stand-in for the game engine's 2D vector, under the short member names the code calls.
package com.badlogic.gdx.math;

public final class Vector2 {
	public float a;
	public float b;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		a = x;
		b = y;
	}

	/** Sets x and y. */
	public Vector2 a(float x, float y) {
		a = x;
		b = y;
		return this;
	}

	/** Sets this to v. */
	public Vector2 a(Vector2 v) {
		return a(v.a, v.b);
	}

	/** Adds x and y. */
	public Vector2 b(float x, float y) {
		a += x;
		b += y;
		return this;
	}

	/** The squared distance to v. */
	public float b(Vector2 v) {
		float dx = v.a - a;
		float dy = v.b - b;
		return dx * dx + dy * dy;
	}
}
