package com.lanravo.livewallpaper.bubbledroid.bubble;

import android.util.FloatMath;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lanravo.livewallpaper.bubbledroid.Textures;

/**
 * Ends in REMOVED like the other BasicBubble kinds. stateTime does not grow during the delay.
 */
public final class CircleBubble extends BasicBubble {
	public CircleBubble(float radius, float speed, int areaWidth, int areaHeight) {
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
			// The horizontal step uses cos(pi·y/360) and the vertical step |sin(pi·x/360)|. At x =
			// 0 it cannot move vertically; at y = 180 it cannot move horizontally.
			position.b(
					FloatMath.cos((float)(Math.PI*position.b/360)) * velocity.a * deltaTime,
					Math.abs(FloatMath.sin((float)(Math.PI*position.a/360))) * velocity.b * deltaTime);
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

		currentRegion = Textures.circleBubbleRegion;
		if (state == STATE_POPPING || state == STATE_HIT_BOTTOM)
			currentRegion = Textures.basicPopAnimation.a(stateTime);

		batch.a(currentRegion,
				position.a,
				position.b,
				bounds.c * 2f,
				bounds.c * 2f);


	}
}
