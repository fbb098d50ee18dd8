package com.lanravo.livewallpaper.bubbledroid.bubble;

import android.util.FloatMath;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lanravo.livewallpaper.bubbledroid.Textures;

/**
 * Same timing as the other BasicBubble kinds, but it leaves the area instead of bouncing.
 */
public final class SineEdgeBubble extends BasicBubble {
	public SineEdgeBubble(float radius, float speed, int areaWidth,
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
			// The vertical step is scaled by sin(pi·x/360) without abs, so for x between 360 and
			// 720 or below 0 it moves the other way vertically.
			position.b(velocity.a * deltaTime,
					FloatMath.sin((float)(Math.PI*position.a/360)) * velocity.b * deltaTime);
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

		currentRegion = Textures.sineEdgeBubbleRegion;
		if (state == STATE_POPPING || state == STATE_HIT_BOTTOM)
			currentRegion = Textures.basicPopAnimation.a(stateTime);

		batch.a(currentRegion,
				position.a,
				position.b,
				bounds.c * 2f,
				bounds.c * 2f);


	}

	/**
	 * Ends the bubble once it leaves the area instead of bouncing.
	 */
	@Override
	public final void bounceOffWalls() {
		// The bubble ends only once it is fully past the left edge plus 32; with bounds.c 20 that
		// means x below -72.
		if (position.a < -2 * bounds.c - 32)
			startPopping();
		if (position.a > areaWidth + 32)
			startPopping();
		if (position.b > areaHeight-120 && state != STATE_HIT_BOTTOM) {
			startPopping();
		}
		// Going below 0 also ends this bubble, which the base class does not check.
		if (position.b < 0 && state != STATE_HIT_BOTTOM) {
			startPopping();
		}
	}
}
