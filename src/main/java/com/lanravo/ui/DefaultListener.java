/*
 * Supplies empty bodies for the lifecycle and preference-change callbacks, so a concrete subclass
 * overrides only those it uses; being abstract, it may leave other interface methods to that
 * subclass.
 */
package com.lanravo.ui;

import android.content.SharedPreferences;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.b_2;
import com.eightbitmage.gdxlw.LibdgxWallpaperListener;

public abstract class DefaultListener implements SharedPreferences.OnSharedPreferenceChangeListener, b_2, ApplicationListener, LibdgxWallpaperListener {

	@Override
	public void resume()	{}

	@Override
	public void render()	{}

	@Override
	public void resize()	{}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {}

	@Override
	public void pause() {}

	@Override
	public void create() {	}

	@Override
	public void dispose() {	}
}
