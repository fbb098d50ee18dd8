/*
 * Runs a bubble-popping game as wallpaper: create loads the atlas, font and burst effect, fits the
 * camera to the screen and applies the stored settings, which spawns the first wave. Each render
 * maps a tap into world coordinates, pops the alive bubbles it hits, adds their score and combo
 * bonuses, then advances every bubble. Once all bubbles of a wave are removed, state becomes
 * NextWave and the following frame spawns a new shuffled wave. Preference changes arrive through
 * onSharedPreferenceChanged, and a speed change is only flagged there and acted on in render. The
 * score is read from preferences on create and resume and written back on pause.
 */
package com.lanravo.livewallpaper.bubbledroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.lanravo.ui.Button;
import com.lanravo.ui.DefaultListener;
import com.lanravo.ui.WorldSize;
import com.lanravo.livewallpaper.bubbledroid.bubble.BasicBubble;
import com.lanravo.livewallpaper.bubbledroid.bubble.Bubble;
import com.lanravo.livewallpaper.bubbledroid.bubble.CircleBubble;
import com.lanravo.livewallpaper.bubbledroid.bubble.CosineBubble;
import com.lanravo.livewallpaper.bubbledroid.bubble.HeavyBubble;
import com.lanravo.livewallpaper.bubbledroid.bubble.LinearBubble;
import com.lanravo.livewallpaper.bubbledroid.bubble.ReverseBubble;
import com.lanravo.livewallpaper.bubbledroid.bubble.SineBubble;
import com.lanravo.livewallpaper.bubbledroid.bubble.SineEdgeBubble;
import com.lanravo.livewallpaper.bubbledroid.bubble.SteeredBubble;

import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

public final class GameRenderer extends DefaultListener {
	
	
	/**
	 * Viewport is WorldSize and the camera sits at its centre, so world (0,0) is the bottom-left
	 * of the screen; its inverse projection-view turns taps into world points.
	 */
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private BitmapFont.TextBounds textBounds;
	private ParticleEffect effects;
	/**
	 * Reused for every tap: it holds screen pixels, then normalized device coordinates, then world
	 * coordinates after prj.
	 */
	private Vector3 touchPoint;
	private SharedPreferences prefs;
	
	/**
	 * Counts of the current wave; total is what the removed-bubble count is compared with to end
	 * the wave.
	 */
	private Wave wave;
	private Button comboMarker;
	/**
	 * Holds wave.total bubbles in shuffled order; a bubble's slot index sets its start delay.
	 */
	private Bubble[] bubbles = null;
	private GameState state = GameState.Running;
	private boolean isReady = false;
    private long score;
    private String scoreText;
    /**
     * comboCount is the number of BasicBubble pops from the current tap and is cleared at each tap
     * and after a bonus; poppedCount is recounted from scratch every frame.
     */
    private int comboCount, poppedCount;
    /**
     * Seconds since the last combo bonus.
     */
    private float comboMarkerTime;
    /**
     * Multiplies every velocity set at spawn; for example 1.5 turns the base speed of 200 into
     * 300.
     */
    private float speedFactor = 1.0f;
    /**
     * Written by the preference listener and read by render on the rendering thread, so it is
     * volatile.
     */
    private volatile boolean speedChanged;
    private boolean showScore = true;
    
    /**
     * Reused per tap and per bubble to hold the tap's hit area.
     */
    private Circle hitCircle;
	
