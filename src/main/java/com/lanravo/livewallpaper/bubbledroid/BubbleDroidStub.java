/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.lanravo.livewallpaper.bubbledroid;

public final class BubbleDroidStub {

}
