// Stand-in for the game engine's rectangle: a, b the corner, c the width, d the height.
package com.badlogic.gdx.math;

public final class Rectangle {
	public float a;
	public float b;
	public float c;
	public float d;

	public Rectangle(float x, float y, float width, float height) {
		a = x;
		b = y;
		c = width;
		d = height;
	}
}
