package com.lanravo.livewallpaper.bubbledroid;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class Theme {
	
	public static TextureRegion activeRegion;
	
	/**
	 * Unknown names, including the default "Aqua", fall back to spareRegion. Call only after the
	 * textures are loaded.
	 */
	public static void selectTheme(final String theme) {
        if (theme.equals("Red")) activeRegion = Textures.bubbleShineRegion;
        else if (theme.equals("Pink")) activeRegion = Textures.bubbleHighlightRegion;
        else if (theme.equals("Green")) activeRegion = Textures.pinRegion;
        else if (theme.equals("Yellow")) activeRegion = Textures.ringRegion;
        else activeRegion = Textures.spareRegion;
	}
	
}
