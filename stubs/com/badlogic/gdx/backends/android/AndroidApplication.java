// Stand-in for the live-wallpaper bridge's application: it holds the surface size, the touch and the
// app's assets and preferences that the game reads through Gdx.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;

public final class AndroidApplication {
	public final Graphics graphics = new Graphics();
	public final Input input = new Input();
	private final Context context;

	public AndroidApplication(Context context) {
		this.context = context;
	}

	/** Initializes the application for the listener: makes it the one that Gdx serves. */
	public void initialize(ApplicationListener listener) {
		// Only fills Gdx's fields; libgdx's initialize also creates the GL surface view.
		Gdx.app = this;
		Gdx.graphics = graphics;
		Gdx.input = input;
		Gdx.files = new Files(context.getAssets());
		Gdx.gl = new GL20();
	}

	/** The named preferences of the app. */
	public SharedPreferences getPreferences(String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
