// Stand-in for the game engine's texture. The renderer is not rebuilt: it reads its image from the
// assets, keeps its filter and draws nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public final class Texture {
	public b minFilter = b.Nearest;
	public b magFilter = b.Nearest;

	/** Reads the image; a missing asset throws. The format byte is not used. */
	public Texture(FileHandle file, byte format) {
		file.readBytes();
	}

	/** Sets the filter. */
	public void a(b min, b mag) {
		minFilter = min;
		magFilter = mag;
	}

	/** Releases the texture. */
	public void a() {
	}
}
