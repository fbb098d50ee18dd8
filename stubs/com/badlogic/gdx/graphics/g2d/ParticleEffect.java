// Stand-in for the game engine's particle effect. It reads the effect file and its emitters' images
// from the assets; the renderer is not rebuilt, so nothing is simulated or drawn.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.List;

public final class ParticleEffect {
	private final List<String> imageNames = new ArrayList<>();

	/** Loads the effect file: each emitter names its image on the line after "- Image Path -". */
	public void loadEmitters(FileHandle effectFile) {
		// Only the image names are kept, where libGDX parses every emitter's full settings.
		String[] lines = effectFile.readString().split("\r?\n");
		for (int i = 0; i + 1 < lines.length; i++)
			if (lines[i].trim().equals("- Image Path -"))
				imageNames.add(lines[i + 1].trim());
	}

	/** Loads each emitter's image from the folder. */
	public void loadEmitterImages(FileHandle imagesDir) {
		// The bytes are read and then dropped, where libGDX builds a sprite from each image.
		for (String name : imageNames)
			imagesDir.child(name).readBytes();
	}

	public void setPosition(float x, float y) {
	}

	public void start() {
	}

	/** Advances the effect. */
	public void update(float delta) {
	}

	public void draw(SpriteBatch batch) {
	}

	/** Releases the effect. */
	public void dispose() {
	}
}
