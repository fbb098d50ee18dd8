// Stand-in for the game engine's (libgdx's) global access point. The live-wallpaper bridge's
// application fills these fields when it is initialized.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.GL20;

public final class Gdx {
	public static AndroidApplication app;
	/** Surface size and frame time. */
	public static Graphics graphics;
	/** The touch of the current frame. */
	public static Input input;
	/** The app's assets. */
	public static Files files;
	/** GL calls: nothing is drawn. */
	public static GL20 gl;
}
