/*
 * Data holder pairing a texture with a position, velocity and hit rectangle.
 */
package com.lanravo.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public final class Button {
	public final Rectangle bounds;
	public final Vector2 position;
	public final Vector2 velocity;
	public TextureRegion texture;
	
	public Button(TextureRegion t, float y) {
		this.texture = t;
		// Position and bounds are separate objects, both starting at x 110 and the given y;
		// velocity starts at zero and bounds is 192 by 32.
		this.position = new Vector2(110, y);
		this.velocity = new Vector2(0, 0);
		this.bounds = new Rectangle(110, y, 192, 32);
	}
}
