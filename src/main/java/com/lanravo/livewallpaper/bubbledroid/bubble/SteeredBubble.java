/*
 * A BasicBubble that moves by its velocity plus an acceleration added every frame, with no
 * trigonometric scaling, bouncing off the side walls and drawing with the steered bubble region.
 */
package com.lanravo.livewallpaper.bubbledroid.bubble;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lanravo.livewallpaper.bubbledroid.Textures;

public final class SteeredBubble extends BasicBubble {
	public SteeredBubble(float width, float height, int areaWidth,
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
			// acceleration is added whole on each call, without deltaTime: an acceleration.x of 2
			// over 30 calls raises velocity.x by 60, however long the frames were.
			velocity.add(acceleration.x, acceleration.y);
			// The step uses the velocity just updated, so the acceleration takes effect in the
			// same frame.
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

		currentRegion = Textures.steeredBubbleRegion;
		if (state == STATE_POPPING || state == STATE_HIT_BOTTOM)
			currentRegion = Textures.basicPopAnimation.getKeyFrame(stateTime);

		batch.draw(currentRegion,
				position.x,
				position.y,
				bounds.radius * 2f,
				bounds.radius * 2f);


	}
}
