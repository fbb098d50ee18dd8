/*
 * Holds the program's shared graphics as public static fields: an atlas texture, texture regions
 * for the bubbles, backgrounds, star, splash and smoke, three pop animations and a font with its
 * texture. The bubble classes read these fields directly in their draw methods, so the fields must
 * be assigned before any bubble is drawn. Until they are assigned they hold null.
 */
package com.lanravo.livewallpaper.bubbledroid;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class Textures {
	public static TextureRegion redBackgroundRegion;
	public static TextureRegion pinkBackgroundRegion;
	public static TextureRegion aquaBackgroundRegion;
	public static Texture atlasTexture;
	public static Texture fontTexture;
	public static TextureRegion starRegion;
	public static TextureRegion splashRegion;
	public static TextureRegion greenBackgroundRegion;
	public static BitmapFont font;
	/**
	 * Used by Bubble, BasicBubble and every BasicBubble subclass while popping, with the bubble's
	 * stateTime choosing the frame.
	 */
	public static Animation basicPopAnimation;
	public static Animation reversePopAnimation;
	public static Animation heavyPopAnimation;
	public static TextureRegion yellowBackgroundRegion;
	public static TextureRegion smokeRegion;
	public static TextureRegion basicBubbleRegion;
	public static TextureRegion reverseBubbleRegion;
	public static TextureRegion heavyBubbleRegion;
	
	public static TextureRegion steeredBubbleRegion;
	public static TextureRegion sineBubbleRegion;
	public static TextureRegion sineEdgeBubbleRegion;
	public static TextureRegion cosineBubbleRegion;
	public static TextureRegion linearBubbleRegion;
	public static TextureRegion circleBubbleRegion;

	/**
	 * Switches the atlas texture between linear and nearest filtering.
	 */
	public static void setLinearFilter(boolean mode) {
		// atlasTexture must already be set before this call, and the chosen filter is applied to
		// both minification and magnification.
		if (mode)
			atlasTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		else
			atlasTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
	}
}
