package com.lanravo.livewallpaper.bubbledroid;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.g2d.u;

/**
 * Shared regions, textures and animations. Every field is static and must be assigned before any
 * bubble's draw reads it.
 */
public final class Textures {
	public static u bubbleShineRegion;
	public static u bubbleHighlightRegion;
	public static u spareRegion;
	public static g atlasTexture;
	public static g backgroundTexture;
	public static u starRegion;
	public static u splashRegion;
	public static u pinRegion;
	public static f font;
	public static d basicPopAnimation;
	public static d reversePopAnimation;
	public static d heavyPopAnimation;
	public static u ringRegion;
	public static u smokeRegion;
	public static u basicBubbleRegion;
	public static u reverseBubbleRegion;
	public static u heavyBubbleRegion;
	
	public static u steeredBubbleRegion;
	public static u sineBubbleRegion;
	public static u sineEdgeBubbleRegion;
	public static u cosineBubbleRegion;
	public static u linearBubbleRegion;
	public static u circleBubbleRegion;

	/**
	 * Switches the atlas texture between linear and nearest filtering.
	 */
	public static void setLinearFilter(boolean mode) {
		// atlasTexture must already be set. Both arguments always get the same value, so the two
		// filter settings never differ.
		if (mode)
			atlasTexture.a(b.Linear, b.Linear);
		else
			atlasTexture.a(b.Nearest, b.Nearest);
	}
}
