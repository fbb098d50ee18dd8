/*
 * Stores a point and a rectangle of the given size centred on it.
 */
package com.lanravo.ui;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Hitbox {
	private Rectangle bounds;
	
	public final Vector2 position;
	
	public Hitbox(float x, float y, float size_x, float size_y) {
		this.position = new Vector2(x, y);
		// E.g. x 100, y 50, size 20 by 10 gives a rectangle whose corner is at 90,45.
		bounds = new Rectangle(x - size_x / 2, y - size_y / 2, size_x, size_y);
	}

}
