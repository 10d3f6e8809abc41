/*
 * Shows the world-3 story screen before play: the AndEngine load callbacks build an 800×480
 * landscape camera, load the story image and music, and attach the background inside a thin
 * border. onLoadComplete starts the music and posts moverseRun on the shared mHandler. Three
 * seconds later moverseRun slides the image left and posts jugarRun, which 10 s after that saves
 * the world-3 flag, starts Game3 and closes this screen. Because both Runnables go through the one
 * mHandler field, onDestroy can cancel whichever is still pending.
 */
package my.game.andengine.levelsM3;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import my.game.andengine.activitys.Game3;
import my.game.andengine.activitys.Menu;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class M3LevelHistoria extends BaseGameActivity {
	// ===========================================================
	// Constants
	// ===========================================================

	// preferencias
	public static final String GAME_PREFERENCES_LEVEL = "Nivel";
	/**
	 * Same preferences file and "Nivel" key prefix as M3LevelFin.
	 */
	public static final String GAME_PREFERENCES = "GameStar";

	/**
	 * World number used both in the saved key and in the "mundo" extra sent to Game3.
	 */
	private static final int MUNDO = 3;

	// Camara
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================

	Camera camara;
	TextureRegion fondoTextureRegion;
	BitmapTextureAtlas fondoTexture;
	/**
	 * Left null if loading throws; onLoadComplete plays it only when it is non-null and
	 * Menu.sonidoActivo is set.
	 */
	Music mMusic = null;
	// Runs the delayed slide and the start of the game; onDestroy drops what is still pending.
	private final Handler mHandler = new Handler();

	Sprite background;

	@Override
	public Engine onLoadEngine() {
		camara = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), camara)
						.setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
		// coloco todo con las coordenadas=camara para que se vea bien
		fondoTexture = new BitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR);
		fondoTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(fondoTexture, this, "img/historia/historia3.png",
						0, 0);
		mEngine.getTextureManager().loadTexture(fondoTexture);

		try // Crear la música
		{
			this.mMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), M3LevelHistoria.this,
					"ogg/historia.ogg");
			// Plays once; a failed load is swallowed, so the story still runs silently.
			this.mMusic.setLooping(false);

		} catch (final Exception e) {
			// No hacer nada
		}

	}

	@Override
	public Scene onLoadScene() {

		final Scene mScene = new Scene();
		// Attached before the border, so the rectangles are drawn over it.
		background = new Sprite(0, 0, fondoTextureRegion);
		mScene.attachChild(background);

		// Attach the other shapes to scene
		final Shape ground = new Rectangle(0, CAMERA_HEIGHT - 2,
				CAMERA_WIDTH, 2);

		final Shape roof = new Rectangle(0, 0, CAMERA_WIDTH, 2);
		final Shape left = new Rectangle(0, 0, 2, CAMERA_HEIGHT);
		final Shape right = new Rectangle(CAMERA_WIDTH - 2, 0, 2, CAMERA_HEIGHT);

		mScene.attachChild(ground);
		mScene.attachChild(roof);
		mScene.attachChild(left);
		mScene.attachChild(right);

		return mScene;
	}

	@Override
	public void onLoadComplete() {
		if (Menu.sonidoActivo && mMusic != null)
			mMusic.play();
		mHandler.postDelayed(moverseRun, 3000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving before the story ends cancels the pending slide and the start of the game.
		mHandler.removeCallbacksAndMessages(null);
	}

	private Runnable moverseRun = new Runnable() {

		// The modifier below ends at x = 800 − image width, so the image's right edge stops at the
		// camera's right edge; a region 1024 wide, for example, ends at −224.
		@Override
		public void run() {
			// Desliza el fondo a la izquierda.
			background.registerEntityModifier(new SequenceEntityModifier(
					new MoveXModifier(7, 0, CAMERA_WIDTH
							- fondoTextureRegion.getWidth())));
			mHandler.postDelayed(jugarRun, 10000);
		}

	};

	private Runnable jugarRun = new Runnable() {

		@Override
		public void run() {
			// Stores the key "Nivel300" and commits it before Game3 starts.
			setNivel(MUNDO, 0);
			Intent i = new Intent(M3LevelHistoria.this, Game3.class);
			// Game3 begins at level 1 of world MUNDO (3).
			i.putExtra("level", 1);
			i.putExtra("mundo", MUNDO);
			startActivity(i);
			// finish removes this screen, so pressing back in Game3 does not reopen the story.
			finish();
		}

	};

	public final void setNivel(int mundo, int nivel) {
		// para guardar los botones que se pueden pulsar
		SharedPreferences mGameSettings = getSharedPreferences(
				GAME_PREFERENCES, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mGameSettings.edit();
		String ruta;
		// A zero pad below 10 keeps the code three digits: (3, 0) gives "300" and (3, 12) gives
		// "312".
		if (nivel < 10)
			ruta = mundo + "0" + nivel;
		else
			ruta = "" + mundo + nivel;
		editor.putBoolean(GAME_PREFERENCES_LEVEL + ruta, true);
		editor.commit();
	}
}
