package com.lanravo.livewallpaper.bubbledroid.bubble;

import android.util.FloatMath;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lanravo.livewallpaper.bubbledroid.Textures;

/**
 * Ends in REMOVED once stateTime passes 0.18 after it stops, like the other BasicBubble kinds.
 */
public final class CosineBubble extends BasicBubble {
	public CosineBubble(float radius, float speed, int areaWidth,
			int areaHeight) {
		super(radius, speed, areaWidth, areaHeight);
	}

	@Override
	public final void update(float deltaTime) {
		if (state == STATE_REMOVED) 
			return;
		
		if (delayTimer < delayDuration) {
			delayTimer += deltaTime;
			return;
		}

		stateTime += deltaTime;
		if (state == STATE_ALIVE) {
			velocity.b(acceleration.a, acceleration.b);
			// The vertical step is scaled by |cos(pi·x/360)|, which repeats every 360 units of x.
			// At x = 0 it moves at full speed; at x = 180 it has no vertical movement.
			position.b(
					velocity.a * deltaTime, 
					Math.abs(FloatMath.cos((float)(Math.PI*position.a/360))) * velocity.b * deltaTime);
			bounds.a = position.a;
			bounds.b = position.b;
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
			currentRegion = Textures.basicPopAnimation.a(stateTime);

		batch.a(currentRegion,
				position.a,
				position.b,
				bounds.c * 2f,
				bounds.c * 2f);


	}
}
