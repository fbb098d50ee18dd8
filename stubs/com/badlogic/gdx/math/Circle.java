// Stand-in for the game engine's circle.
package com.badlogic.gdx.math;

public final class Circle {
	public float x;
	public float y;
	public float radius;

	public Circle(float x, float y, float radius) {
		this.x = x;
		this.y = y;
		this.radius = radius;
	}
}
