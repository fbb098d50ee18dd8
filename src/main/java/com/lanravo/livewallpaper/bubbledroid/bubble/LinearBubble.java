/*
 * A BasicBubble that moves in a straight line at whatever velocity it was given, bouncing off the
 * side walls, and draws with the linear bubble region.
 */
package com.lanravo.livewallpaper.bubbledroid.bubble;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lanravo.livewallpaper.bubbledroid.Textures;

public final class LinearBubble extends BasicBubble {
	public LinearBubble(float width, float height, int areaWidth, int areaHeight) {
		super(width, height, areaWidth, areaHeight);
	}

	@Override
	public final void update(float deltaTime) {
		if (state == STATE_REMOVED) 
			return;
		
		// The delay is spent before stateTime starts counting, and no movement or pop timing runs
		// until it ends.
		if (delayTimer < delayDuration) {
			delayTimer += deltaTime;
			return;
		}

		stateTime += deltaTime;
		// Unlike the other BasicBubble subclasses here, this class adds no acceleration, so
		// velocity changes only when bounceOffWalls reverses velocity.x.
		if (state == STATE_ALIVE) {
			// Step sizes are velocity.x * deltaTime and velocity.y * deltaTime; velocity (30, 60)
			// with deltaTime 0.5 gives 15 and 30.
			position.add(velocity.x * deltaTime, velocity.y * deltaTime);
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

		currentRegion = Textures.linearBubbleRegion;
		if (state == STATE_POPPING || state == STATE_HIT_BOTTOM)
			currentRegion = Textures.basicPopAnimation.getKeyFrame(stateTime);

		batch.draw(currentRegion,
				position.x,
				position.y,
				bounds.radius * 2f,
				bounds.radius * 2f);


	}
}
