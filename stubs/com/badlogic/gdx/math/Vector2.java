// Stand-in for the game engine's 2D vector.
package com.badlogic.gdx.math;

public final class Vector2 {
	public float x;
	public float y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 set(Vector2 v) {
		return set(v.x, v.y);
	}

	public Vector2 add(float x, float y) {
		this.x += x;
		this.y += y;
		return this;
	}

	/** The squared distance to v. */
	public float dst2(Vector2 v) {
		float dx = v.x - x;
		float dy = v.y - y;
		return dx * dx + dy * dy;
	}
}
