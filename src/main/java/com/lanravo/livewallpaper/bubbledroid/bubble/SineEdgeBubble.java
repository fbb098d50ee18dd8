/*
 * A BasicBubble that moves sideways at velocity.x and scales its vertical step by a sine of its x
 * position, drawing with the sine-edge region. Its own bounceOffWalls never bounces; leaving the
 * area past any edge starts the pop, after which update removes it.
 */
package com.lanravo.livewallpaper.bubbledroid.bubble;

import android.util.FloatMath;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lanravo.livewallpaper.bubbledroid.Textures;

public final class SineEdgeBubble extends BasicBubble {
	public SineEdgeBubble(float width, float height, int areaWidth,
			int areaHeight) {
		super(width, height, areaWidth, areaHeight);
	}

	@Override
	public final void update(float deltaTime) {
		if (state == STATE_REMOVED) 
			return;
		
		// The delay is checked first, so stateTime and the pop timer only start once it is over.
		if (delayTimer < delayDuration) {
			delayTimer += deltaTime;
			return;
		}

		stateTime += deltaTime;
		if (state == STATE_ALIVE) {
			// acceleration is added once per call without deltaTime scaling.
			velocity.add(acceleration.x, acceleration.y);
			// The vertical step is velocity.y * deltaTime times sin(pi*x/360): zero at x = 0, full
			// at x = 180 and reversed for x between 360 and 720.
			position.add(velocity.x * deltaTime,
					FloatMath.sin((float)(Math.PI*position.x/360)) * velocity.y * deltaTime);
			bounds.x = position.x;
			bounds.y = position.y;
			bounceOffWalls();
		} else if (state == STATE_POPPING && stateTime > 0.17999999f)
			state = STATE_REMOVED;
		else if (state == STATE_HIT_BOTTOM && stateTime > 0.17999999f)
			state = STATE_REMOVED;
	}

	@Override
	public final void draw(SpriteBatch batch) {
		if (state == STATE_REMOVED) 
			return;

		currentRegion = Textures.sineEdgeBubbleRegion;
		if (state == STATE_POPPING || state == STATE_HIT_BOTTOM)
			currentRegion = Textures.basicPopAnimation.getKeyFrame(stateTime);

		batch.draw(currentRegion,
				position.x,
				position.y,
				bounds.radius * 2f,
				bounds.radius * 2f);


	}

	/**
	 * Ends the bubble once it leaves the area instead of bouncing.
	 */
	@Override
	public final void bounceOffWalls() {
		// The bubble ends only once it is fully past the left edge plus 32; with bounds.radius 20 that
		// means x below -72.
		if (position.x < -2 * bounds.radius - 32)
			startPopping();
		// On the right side the pop starts once x exceeds areaWidth + 32, for example 512 when
		// areaWidth is 480.
		if (position.x > areaWidth + 32)
			startPopping();
		if (position.y > areaHeight-120 && state != STATE_HIT_BOTTOM) {
			startPopping();
		}
		// Unlike the base class, a y below zero also starts the pop here.
		if (position.y < 0 && state != STATE_HIT_BOTTOM) {
			startPopping();
		}
	}
}
