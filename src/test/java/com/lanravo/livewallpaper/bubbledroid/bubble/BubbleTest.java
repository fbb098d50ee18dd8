/*
 * Steps single bubbles by hand through update, from a set position, velocity and acceleration,
 * with no game or renderer around them. Checks each kind's delay, per-step motion, wall bounce,
 * exit past the top and removal.
 */
package com.lanravo.livewallpaper.bubbledroid.bubble;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BubbleTest {

	/**
	 * Sine and cosine of pi * 100 / 360 radians (50 degrees); the expected table scales some
	 * kinds' steps by these.
	 */
	private static final float SIN = (float) Math.sin(Math.PI * 100 / 360);
	private static final float COS = (float) Math.cos(Math.PI * 100 / 360);

	/** A bubble of radius 40 in a 480 by 800 area. */
	private static Bubble[] kinds() {
		return new Bubble[] {
				new Bubble(0, 0, 80, 80, 480, 800), new BasicBubble(80, 80, 480, 800),
				new SteeredBubble(80, 80, 480, 800), new SineBubble(80, 80, 480, 800),
				new SineEdgeBubble(80, 80, 480, 800), new CosineBubble(80, 80, 480, 800),
				new LinearBubble(80, 80, 480, 800), new CircleBubble(80, 80, 480, 800),
				new ReverseBubble(80, 80, 480, 800), new HeavyBubble(80, 80, 480, 800) };
	}

	private static void start(Bubble bubble, float x, float y, float vx, float vy) {
		bubble.position.set(x, y);
		bubble.velocity.set(vx, vy);
		// In the table, kinds that use this acceleration step 5.1 and 20.2, and the others step 5
		// and 20.
		bubble.acceleration.set(1, 2);
	}

	@Test
	public void eachKindWaitsForItsDelayThenMovesByItsRule() {
		// Expected step of x and y in 0.1 s from (100, 100) at velocity (50, 200), acceleration (1, 2).
		float[][] steps = {
				{ 5, 20 }, { 5, 20 },
				{ 5.1f, 20.2f }, { SIN * 5.1f, 20.2f },
				{ 5.1f, SIN * 20.2f }, { 5.1f, COS * 20.2f },
				{ 5, 20 }, { COS * 5.1f, SIN * 20.2f },
				{ 5, 20 }, { 5, 20 } };
		// The rows of steps follow kinds(): base, Basic, Steered, Sine, SineEdge, Cosine, Linear,
		// Circle, Reverse, Heavy.
		Bubble[] kinds = kinds();
		for (int i = 0; i < kinds.length; i++) {
			Bubble bubble = kinds[i];
			String name = bubble.getClass().getSimpleName();
			start(bubble, 100, 100, 50, 200);
			bubble.delayDuration = 0.5f;
			// Exactly the delay passes, so y must still be 100 because the bubble has not yet
			// moved.
			bubble.update(0.5f);
			assertEquals(name, 100, bubble.position.y, 0);

			bubble.update(0.1f);
			assertEquals(name, 100 + steps[i][0], bubble.position.x, 1e-3);
			assertEquals(name, 100 + steps[i][1], bubble.position.y, 1e-3);
			assertEquals(name, bubble.position.x, bubble.bounds.x, 0);
		}
	}

	@Test
	public void wallsBounceAtNineTenthsOfTheSpeed() {
		for (Bubble bubble : kinds()) {
			if (bubble instanceof SineEdgeBubble) continue;
			// From x = 1 at -50 per second, a 0.1 s step would reach -4, so the bubble stops at 0
			// and turns back at 0.9 of 50, that is 45.
			start(bubble, 1, 100, -50, 0);
			bubble.acceleration.set(0, 0);
			bubble.update(0.1f);
			assertEquals(0, bubble.position.x, 0);
			assertEquals(45, bubble.velocity.x, 1e-3);

			// The right wall is at 400, the 480 width less the 80 size; from 399 the step would
			// reach 404.
			start(bubble, 399, 100, 50, 0);
			bubble.acceleration.set(0, 0);
			bubble.update(0.1f);
			assertEquals(400, bubble.position.x, 0);
			assertEquals(-45, bubble.velocity.x, 1e-3);
		}
	}

	@Test
	public void passingTheTopEndsTheBubbleAndOnlyTheBaseOneRestarts() {
		for (Bubble bubble : kinds()) {
			String name = bubble.getClass().getSimpleName();
			bubble.startPosition.set(100, -100);
			bubble.startVelocity.set(0, 300);
			start(bubble, 100, 675, 0, 100);
			bubble.update(0.1f);
			assertEquals(name, Bubble.STATE_HIT_BOTTOM, bubble.state);
			assertEquals(name, 0, bubble.velocity.y, 0);

			bubble.update(0.2f);
			if (bubble.getClass() == Bubble.class) {
				assertEquals(Bubble.STATE_ALIVE, bubble.state);
				assertEquals(-100, bubble.position.y, 0);
				assertEquals(300, bubble.velocity.y, 0);
				continue;
			}
			assertEquals(name, Bubble.STATE_REMOVED, bubble.state);
			// A removed bubble must stay still even with a velocity set and a full second passing.
			float y = bubble.position.y;
			bubble.velocity.set(0, 100);
			bubble.update(1);
			assertEquals(name, Bubble.STATE_REMOVED, bubble.state);
			assertEquals(name, y, bubble.position.y, 0);
		}
	}

	@Test
	public void theSineEdgeBubbleLeavesInsteadOfBouncing() {
		// Rows are x, y, vx, vy: past the left edge, past the right edge, and falling through the
		// bottom.
		float[][] exits = { { -113, 100, -50, 0 }, { 513, 100, 50, 0 }, { 100, 1, 0, -200 } };
		for (float[] exit : exits) {
			Bubble bubble = new SineEdgeBubble(80, 80, 480, 800);
			start(bubble, exit[0], exit[1], exit[2], exit[3]);
			bubble.acceleration.set(0, 0);
			bubble.update(0.1f);
			assertEquals(Bubble.STATE_HIT_BOTTOM, bubble.state);
		}

		Bubble entering = new SineEdgeBubble(80, 80, 480, 800);
		// Starting left of the area but moving in, it stays alive and moves 20, to -84, instead of
		// being ended.
		start(entering, -104, 300, 200, 0);
		entering.acceleration.set(0, 0);
		entering.update(0.1f);
		assertEquals(Bubble.STATE_ALIVE, entering.state);
		assertEquals(-84, entering.position.x, 1e-3);
	}
}
