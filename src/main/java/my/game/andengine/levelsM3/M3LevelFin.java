/*
 * Shows the world-3 ending screen: AndEngine calls onLoadEngine, onLoadResources, onLoadScene and
 * onLoadComplete in turn, which build an 800×480 landscape camera, load the background image and
 * music, and attach the background inside a thin border. onLoadComplete starts the music and
 * chains two delayed Runnables through Handlers: after 3 s the background slides left and a level
 * flag is saved, and 10 s later the activity finishes. setNivel writes that flag with the same
 * preferences file and key scheme as M3LevelHistoria.
 */
package my.game.andengine.levelsM3;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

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

public class M3LevelFin extends BaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================

	//preferencias
	public static final String GAME_PREFERENCES_LEVEL = "Nivel";
	/**
	 * Name of the preferences file; setNivel appends a level code to the "Nivel" prefix above to
	 * form boolean keys.
	 */
	public static final String GAME_PREFERENCES = "GameStar";

	//Camara
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================

	Camera camara;
	TextureRegion fondoTextureRegion; 		
	BitmapTextureAtlas fondoTexture;
	/**
	 * Stays null when loading fails in onLoadResources, which onLoadComplete checks before
	 * playing.
	 */
	Music mMusic = null;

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
		fondoTexture = new BitmapTextureAtlas(2048, 512,
				TextureOptions.BILINEAR);
		fondoTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(fondoTexture, this, "img/fin/fin3.png", 0, 0);
		mEngine.getTextureManager().loadTexture(fondoTexture);

		try // Crear la música
		{
			this.mMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), M3LevelFin.this, "ogg/fin.ogg");
			// Plays once; any load error is swallowed and leaves mMusic null.
			this.mMusic.setLooping(false);

		} catch (final Exception e) {
			// No hacer nada
		}

	}

	@Override
	public Scene onLoadScene() {

		final Scene mScene = new Scene();
		background = new Sprite(0, 0, fondoTextureRegion);
		// Attached first, so the border rectangles added after it are drawn on top.
		mScene.attachChild(background);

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
		if(Menu.sonidoActivo && mMusic != null)	mMusic.play();
		Handler mHandler = new Handler();
		// moverse1 runs 3000 ms later and itself schedules volverMundo1 10000 ms after that, so
		// the screen closes about 13 s after loading.
		mHandler.postDelayed(moverse1, 3000);
	}

	private Runnable moverse1 = new Runnable() {

		// The 7-second MoveXModifier below moves the background from x 0 to −800, one camera
		// width.
		@Override
		public void run() {
			// Desliza el fondo a la izquierda.
			background.registerEntityModifier(new SequenceEntityModifier(
					new MoveXModifier(7, 0, -CAMERA_WIDTH)));
			// Saves the key "Nivel300" for world 3, level 0, as the slide starts.
			setNivel(3, 0);
			Handler mHandler = new Handler();
			mHandler.postDelayed(volverMundo1, 10000);
		}

	};

	private Runnable volverMundo1 = new Runnable() {

		@Override
		public void run() {
			M3LevelFin.this.finish();
		}

	};

	public final void setNivel( int mundo, int nivel){
		// para guardar los botones que se pueden pulsar
		SharedPreferences mGameSettings = getSharedPreferences(
				GAME_PREFERENCES, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mGameSettings.edit();
		String ruta;
		// Levels below 10 get a zero pad so the code stays three digits: (3, 0) gives "300" and
		// (3, 12) gives "312".
		if (nivel < 10)
			ruta = mundo+"0" + nivel;
		else
			ruta = ""+mundo + nivel;
		editor.putBoolean(GAME_PREFERENCES_LEVEL + ruta, true);
		// commit writes the change before returning; its boolean result is ignored.
		editor.commit();
	}
}
