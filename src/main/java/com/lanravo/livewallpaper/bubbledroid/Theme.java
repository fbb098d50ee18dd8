package com.lanravo.livewallpaper.bubbledroid;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class Theme {
	
	public static TextureRegion activeRegion;
	
	/**
	 * Unknown names, including the default "Aqua", fall back to aquaBackgroundRegion. Call only after
	 * the textures are loaded.
	 */
	public static void selectTheme(final String theme) {
        if (theme.equals("Red")) activeRegion = Textures.redBackgroundRegion;
        else if (theme.equals("Pink")) activeRegion = Textures.pinkBackgroundRegion;
        else if (theme.equals("Green")) activeRegion = Textures.greenBackgroundRegion;
        else if (theme.equals("Yellow")) activeRegion = Textures.yellowBackgroundRegion;
        else activeRegion = Textures.aquaBackgroundRegion;
	}
	
}
