/*
 * Stand-in for AndEngine (not the real engine): a live wallpaper service that builds an AndEngine
 * Engine, loads the game when created and runs the engine loop. Nothing is drawn; a tap on the
 * wallpaper reaches onTap, and visibility changes reach onResumeGame / onPauseGame.
 *
 * WallpaperService has a member class named Engine, which would hide an imported AndEngine Engine
 * inside every subclass. So this class declares its own member class Engine, an AndEngine Engine,
 * which subclasses (LiveWallpaper) then reach by the simple name.
 */
package org.anddev.andengine.extension.ui.livewallpaper;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;

public abstract class BaseLiveWallpaperService extends WallpaperService {
	/** The AndEngine Engine, under the name subclasses see. */
	public static class Engine extends org.anddev.andengine.engine.Engine {
		public Engine(final EngineOptions pEngineOptions) {
			super(pEngineOptions);
		}
	}

	private org.anddev.andengine.engine.Engine mAndEngine;

	public abstract org.anddev.andengine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	public void onResumeGame() {
	}

	public void onPauseGame() {
	}

	public void onUnloadResources() {
	}

	/** Called with the position of a tap on the wallpaper. */
	protected void onTap(final int pX, final int pY) {
	}

	public org.anddev.andengine.engine.Engine getEngine() {
		return this.mAndEngine;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		this.mAndEngine = this.onLoadEngine();
		this.onLoadResources();
		final Scene scene = this.onLoadScene();
		this.mAndEngine.setScene(scene);
		this.onLoadComplete();
		this.mAndEngine.start();
	}

	@Override
	public void onDestroy() {
		this.mAndEngine.stop();
		this.onUnloadResources();
		super.onDestroy();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	/** The wallpaper's android-side engine: forwards taps and visibility to the service. */
	private class WallpaperEngine extends WallpaperService.Engine {
		@Override
		public Bundle onCommand(final String pAction, final int pX, final int pY, final int pZ, final Bundle pExtras, final boolean pResultRequested) {
			if(WallpaperManager.COMMAND_TAP.equals(pAction)) {
				BaseLiveWallpaperService.this.onTap(pX, pY);
			}
			return super.onCommand(pAction, pX, pY, pZ, pExtras, pResultRequested);
		}

		@Override
		public void onVisibilityChanged(final boolean pVisible) {
			super.onVisibilityChanged(pVisible);
			final org.anddev.andengine.engine.Engine engine = BaseLiveWallpaperService.this.mAndEngine;
			if(pVisible) {
				BaseLiveWallpaperService.this.onResumeGame();
				engine.start();
			} else {
				BaseLiveWallpaperService.this.onPauseGame();
				engine.stop();
			}
		}
	}
}
