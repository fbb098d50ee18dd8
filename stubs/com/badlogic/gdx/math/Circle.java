// Stand-in for the game engine's circle: a, b the centre, c the radius.
package com.badlogic.gdx.math;

public final class Circle {
	public float a;
	public float b;
	public float c;

	public Circle(float x, float y, float radius) {
		a = x;
		b = y;
		c = radius;
	}
}
