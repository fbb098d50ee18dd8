/*
 * A BasicBubble whose step along each axis is scaled by a trigonometric factor of the other
 * coordinate, so its path curves. It adds acceleration to velocity every frame and draws with the
 * circle bubble region.
 */
package com.lanravo.livewallpaper.bubbledroid.bubble;

import android.util.FloatMath;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lanravo.livewallpaper.bubbledroid.Textures;

public final class CircleBubble extends BasicBubble {
	public CircleBubble(float width, float height, int areaWidth, int areaHeight) {
		super(width, height, areaWidth, areaHeight);
	}

	@Override
	public final void update(float deltaTime) {
		if (state == STATE_REMOVED) 
			return;
		
		// Unlike Bubble.update, the delay is checked before anything else, so stateTime does not
		// grow while the bubble waits.
		if (delayTimer < delayDuration) {
			delayTimer += deltaTime;
			return;
		}

		stateTime += deltaTime;
		// After the 0.18-second pop this class sets STATE_REMOVED itself instead of going through
		// onPopped or onMissed.
		if (state == STATE_ALIVE) {
			velocity.add(acceleration.x, acceleration.y);
			// The x step is scaled by cos(pi*y/360) and the y step by |sin(pi*x/360)|. At y = 180
			// the bubble does not move sideways, and at x = 180 it takes the full vertical step.
			// The absolute value keeps the vertical direction equal to the sign of velocity.y.
			position.add(
					FloatMath.cos((float)(Math.PI*position.y/360)) * velocity.x * deltaTime,
					Math.abs(FloatMath.sin((float)(Math.PI*position.x/360))) * velocity.y * deltaTime);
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

		currentRegion = Textures.circleBubbleRegion;
		if (state == STATE_POPPING || state == STATE_HIT_BOTTOM)
			currentRegion = Textures.basicPopAnimation.getKeyFrame(stateTime);

		batch.draw(currentRegion,
				position.x,
				position.y,
				bounds.radius * 2f,
				bounds.radius * 2f);


	}
}
