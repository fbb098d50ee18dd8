/*
 * A BasicBubble that moves sideways at velocity.x but scales its vertical step by a cosine of its
 * x position. It adds acceleration to velocity every frame and draws with the cosine bubble
 * region.
 */
package com.lanravo.livewallpaper.bubbledroid.bubble;

import android.util.FloatMath;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lanravo.livewallpaper.bubbledroid.Textures;

public final class CosineBubble extends BasicBubble {
	public CosineBubble(float width, float height, int areaWidth,
			int areaHeight) {
		super(width, height, areaWidth, areaHeight);
	}

	@Override
	public final void update(float deltaTime) {
		if (state == STATE_REMOVED) 
			return;
		
		// Until the delay has run out, nothing else happens: no movement, no stateTime and no pop
		// timing.
		if (delayTimer < delayDuration) {
			delayTimer += deltaTime;
			return;
		}

		stateTime += deltaTime;
		if (state == STATE_ALIVE) {
			// acceleration is added whole on each call, without deltaTime, so the speed gained
			// depends on how many frames pass.
			velocity.add(acceleration.x, acceleration.y);
			// Only the vertical step is scaled, by |cos(pi*x/360)|. At x = 0 it is the full
			// velocity.y * deltaTime; at x = 180 it is zero, so there the bubble moves only
			// sideways.
			position.add(
					velocity.x * deltaTime, 
					Math.abs(FloatMath.cos((float)(Math.PI*position.x/360))) * velocity.y * deltaTime);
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

		currentRegion = Textures.cosineBubbleRegion;
		if (state == STATE_POPPING || state == STATE_HIT_BOTTOM)
			currentRegion = Textures.basicPopAnimation.getKeyFrame(stateTime);

		batch.draw(currentRegion,
				position.x,
				position.y,
				bounds.radius * 2f,
				bounds.radius * 2f);


	}
}
