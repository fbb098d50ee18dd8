// Stand-in for the live-wallpaper bridge's application: it holds the surface size, the touch and the
// app's assets and preferences that the game reads through Gdx.
package com.badlogic.gdx.backends.android.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.GL;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.f;

public final class m {
	public final Graphics graphics = new Graphics();
	public final Input input = new Input();
	private final Context context;

	public m(Context context) {
		this.context = context;
	}

	/** Initializes the application for the listener: makes it the one that Gdx serves. */
	public void a(f listener) {
		Gdx.a = this;
		Gdx.b = graphics;
		Gdx.d = input;
		Gdx.e = new Files(context.getAssets());
		Gdx.f = new GL();
	}

	/** The named preferences of the app. */
	public SharedPreferences a(String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
