/*
 * Render's two phases: play the current wave, or spawn a new one.
 */
package com.lanravo.livewallpaper.bubbledroid;

enum GameState {
	Running,
	NextWave
}
