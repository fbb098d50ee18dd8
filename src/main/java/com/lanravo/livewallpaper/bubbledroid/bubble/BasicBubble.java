/*
 * A bubble of kind 1 that keeps the base movement and draws with the basic bubble region and pop
 * animation. Unlike the base, it is removed after its pop instead of restarting.
 */
package com.lanravo.livewallpaper.bubbledroid.bubble;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lanravo.livewallpaper.bubbledroid.Textures;

public class BasicBubble extends Bubble {
	public BasicBubble(float width, float height, int areaWidth, int areaHeight) {
		super(0, 0, width, height, areaWidth, areaHeight);
		kind = 1;
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (state == STATE_REMOVED) 
			return;
		
		currentRegion = Textures.basicBubbleRegion;
		if (state == STATE_POPPING || state == STATE_HIT_BOTTOM)
			currentRegion = Textures.basicPopAnimation.getKeyFrame(stateTime);
		
		batch.draw(currentRegion,
				position.x,
				position.y,
				bounds.radius * 2f,
				bounds.radius * 2f);
	}
	
	/**
	 * Overriding both end hooks means that when the pop time runs out, Bubble.update puts this
	 * bubble in STATE_REMOVED instead of calling reset.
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
