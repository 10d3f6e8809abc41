/*
 * Shows a single ending image for world 2 and then closes. It loads one background texture and a
 * one-shot music track, and builds a scene with the image and four thin border rectangles.
 * onLoadComplete starts a timed chain: three seconds later the image slides left by one screen
 * width over seven seconds and the world-2 flag is written to preferences. Ten seconds after that
 * step, the activity finishes.
 */
package my.game.andengine.levelsM2;

import android.content.Context;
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

public class M2LevelFin extends BaseGameActivity {
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	
	public static final String GAME_PREFERENCES = "GameStar";
	public static final String GAME_PREFERENCES_LEVEL = "Nivel";
	
	Camera camara;
	
	Music mMusic = null;
	
	BitmapTextureAtlas fondoTexture;
	TextureRegion fondoTextureRegion;
	Sprite background;
	
	@Override
	public Engine onLoadEngine() {
		camara = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The camera is a fixed 800x480 landscape view. RatioResolutionPolicy keeps that aspect on
		// any screen, and setNeedsMusic(true) lets onLoadResources create the Music object.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, 
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camara).setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
		// The image is placed at the atlas origin, so the atlas must be at least as large as the
		// image.
		fondoTexture = new BitmapTextureAtlas(2048, 512, TextureOptions.BILINEAR);
		 fondoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this, "img/fin/fin2.png", 0, 0);
		mEngine.getTextureManager().loadTexture(fondoTexture);
		
			try {
				// If the asset cannot be loaded, the exception is swallowed and mMusic stays null,
				// which is why onLoadComplete tests it before playing.
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "ogg/fin.ogg");
				mMusic.setLooping(false);
			} catch (final Exception e) {
			}
	}

	@Override
	public Scene onLoadScene() {
		Scene mScene = new Scene();
		background = new Sprite(0, 0, fondoTextureRegion);
		mScene.attachChild(background);
		
		// Four 2-pixel rectangles trace the screen border; for example, the ground spans y 478 to
		// 480.
		final Shape ground = new Rectangle(0, CAMERA_HEIGHT - 2, CAMERA_WIDTH, 2);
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
		  // Music plays only when the menu's sound switch is on, but the timed chain runs either
		  // way.
		  if(Menu.sonidoActivo && mMusic != null)
				mMusic.play();
		  Handler mHandler = new Handler();
		  mHandler.postDelayed(moverse1, 3000);
	}
	
	private Runnable moverse1 = new Runnable() {

        @Override
        public void run() {
        	// Slides the background from x 0 to x -800 over 7 seconds, so the slide ends 3 seconds
        	// before finish() runs.
        	background.registerEntityModifier(new SequenceEntityModifier(new MoveXModifier(7, 0, -CAMERA_WIDTH)));
        	// Stores key "Nivel200" as true.
        	setNivel(2, 0);
        	Handler mHandler = new Handler();
      	    mHandler.postDelayed(volverMundo1, 10000);
        }
    };
    
    private Runnable volverMundo1 = new Runnable() {

        @Override
        public void run() {
        	finish();
        }
    };
    
    /**
     * Builds the key from the world number followed by a two-digit level: (2, 0) gives "Nivel200"
     * and (2, 12) gives "Nivel212". commit() writes synchronously before returning.
     */
    public final void setNivel(int mundo, int nivel) {
		SharedPreferences mGameSettings = getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mGameSettings.edit();
		String ruta;
		// In the else branch, the leading empty string turns both ints into text; without it 2 and
		// 12 would be summed.
		if(nivel < 10)
			ruta = mundo + "0" + nivel;
		else
			ruta = "" + mundo + nivel;
		
    	editor.putBoolean(GAME_PREFERENCES_LEVEL+ruta, true);
        editor.commit();
	}

}
