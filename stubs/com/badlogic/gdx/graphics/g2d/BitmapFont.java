// Stand-in for the game engine's bitmap font. It reads the glyph advances of an AngelCode .fnt file
// to measure text; drawing logs each new text instead, so that a run shows what the screen says.
package com.badlogic.gdx.graphics.g2d;

import android.util.Log;

import com.badlogic.gdx.files.FileHandle;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BitmapFont {
	/**
	 * Kerning lines are not read, so widths leave out the kerning that libgdx adds.
	 */
	private static final Pattern CHAR = Pattern.compile("^char id=(\\d+)\\s.*\\bxadvance=(-?\\d+)", Pattern.MULTILINE);
	private final Map<Integer, Integer> advances = new HashMap<>();
	private String lastDrawn;

	public BitmapFont(FileHandle fontFile, TextureRegion region) {
		Matcher m = CHAR.matcher(fontFile.readString());
		while (m.find())
			advances.put(Integer.valueOf(m.group(1)), Integer.valueOf(m.group(2)));
	}

	/** The size of a text. */
	public static final class TextBounds {
		public float width;
	}

	/** The bounds of text: its width is the sum of its glyphs' advances. */
	public TextBounds getBounds(String text) {
		float width = 0;
		for (int i = 0; i < text.length(); i++)
			width += advances.getOrDefault((int) text.charAt(i), 0);
		// Makes a new TextBounds on each call, where libgdx reuses one shared instance.
		TextBounds bounds = new TextBounds();
		bounds.width = width;
		return bounds;
	}

	/** Draws text at x, y: logs it when it differs from the text drawn before. */
	public void draw(SpriteBatch batch, String text, float x, float y) {
		if (!text.equals(lastDrawn))
			Log.i("BitmapFont", text);
		lastDrawn = text;
	}
}
