/*
 * Fits a 480 by 800 world to the screen's aspect; width and height stay 0 until fitToScreen runs.
 */
package com.lanravo.ui;

import android.util.Log;

public final class WorldSize {
	public static int width;
	public static int height;
	
	public static void fitToScreen(int sWidth, int sHeight) {
		float scaleX = 480f / sWidth;
		float scaleY = 800f / sHeight;
		
		// E.g. a 1080x1920 screen gives scaleX 0.444 over scaleY 0.417, so 480 by 853; a 1280x800
		// screen gives 1280 by 800.
		if(scaleX > scaleY) {//Narrower so fit widths
			width = 480;
			height = (int)(sHeight * scaleX);
		} else {//Fit heights
			width = (int)(sWidth * scaleY);
			height = 800;
		}
		Log.v("WorldSize", String.valueOf(width));
		Log.v("WorldSize", String.valueOf(height));
	}
}
