/*
 * A Bubble of kind -3 that keeps the base movement and draws with the heavy bubble region and
 * heavy pop animation. After its pop it is removed rather than reset.
 */
package com.lanravo.livewallpaper.bubbledroid.bubble;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lanravo.livewallpaper.bubbledroid.Textures;

public final class HeavyBubble extends Bubble {
	public HeavyBubble(float width, float height, int areaWidth, int areaHeight) {
		super(0, 0, width, height, areaWidth, areaHeight);
		kind = -3;
	}

	@Override
	public final void draw(SpriteBatch batch) {
		if (state == STATE_REMOVED) 
			return;
		
		currentRegion = Textures.heavyBubbleRegion;
		if (state == STATE_POPPING || state == STATE_HIT_BOTTOM)
			currentRegion = Textures.heavyPopAnimation.getKeyFrame(stateTime);

		batch.draw(currentRegion,
				position.x,
				position.y,
				bounds.radius * 2f,
				bounds.radius * 2f);
	}
	
	/**
	 * Both end hooks set STATE_REMOVED, so when Bubble.update's pop timer runs out it ends this
	 * bubble instead of calling reset.
	 */
	@Override
	public final void onMissed() {
		state = STATE_REMOVED;
	}

	
	@Override
	public final void onPopped() {
		state = STATE_REMOVED;
	}
}