	/**
	 * Reads the "settings" preferences in private mode. Nothing else is built until create().
	 */
	public GameRenderer(WallpaperService service) {
		this.prefs = service.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	@Override
	public void create() {
		Log.v("BubbleDroidLW", "create");
		
		// Textures fields are static and shared; dispose releases these two base textures.
		Textures.atlasTexture = new Texture(Gdx.files.internal("textures/texture.png"), false);
		Textures.fontTexture = new Texture(Gdx.files.internal("fonts/comic16bold.png"), false);
		
		// Every region and pop animation below is cut from the single atlas, so they are usable
		// only while atlasTexture is alive.
		Textures.aquaBackgroundRegion = new TextureRegion(Textures.atlasTexture, 513, 1, 238, 398);
		Textures.redBackgroundRegion = new TextureRegion(Textures.atlasTexture, 769, 1, 238, 398);
		Textures.pinkBackgroundRegion = new TextureRegion(Textures.atlasTexture, 513, 417, 238, 398);
		Textures.greenBackgroundRegion = new TextureRegion(Textures.atlasTexture, 769, 417, 238, 398);
		Textures.yellowBackgroundRegion = new TextureRegion(Textures.atlasTexture, 1, 513, 238, 398);
		Textures.font = new BitmapFont(Gdx.files.internal("fonts/comic16bold.fnt"), new TextureRegion(Textures.fontTexture, 0, 0, 256, 256));
		Textures.starRegion = new TextureRegion(Textures.atlasTexture, 0, 384, 192, 32);
		Textures.splashRegion = new TextureRegion(Textures.atlasTexture, 0, 416, 192, 32);
		Textures.smokeRegion = new TextureRegion(Textures.atlasTexture, 0, 448, 192, 32);
		Textures.basicBubbleRegion = new TextureRegion(Textures.atlasTexture, 0, 64, 64, 64);
		Textures.reverseBubbleRegion = new TextureRegion(Textures.atlasTexture, 0, 192, 64, 64);
		Textures.heavyBubbleRegion = new TextureRegion(Textures.atlasTexture, 0, 256, 64, 64);
		Textures.basicPopAnimation = new Animation(new TextureRegion(Textures.atlasTexture, 64, 64, 64, 64), new TextureRegion(Textures.atlasTexture, 128, 64, 64, 64), new TextureRegion(Textures.atlasTexture, 192, 64, 64, 64));
		Textures.reversePopAnimation = new Animation(new TextureRegion(Textures.atlasTexture, 64, 192, 64, 64), new TextureRegion(Textures.atlasTexture, 128, 192, 64, 64), new TextureRegion(Textures.atlasTexture, 192, 192, 64, 64));
		Textures.heavyPopAnimation = new Animation(new TextureRegion(Textures.atlasTexture, 64, 256, 64, 64), new TextureRegion(Textures.atlasTexture, 128, 256, 64, 64), new TextureRegion(Textures.atlasTexture, 192, 256, 64, 64));
		Textures.steeredBubbleRegion = new TextureRegion(Textures.atlasTexture, 0, 0, 64, 64);
		Textures.sineBubbleRegion = new TextureRegion(Textures.atlasTexture, 64, 0, 63, 63);
		Textures.sineEdgeBubbleRegion =  new TextureRegion(Textures.atlasTexture, 128, 0, 64, 64);
		Textures.cosineBubbleRegion = new TextureRegion(Textures.atlasTexture, 192, 0, 64, 64);
		Textures.linearBubbleRegion = new TextureRegion(Textures.atlasTexture, 256, 0, 64, 64);
		Textures.circleBubbleRegion = new TextureRegion(Textures.atlasTexture, 320, 0, 64, 64);
		
		// One effect serves all pops: each pop moves and restarts it.
		effects = new ParticleEffect();
		effects.loadEmitters(Gdx.files.internal("effects/bursting.p"));
		effects.loadEmitterImages(Gdx.files.internal("effects"));
		
		// Restores the score written by pause, or 0 when none was saved.
		loadScore();
		// The world size must be fitted before the camera is built from it and before resetWave
		// places the combo marker.
		WorldSize.fitToScreen(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		camera = new OrthographicCamera(WorldSize.width, WorldSize.height);
		camera.position.set(WorldSize.width / 2, WorldSize.height / 2, 0);
		camera.update();
		batch = new SpriteBatch((byte) 0);
		// The batch draws in world units from here on.
		batch.setProjectionMatrix(camera.combined);
		
		Gdx.app.getPreferences("settings");

		
		
		// Calling the listener with an empty key applies every setting once. This also builds the
		// combo marker and the first wave, so bubbles is non-null before render runs.
		prefs.registerOnSharedPreferenceChangeListener(this);
		onSharedPreferenceChanged(prefs, "");
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Unlike a named key, the empty key also calls resetWave; keys not listed here are
		// ignored.
		if (key.equals("")) {
			Theme.selectTheme(prefs.getString("theme", "Aqua"));
			Textures.setLinearFilter(prefs.getBoolean("smooth", false));
			// A speed string that is not a number makes Float.valueOf throw NumberFormatException.
			speedFactor = Float.valueOf(prefs.getString("speed", "1"));
			showScore = prefs.getBoolean("score", true);
			resetWave();
		}
		else if (key.equals("theme")) {
			// Only activeRegion changes; render draws it from the next frame on.
			Theme.selectTheme(prefs.getString("theme", "Aqua"));
		}
		else if (key.equals("smooth")) {
			Textures.setLinearFilter(prefs.getBoolean("smooth", false));
		}
		else if (key.equals("speed")) {
			speedFactor = Float.valueOf(prefs.getString("speed", "1"));
			// Speed is baked into velocities when a wave spawns, so the next render drops the
			// current wave and respawns it with the new factor, on the thread that draws it.
			speedChanged = true;
		}
		else if (key.equals("score")) {
			showScore = prefs.getBoolean("score", true);
		}
	}
	
	private void loadScore() {
        score = prefs.getLong("gameScore", 0);
		
    }
	
	/**
	 * Rebuilds the combo marker and starts a fresh wave, discarding the bubbles of the old one.
	 */
	private void resetWave() {
		// velocity.y of 200 makes the marker rise 200 units per second, so 100 units during the
		// 0.5 it is shown.
		comboMarker = new Button(Textures.starRegion, WorldSize.height - 100);
		comboMarker.velocity.y = 200;
		comboCount = 0;
		// Starting at 1.0 keeps the combo marker hidden, because it is drawn only while
		// comboMarkerTime is below 0.5.
		comboMarkerTime = 1.0f;
		touchPoint = new Vector3();
		hitCircle = new Circle(0, 0, 16);
		spawnWave();
	}
	
	private void spawnWave() {
		Random rng = new Random();
		Wave wave = new Wave();
		// Picks one of four wave recipes with equal odds.
		int waveType = rng.nextInt(4);
		
		// Mixed wave: 2 to 3 basic, 1 to 2 steered, 0 to 1 of each of five other kinds, 2 to 3
		// reverse and 1 to 2 heavy, so 6 to 15 bubbles.
		if (waveType == 0) {
			wave.basicCount = (rng.nextInt(2) == 0) ? 3 : 2;
			wave.steeredCount = (rng.nextInt(2) == 0) ? 2 : 1;
			wave.sineCount = (rng.nextInt(2) == 0) ? 1 : 0;
			wave.sineEdgeCount = (rng.nextInt(2) == 0) ? 1 : 0;
			wave.cosineCount = (rng.nextInt(2) == 0) ? 1 : 0;
			wave.linearCount = (rng.nextInt(2) == 0) ? 1 : 0;
			wave.circleCount = (rng.nextInt(2) == 0) ? 1 : 0;
			wave.reverseCount = (rng.nextInt(2) == 0) ? 3 : 2;
			wave.heavyCount = (rng.nextInt(2) == 0) ? 2 : 1;
		}
		else if (waveType == 1) {
			wave.steeredCount = 1;
			wave.sineCount = 1;
			wave.sineEdgeCount = 1;
			wave.cosineCount = 1;
			wave.linearCount = 1;
			wave.circleCount = 1;
			wave.heavyCount = (rng.nextInt(2) == 0) ? 3 : 2;
		}
		else if (waveType == 2) {
			int complexType = rng.nextInt(6);
			
			if (complexType == 0) wave.steeredCount = (rng.nextInt(2) == 0) ? 8 : 6;
			else if (complexType == 1) wave.sineCount = (rng.nextInt(2) == 0) ? 8 : 6;
			else if (complexType == 2) wave.sineEdgeCount = (rng.nextInt(2) == 0) ? 8 : 6;
			else if (complexType == 3) wave.cosineCount = (rng.nextInt(2) == 0) ? 8 : 6;
			else if (complexType == 4) wave.linearCount = (rng.nextInt(2) == 0) ? 8 : 6;
			else if (complexType == 5) wave.circleCount = (rng.nextInt(2) == 0) ? 8 : 6;
			
			wave.reverseCount = (rng.nextInt(2) == 0) ? 2 : 1;
			wave.heavyCount = (rng.nextInt(2) == 0) ? 1 : 0;
		}
		else {
			// 8 or 10 basic, 1 or 2 reverse and exactly 1 heavy: 10 to 13 bubbles.
			wave.basicCount = (rng.nextInt(2) == 0) ? 10 : 8;
			wave.reverseCount = (rng.nextInt(2) == 0) ? 2 : 1;
			wave.heavyCount = 1;
		}
		
		wave.speed = 200;
		wave.delaySpan = 5;
		// The smallest total over all four recipes is 6, so the divisor sliceEnd - 1 in the delays
		// below is never zero.
		wave.total = wave.basicCount + wave.steeredCount + wave.sineCount + wave.sineEdgeCount + wave.cosineCount +
				wave.linearCount + wave.circleCount + wave.reverseCount + wave.heavyCount;
		this.wave = wave;
		
		// Replacing the array drops every bubble of the previous wave.
		this.bubbles = new Bubble[wave.total];
		
		// Each kind fills the next contiguous slice [sliceStart, sliceEnd) of bubbles. After the
		// last slice, sliceEnd equals wave.total, so every slot is filled.
		int sliceStart = 0;
		int sliceEnd = sliceStart + wave.steeredCount;
		
		for (int i = sliceStart; i < sliceEnd; i++) {
			// radiusFactor lies in [1.1, 1.7), so both size arguments lie in [70.4, 108.8); for
			// example Math.random() of 0.5 gives 1.4 and 89.6.
			float radiusFactor = 1.1f + (float) (Math.random() * 0.6);
			this.bubbles[i] = new SteeredBubble(64 * radiusFactor, 64 * radiusFactor, WorldSize.width, WorldSize.height);
		}
		
		sliceStart = sliceEnd;
		sliceEnd = sliceStart + wave.sineCount;
		
		for (int i = sliceStart; i < sliceEnd; i++) {
			float radiusFactor = 1.1f + (float) (Math.random() * 0.6);
			this.bubbles[i] = new SineBubble(64 * radiusFactor, 64 * radiusFactor, WorldSize.width, WorldSize.height);
		}
		
		sliceStart = sliceEnd;
		sliceEnd = sliceStart + wave.sineEdgeCount;
		
		for (int i = sliceStart; i < sliceEnd; i++) {
			// Range [1.2, 1.8), a little larger than most kinds.
			float radiusFactor = 1.2f + (float) (Math.random() * 0.6);
			this.bubbles[i] = new SineEdgeBubble(64 * radiusFactor, 64 * radiusFactor, WorldSize.width, WorldSize.height);
		}
		
		sliceStart = sliceEnd;
		sliceEnd = sliceStart + wave.cosineCount;
		
		for (int i = sliceStart; i < sliceEnd; i++) {
			float radiusFactor = 1.1f + (float) (Math.random() * 0.6);
			this.bubbles[i] = new CosineBubble(64 * radiusFactor, 64 * radiusFactor, WorldSize.width, WorldSize.height);
		}
		
		sliceStart = sliceEnd;
		sliceEnd = sliceStart + wave.linearCount;
		
		for (int i = sliceStart; i < sliceEnd; i++) {
			// Range [1.3, 1.9), the largest of all kinds.
			float radiusFactor = 1.3f + (float) (Math.random() * 0.6);
			this.bubbles[i] = new LinearBubble(64 * radiusFactor, 64 * radiusFactor, WorldSize.width, WorldSize.height);
		}
		
		sliceStart = sliceEnd;
		sliceEnd = sliceStart + wave.circleCount;
		
		for (int i = sliceStart; i < sliceEnd; i++) {
			float radiusFactor = 1.1f + (float) (Math.random() * 0.6);
			this.bubbles[i] = new CircleBubble(64 * radiusFactor, 64 * radiusFactor, WorldSize.width, WorldSize.height);
		}
		
		sliceStart = sliceEnd;
		sliceEnd = sliceStart + wave.basicCount;
		
		for (int i = sliceStart; i < sliceEnd; i++) {
			float radiusFactor = 1.1f + (float) (Math.random() * 0.6);
			this.bubbles[i] = new BasicBubble(64 * radiusFactor, 64 * radiusFactor, WorldSize.width, WorldSize.height);
		}
		
		sliceStart = sliceEnd;
		sliceEnd = sliceStart + wave.reverseCount;
		
		for (int i = sliceStart; i < sliceEnd; i++) {
			// Range [0.9, 1.5), the smallest of all kinds.
			float radiusFactor = 0.9f + (float) (Math.random() * 0.6);
			this.bubbles[i] = new ReverseBubble(64 * radiusFactor, 64 * radiusFactor, WorldSize.width, WorldSize.height);
		}
		
		sliceStart = sliceEnd;
		sliceEnd = sliceStart + wave.heavyCount;
		
		for (int i = sliceStart; i < sliceEnd; i++) {
			// Range [1.0, 1.6).
			float radiusFactor = 1.0f + (float) (Math.random() * 0.6);
			this.bubbles[i] = new HeavyBubble(64 * radiusFactor, 64 * radiusFactor, WorldSize.width, WorldSize.height);
		}
		
		// Arrays.asList is backed by the array, so this shuffles bubbles in place and spreads the
		// kinds over the delay slots.
		Collections.shuffle(Arrays.asList(this.bubbles));
		
		Random rand = new Random();
		
		// sliceEnd equals wave.total here, so every bubble is placed.
		for (int i = 0; i < sliceEnd; i++) {
			Bubble bubble = this.bubbles[i];
			// x lies in [150, width - 150) and y in [250, height - 250), keeping spawn points away
			// from the edges.
			float x = rand.nextFloat() * (WorldSize.width - 300) + 150;
			float y = rand.nextFloat() * (WorldSize.height - 500) + 250;
			// Picks left or right drift with equal odds.
			float xSign = rand.nextInt(2) == 0 ? 1 : -1;
			float randomSpeed = rand.nextFloat();
			float randomVelocity = rand.nextFloat();
			
			if (bubble instanceof BasicBubble) {
				// Starts below the bottom edge at y = -64 - radius, so the bubble rises into view.
				bubble.position.set(x - bubble.bounds.radius, -64 - bubble.bounds.radius);
				bubble.startPosition.set(bubble.position);
				bubble.bounds.x = bubble.startPosition.x;
				bubble.bounds.y = bubble.startPosition.y;
				// Horizontal speed is up to 30% of wave.speed in either direction, and vertical
				// speed is 1.0 to 1.4 times it upward; at speedFactor 1 that is 200 to 280.
				bubble.velocity.set(wave.speed * xSign * (randomSpeed * 0.3f) * speedFactor, wave.speed * (1 + randomVelocity * 0.4f) * speedFactor);
				bubble.startVelocity.set(bubble.velocity);
				// Delays are spread evenly over delaySpan - 3 = 2 by slot: with 9 bubbles, slot 0
				// waits 0, slot 4 waits 1.0 and slot 8 waits 2.0.
				bubble.delayDuration = (float) (wave.delaySpan - 3) / (sliceEnd - 1) * i;
				
				// A bubble that passed the BasicBubble test and is also one of these kinds gets
				// its own velocity in place of the basic one, plus an acceleration proportional to
				// it.
				if (bubble instanceof SteeredBubble) {
					bubble.velocity.set(wave.speed * xSign * (randomSpeed * 0.4f) * speedFactor, wave.speed * (1 + randomVelocity * 0.4f) * speedFactor);
					bubble.startVelocity.set(bubble.velocity);
					bubble.acceleration.x = bubble.velocity.x * 0.01f;
					bubble.acceleration.y = bubble.velocity.y * 0.01f;
				}
				else if (bubble instanceof SineBubble) {
					bubble.velocity.set(wave.speed * (randomSpeed * 0.2f + 0.4f) * speedFactor, wave.speed * (1.2f + randomVelocity * 0.4f) * speedFactor);
					bubble.startVelocity.set(bubble.velocity);
					bubble.acceleration.x = bubble.velocity.x * 0.02f;
					bubble.acceleration.y = bubble.velocity.y * 0.006f;
				}
				else if (bubble instanceof SineEdgeBubble) {
					// Enters from the left edge when xSign is 1 and from the right otherwise, at
					// height y, with a horizontal velocity pointing inward.
					bubble.position.set(xSign == 1 ? -64 - bubble.bounds.radius : WorldSize.width + 64 - bubble.bounds.radius, y - bubble.bounds.radius);
					bubble.startPosition.set(bubble.position);
					bubble.bounds.x = bubble.startPosition.x;
					bubble.bounds.y = bubble.startPosition.y;
					// Mostly sideways: 1.0 to 1.4 times wave.speed across and 0 to 0.6 times
					// upward.
					bubble.velocity.set(wave.speed * xSign * (1 + randomSpeed * 0.4f) * speedFactor, wave.speed * (randomVelocity * 0.6f) * speedFactor);
					bubble.startVelocity.set(bubble.velocity);
					bubble.acceleration.x = 0.0f;
					bubble.acceleration.y = bubble.velocity.y * 0.04f;
				}
				else if (bubble instanceof CosineBubble) {
					bubble.velocity.set(wave.speed * xSign * (randomSpeed) * speedFactor, wave.speed * (1.2f + randomVelocity * 0.4f) * speedFactor);
					bubble.startVelocity.set(bubble.velocity);
					bubble.acceleration.x = bubble.velocity.x * 0.04f;
					bubble.acceleration.y = bubble.velocity.y * 0.006f;
				}
				else if (bubble instanceof LinearBubble) {
					// Horizontal speed reaches up to 2.5 times wave.speed, with no acceleration
					// set.
					bubble.velocity.set(wave.speed * xSign * (randomSpeed * 2.5f) * speedFactor, wave.speed * (1.2f + randomVelocity * 0.3f) * speedFactor);
					bubble.startVelocity.set(bubble.velocity);
				}
				else if (bubble instanceof CircleBubble) {
					bubble.velocity.set(wave.speed * xSign * (randomSpeed * 2.0f) * speedFactor, wave.speed * (1.2f + randomVelocity * 0.5f) * speedFactor);
					bubble.startVelocity.set(bubble.velocity);
					bubble.acceleration.x = bubble.velocity.x * 0.02f;
					bubble.acceleration.y = bubble.velocity.y * 0.01f;
				}
			}
			
			// A separate test rather than else-if, so this applies whether or not the BasicBubble
			// branch ran.
			if (bubble instanceof ReverseBubble) {
				bubble.position.set(x - bubble.bounds.radius, -64 - bubble.bounds.radius);
				bubble.startPosition.set(bubble.position);
				bubble.bounds.x = bubble.startPosition.x;
				bubble.bounds.y = bubble.startPosition.y;
				bubble.velocity.set(wave.speed * xSign * (randomSpeed * 0.4f) * speedFactor, wave.speed * (1 + randomVelocity * 0.4f) * speedFactor);
				bubble.startVelocity.set(bubble.velocity);
				bubble.delayDuration = (float) (wave.delaySpan - 3) / (sliceEnd - 1) * i;
			}
			
			if (bubble instanceof HeavyBubble) {
				bubble.position.set(x - bubble.bounds.radius, -64 - bubble.bounds.radius);
				bubble.startPosition.set(bubble.position);
				bubble.bounds.x = bubble.startPosition.x;
				bubble.bounds.y = bubble.startPosition.y;
				// Vertical speed spans 1 to 2 times wave.speed, the widest upward range.
				bubble.velocity.set(wave.speed * xSign * (randomSpeed * 0.5f) * speedFactor, wave.speed * (1 + randomVelocity) * speedFactor);
				bubble.startVelocity.set(bubble.velocity);
				bubble.delayDuration = (float) (wave.delaySpan - 3) / (sliceEnd - 1) * i;
			}
		}
	}
	
	@Override
	public void render() {
		
		if (speedChanged) {
			// Cleared before resetting so a change arriving during the reset is caught on the next
			// frame.
			speedChanged = false;
			resetWave();
		}
		
		// The spawn happens at the start of the frame after the last bubble was removed.
		if (state == GameState.NextWave) {
			spawnWave();
			state = GameState.Running;
		}
		
		if (state == GameState.Running) {
			float dt = Gdx.graphics.getDeltaTime();
			
			if (Gdx.input.justTouched()) {
				
				// map the touch from screen coordinates into world coordinates
				touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
				float screenWidth = Gdx.graphics.getWidth();
				float screenHeight = Gdx.graphics.getHeight();
				// Screen y grows downward, so it is flipped; with height 800, a tap at y 0 becomes
				// 799.
				float flippedY = screenHeight - touchPoint.y - 1.0f;
				// Maps pixels to [-1, 1]; with width 480, x 240 becomes 0, the centre.
				touchPoint.x = touchPoint.x * 2.0f / screenWidth - 1.0f;
				touchPoint.y = 2.0f * flippedY / screenHeight - 1.0f;
				// z 0 becomes -1, the near plane.
				touchPoint.z = touchPoint.z * 2.0f - 1.0f;
				touchPoint.prj(camera.invProjectionView);
				// Combos count only within one tap.
				comboCount = 0;
				
				for (Bubble bubble : bubbles) {
					// The hit area takes each bubble's radius, so radiusSum below is twice that
					// radius.
					hitCircle.radius = bubble.bounds.radius;
					hitCircle.x = touchPoint.x - hitCircle.radius;
					hitCircle.y = touchPoint.y - hitCircle.radius;
					
					// Removed bubbles and bubbles whose isInside() is false cannot be hit.
					if (bubble.state == Bubble.STATE_REMOVED || !bubble.isInside()) continue;
					
					float radiusSum = hitCircle.radius + bubble.bounds.radius;
					// Passes when the two offset points are at most twice the radius apart; with
					// radius 40, up to 80 units.
					boolean overlaps = new Vector2(hitCircle.x, hitCircle.y).dst2(new Vector2(bubble.bounds.x, bubble.bounds.y)) <= radiusSum * radiusSum;
					
					// Only alive bubbles pop, so a bubble already popping cannot score twice.
					if (overlaps && bubble.state == Bubble.STATE_ALIVE) {
						if (bubble instanceof BasicBubble) {
							// Only BasicBubble instances add to a combo.
							comboCount++;
							
							// From the second basic pop in one tap, the combo marker moves to
							// that bubble. Its x is clamped between 0 and WorldSize.width −
							// comboMarker.bounds.width.
							if (comboCount > 1) {
								if (bubble.position.x < 0)
									comboMarker.position.set(0, bubble.position.y);
								else if (bubble.position.x > WorldSize.width - comboMarker.bounds.width)
									comboMarker.position.set(WorldSize.width - comboMarker.bounds.width, bubble.position.y);
								else
									comboMarker.position.set(bubble.position);
							}
						}
						
						// Each pop adds the bubble's getKind() value, and the score is capped at
						// 99999999.
						score += bubble.getKind();
						if (score >= 99999999) score = 99999999;
						// POPPING with a zeroed timer and zero velocity starts the pop in place.
						// The burst is centred by adding the size to the position.
						bubble.state = Bubble.STATE_POPPING;
						bubble.stateTime = 0;
						bubble.velocity.x = 0;
						bubble.velocity.y = 0;
						// Because the effect is shared, several pops in one tap leave the burst at
						// the last of them.
						effects.setPosition(bubble.position.x + bubble.bounds.radius, bubble.position.y + bubble.bounds.radius);
						effects.start();
					}
				}
			}
			
			// Advanced every running frame, so the marker hides 0.5 after a bonus.
			comboMarkerTime += dt;
			
			comboMarker.position.add(comboMarker.velocity.x * dt, comboMarker.velocity.y * dt);
			
			// Combo bonuses are +2 for 2 pops, +4 for 3 and +6 for 4 or more. Resetting
			// comboMarkerTime shows the combo marker for 0.5.
			if (comboCount == 2) {
				score += 2;
				comboMarker.texture = Textures.starRegion;
				comboMarkerTime = 0.0f;
				comboCount = 0;
			}
			else if (comboCount == 3) {
				score += 4;
				comboMarker.texture = Textures.splashRegion;
				comboMarkerTime = 0.0f;
				comboCount = 0;
			}
			else if (comboCount >= 4) {
				score += 6;
				comboMarker.texture = Textures.smokeRegion;
				comboMarkerTime = 0.0f;
				comboCount = 0;
			}
			// Caps the score again after a bonus.
			if (score >= 99999999) score = 99999999;
			
			poppedCount = 0;
			
			for (Bubble b : bubbles) {
				if (b.state == Bubble.STATE_REMOVED) poppedCount++;
			}
			
			// The frame that finds all bubbles removed skips the updates, and since state is no
			// longer Running the bubbles are not drawn either.
			if (poppedCount >= wave.total) {
				state = GameState.NextWave;
			}
			else {
				effects.update(dt);
				
				for (Bubble b : bubbles) {
					b.update(dt);
				}
			}
		}
		
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// The background is drawn opaque with blending off; blending is turned back on for text
		// and sprites.
		batch.disableBlending();
		batch.begin();
		batch.draw(Theme.activeRegion, 0, 0, WorldSize.width, WorldSize.height);
		batch.enableBlending();
		
		scoreText = "SCORE: " + String.valueOf(score);
		
		if (showScore) {
			textBounds = Textures.font.getBounds(scoreText);
			// Right-aligned 20 units from the right edge and 60 below the top.
			Textures.font.draw(batch, scoreText, WorldSize.width - textBounds.width - 20, WorldSize.height - 60);
		}
		
		// Bubbles, the marker and the burst are drawn only while Running, so a NextWave frame
		// shows only the background and score.
		if (state == GameState.Running) {
			
			for (Bubble b : bubbles) {
				b.draw(batch);
			}
			
			if (comboMarkerTime < 0.5f)
				batch.draw(comboMarker.texture, comboMarker.position.x, comboMarker.position.y, comboMarker.bounds.width, comboMarker.bounds.height);
				
			effects.draw(batch);
		}
		
		batch.end();
	}

	@Override
	public void resize() {
		Log.v("BubbleDroidLW", "resize");
		
		// Reapplies the smoothing setting after a resize.
		Textures.setLinearFilter(prefs.getBoolean("smooth", false));
		
		WorldSize.fitToScreen(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		camera.viewportWidth = WorldSize.width;
		camera.viewportHeight = WorldSize.height;
		camera.position.set(WorldSize.width / 2, WorldSize.height / 2, 0);
		camera.update();
		
		// The batch keeps its own copy of the matrix, so it is set again after camera.update.
		batch.setProjectionMatrix(camera.combined);
	}

	@Override
	public void resume() {
		Log.v("BubbleDroidLW", "resume");
		
		// Picks up the value pause committed.
		loadScore();
	}
	
	@Override
	public void pause() {
		Log.v("BubbleDroidLW", "pause");
		
		// commit writes synchronously, so the score is stored before pause returns.
		SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("gameScore", score);
        editor.commit();
	}

	@Override
	public void dispose() {
		Log.v("BubbleDroidLW", "dispose");
		
		// Unregistered first so no setting change reaches a disposed renderer.
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		try {
			if (batch != null) batch.dispose();
			if (effects != null) effects.dispose();
			// After these, every region, animation and font built from them in create is unusable.
			if (Textures.atlasTexture != null) Textures.atlasTexture.dispose();
			if (Textures.fontTexture != null) Textures.fontTexture.dispose();
		}
		catch (Exception ex) {
			// failures while releasing resources are ignored
		}
	}

}
