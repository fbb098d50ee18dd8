// Stand-in for one of the game engine's listener types that DefaultListener implements. It declares
// nothing: the application callbacks are in ApplicationListener.
package com.badlogic.gdx;

public interface b_2 {
}
