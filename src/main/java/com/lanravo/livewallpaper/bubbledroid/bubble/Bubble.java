/*
 * Models one moving, circular bubble inside an area of areaWidth by areaHeight and drives its life
 * cycle: it is alive and moving, then plays a short pop, then restarts or is removed. Each frame,
 * update advances the state; while the bubble is alive it moves the position, copies it into
 * bounds and calls bounceOffWalls, which may start the pop. draw then picks a region from Textures
 * according to the state. When the pop time ends, update calls onPopped or onMissed, which
 * subclasses override to choose between reset and removal.
 */
package com.lanravo.livewallpaper.bubbledroid.bubble;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.lanravo.ui.MovingHitbox;
import com.lanravo.livewallpaper.bubbledroid.Textures;

public class Bubble extends MovingHitbox {
	public static final int STATE_ALIVE = 0;
	public static final int STATE_POPPING = 1;
	public static final int STATE_HIT_BOTTOM = 2;
	public static final int STATE_REMOVED = 3;
	/**
	 * Holds one of the four STATE_ constants; in STATE_REMOVED both update and draw return at
	 * once.
	 */
	public int state = STATE_ALIVE;
	public float stateTime = 0;
	public final Circle bounds;
	private float scale = 1f;
	private Boolean wasHit = false;
	private int spawnCount = 0;
	int kind = 0;

	public Bubble(float x, float y, float width, float height, int areaWidth,
			int areaHeight) {
		super(0, 0, width, height);
		// bounds gets half of width as its radius. position.x and position.y are copied into
		// bounds after every move.
		bounds = new Circle(0, 0, width / 2);
		// reset restores these two vectors, and they start at zero, so they need real values
		// before a restart can place the bubble anywhere useful.
		startPosition = new Vector2(0, 0);
		startVelocity = new Vector2(0, 0);
		this.areaWidth = areaWidth;
		this.areaHeight = areaHeight;
	}

	public void update(float deltaTime) {
		if (state == STATE_REMOVED) 
			return;
		stateTime += deltaTime;
		// Movement waits until delayTimer reaches delayDuration, and stateTime keeps growing
		// during the wait. Outside STATE_ALIVE, the matching onPopped or onMissed runs once
		// stateTime passes about 0.18 seconds, counted from the zero set by startPopping.
		if (state == STATE_ALIVE) {
			if (delayTimer < delayDuration)
				delayTimer += deltaTime;
			else {
				position.add(velocity.x * deltaTime, velocity.y * deltaTime);
				bounds.x = position.x;
				bounds.y = position.y;
				bounceOffWalls();
			}
		} else if (state == STATE_POPPING && stateTime > 0.17999999f)
			onPopped();
		else if (state == STATE_HIT_BOTTOM && stateTime > 0.17999999f)
			onMissed();
	}

	public void draw(SpriteBatch batch) {
		if (state == STATE_REMOVED) 
			return;
		
		currentRegion = Textures.basicBubbleRegion;
		if (state == STATE_POPPING || state == STATE_HIT_BOTTOM)
			currentRegion = Textures.basicPopAnimation.getKeyFrame(stateTime);
		
		batch.draw(currentRegion,
				position.x,
				position.y,
				bounds.radius * 2f,
				bounds.radius * 2f);
	}

	TextureRegion currentRegion;

	public void bounceOffWalls() {
		if (position.x < 0) {
			position.x = 0;
			// A bounce keeps 90 percent of the speed: after the clamp to the edge, a velocity.x of
			// -50 becomes 45.
			velocity.x = (-velocity.x * 0.9f);
		}
		// The right edge test uses the drawn width of 2 * radius; with areaWidth 480 and radius
		// 20, x is clamped to 440.
		if (position.x + bounds.radius * 2 > areaWidth) {
			position.x = (areaWidth - bounds.radius * 2);
			velocity.x = (-velocity.x * 0.9f);
		}
		// Nothing stops vertical motion. Instead the pop starts once y passes areaHeight - 120,
		// for example 680 when areaHeight is 800.
		if (position.y > areaHeight-120 && state != STATE_HIT_BOTTOM) {
			startPopping();
		}
	}

	public final boolean isInside() {
		// True only when the whole drawn square lies inside the area; with areaWidth 480 and
		// radius 20, x must lie in (0, 440].
		return (position.x > 0 && position.x <= areaWidth - bounds.radius * 2
				&& position.y > 0 && position.y <= areaHeight - bounds.radius * 2);
	}

	/**
	 * This always enters STATE_HIT_BOTTOM, not STATE_POPPING. Zeroing stateTime starts both the
	 * pop animation and the 0.18-second timer from the beginning, and zeroing velocity holds the
	 * bubble still while the pop plays.
	 */
	public final void startPopping() {
		state = STATE_HIT_BOTTOM;
		stateTime = 0;
		velocity.x = 0;
		velocity.y = 0;
	}

	public void onPopped() {
		// Base bubbles restart from startPosition and startVelocity rather than disappear.
		reset();
	}

	public void onMissed() {
		reset();
	}

	final int areaWidth;
	final int areaHeight;

	/**
	 * Restores the start position and velocity and makes the bubble alive again.
	 */
	private void reset() {
		state = STATE_ALIVE;

		position.x = startPosition.x;
		position.y = startPosition.y;

		velocity.x = startVelocity.x;
		velocity.y = startVelocity.y;

		bounds.x = startPosition.x;
		bounds.y = startPosition.y;

		// delayTimer is left as it is, so a restarted bubble whose delay has already run out
		// starts moving again at once.
		stateTime = 0;
	}

	public final Vector2 startPosition;
	public final Vector2 startVelocity;
	
	private int delayTicks = 0;
	float delayTimer = 0;
	public float delayDuration = 0;
	
	/**
	 * Returns the value set by the constructor: 0 for Bubble, 1 for BasicBubble and its
	 * subclasses, -1 for ReverseBubble and -3 for HeavyBubble.
	 */
	public final int getKind() {
		return kind;
	}
}
