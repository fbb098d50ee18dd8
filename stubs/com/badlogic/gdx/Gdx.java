// Stand-in for the game engine's (libgdx's) global access point, under the short names the code
// calls. The live-wallpaper bridge's application (m) fills these fields when it is initialized.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.a.m;

public final class Gdx {
	/** The application: a(name) gives the named preferences. */
	public static m a;
	/** Surface size and frame time. */
	public static Graphics b;
	/** The touch of the current frame. */
	public static Input d;
	/** The app's assets. */
	public static Files e;
	/** GL calls: nothing is drawn. */
	public static GL f;
}
