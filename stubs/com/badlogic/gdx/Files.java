// Stand-in for the game engine's file module: handles on the app's assets.
package com.badlogic.gdx;

import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;

public final class Files {
	private final AssetManager assets;

	public Files(AssetManager assets) {
		this.assets = assets;
	}

	/** A handle on the asset at path; a missing asset throws when it is read. */
	public FileHandle internal(String path) {
		return new FileHandle(assets, path);
	}
}
