/*
 * Has only package-private mutable ints and no logic, so whoever fills a Wave must also set total
 * to match the counts.
 */
package com.lanravo.livewallpaper.bubbledroid;

/**
 * How many bubbles of each kind a wave holds, with the speed and delay span that spawnWave gives
 * them. total is the sum of the counts.
 */
final class Wave {
	int basicCount;
	int steeredCount;
	int sineCount;
	int sineEdgeCount;
	int cosineCount;
	int linearCount;
	int circleCount;
	int reverseCount;
	int heavyCount;
	int speed;
	int delaySpan;
	int total;
}
