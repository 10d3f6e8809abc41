/*
 * Stand-in for AndEngine (not the real engine): holds the options, camera, managers and scene, and
 * runs the game loop. Nothing is drawn. The loop runs fixed steps of 1/60 s on the main Looper: each
 * run performs as many steps as SystemClock.uptimeMillis() has advanced since the loop started, so
 * the clock (Robolectric's too) drives game time. A step updates the scene, then the camera.
 */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private static final int STEPS_PER_SECOND = 60;
	private static final float STEP_SECONDS = 1f / STEPS_PER_SECOND;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager;
	private final MusicManager mMusicManager;
	private Scene mScene;

	private final Handler mLoopHandler = new Handler(Looper.getMainLooper());
	private final Runnable mLoopRunnable = new Runnable() {
		@Override
		public void run() {
			Engine.this.runDueSteps();
		}
	};
	private boolean mRunning;
	private int mLoopGeneration;
	private long mLoopStartMillis;
	private long mStepsDone;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mCamera = pEngineOptions.getCamera();
		this.mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
		this.mMusicManager = pEngineOptions.needsMusic() ? new MusicManager() : null;
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	/** Only available when the EngineOptions asked for sound (setNeedsSound(true)). */
	public SoundManager getSoundManager() {
		if(this.mSoundManager == null) {
			throw new IllegalStateException("No SoundManager: enable sound with EngineOptions.setNeedsSound(true)");
		}
		return this.mSoundManager;
	}

	/** Only available when the EngineOptions asked for music (setNeedsMusic(true)). */
	public MusicManager getMusicManager() {
		if(this.mMusicManager == null) {
			throw new IllegalStateException("No MusicManager: enable music with EngineOptions.setNeedsMusic(true)");
		}
		return this.mMusicManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	/** One step of the game: the scene, then the camera. */
	public void onUpdate(final float pSecondsElapsed) {
		this.mScene.onUpdate(pSecondsElapsed);
		this.mCamera.onUpdate(pSecondsElapsed);
	}

	/** A touch on the view, which counts as camera-sized, becomes a TouchEvent in scene coordinates. */
	public boolean onTouch(final MotionEvent pMotionEvent) {
		final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getActionMasked(),
				this.mCamera.getMinX() + pMotionEvent.getX(), this.mCamera.getMinY() + pMotionEvent.getY());
		return this.mScene.onSceneTouchEvent(touchEvent);
	}

	public void start() {
		if(this.mRunning) {
			return;
		}
		this.mRunning = true;
		this.mLoopGeneration++;
		this.mLoopStartMillis = SystemClock.uptimeMillis();
		this.mStepsDone = 0;
		this.scheduleNextStep();
	}

	public void stop() {
		if(!this.mRunning) {
			return;
		}
		this.mRunning = false;
		this.mLoopHandler.removeCallbacks(this.mLoopRunnable);
	}

	private void runDueSteps() {
		if(!this.mRunning) {
			return;
		}
		final int generation = this.mLoopGeneration;
		final long stepsDue = (SystemClock.uptimeMillis() - this.mLoopStartMillis) * STEPS_PER_SECOND / 1000;
		/* A step may stop the loop, or stop and restart it; then this run ends. */
		while(this.mRunning && this.mLoopGeneration == generation && this.mStepsDone < stepsDue) {
			this.mStepsDone++;
			this.onUpdate(STEP_SECONDS);
		}
		if(this.mRunning && this.mLoopGeneration == generation) {
			this.scheduleNextStep();
		}
	}

	/* Posts the loop for the moment the next step falls due. */
	private void scheduleNextStep() {
		this.mLoopHandler.removeCallbacks(this.mLoopRunnable);
		final long nextStep = this.mStepsDone + 1;
		final long dueMillis = this.mLoopStartMillis + (nextStep * 1000 + STEPS_PER_SECOND - 1) / STEPS_PER_SECOND;
		final long delay = Math.max(1, dueMillis - SystemClock.uptimeMillis());
		this.mLoopHandler.postDelayed(this.mLoopRunnable, delay);
	}
}
