// Stand-in for the game engine's texture. The renderer is not rebuilt: it reads its image from the
// assets, keeps its filter and draws nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public final class Texture {
	public enum TextureFilter {
		Nearest,
		Linear
	}

	private TextureFilter minFilter = TextureFilter.Nearest;
	private TextureFilter magFilter = TextureFilter.Nearest;

	/** Reads the image; a missing asset throws. No mipmaps are made. */
	public Texture(FileHandle file, boolean useMipMaps) {
		// Only reads the bytes; libgdx also decodes and uploads them to GL.
		file.readBytes();
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
		this.minFilter = minFilter;
		this.magFilter = magFilter;
	}

	public TextureFilter getMinFilter() {
		return minFilter;
	}

	public TextureFilter getMagFilter() {
		return magFilter;
	}

	/** Releases the texture. */
	public void dispose() {
	}
}
