/*
 * A BasicBubble that moves vertically at velocity.y but scales its sideways step by a sine of its
 * y position. It adds acceleration to velocity every frame and draws with the sine bubble region.
 */
package com.lanravo.livewallpaper.bubbledroid.bubble;

import android.util.FloatMath;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lanravo.livewallpaper.bubbledroid.Textures;

public final class SineBubble extends BasicBubble {
	public SineBubble(float width, float height, int areaWidth, int areaHeight) {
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
			// The sideways step is scaled by sin(pi*y/360), which changes sign: the factor is 1 at
			// y = 180 and -1 at y = 540, so the horizontal direction flips each time y crosses a
			// multiple of 360.
			position.add(
					FloatMath.sin((float)(Math.PI*position.y/360)) * velocity.x * deltaTime,
					velocity.y * deltaTime);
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

		currentRegion = Textures.sineBubbleRegion;
		if (state == STATE_POPPING || state == STATE_HIT_BOTTOM)
			currentRegion = Textures.basicPopAnimation.getKeyFrame(stateTime);

		batch.draw(currentRegion,
				position.x,
				position.y,
				bounds.radius * 2f,
				bounds.radius * 2f);

		
	}
}
