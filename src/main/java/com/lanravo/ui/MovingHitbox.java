package com.lanravo.ui;

import com.badlogic.gdx.math.Vector2;

/**
 * Hitbox and position with velocity and acceleration.
 * @see Hitbox
 * 
 */
public class MovingHitbox extends Hitbox {

	/**
	 * Both start at zero and are final, so callers change them in place.
	 */
	public final Vector2 velocity = new Vector2();
	public final Vector2 acceleration = new Vector2();	
	public MovingHitbox(float x, float y, float size_x, float size_y) {
		super(x,y,size_x, size_y);
	}
}
