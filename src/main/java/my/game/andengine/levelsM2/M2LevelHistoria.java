/*
 * Plays the story screen for world 2 and then launches its first level. It loads one image and a
 * one-shot track, and builds a scene with the image and four border rectangles. onLoadComplete
 * posts moverseRun, which pans the image and posts jugarRun; jugarRun stores the world-2 flag,
 * starts Game2 and closes this screen. Both steps share one Handler, so onDestroy can cancel
 * whichever is still pending.
 */
package my.game.andengine.levelsM2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import my.game.andengine.activitys.Game2;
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

public class M2LevelHistoria extends BaseGameActivity {
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	
	public static final String GAME_PREFERENCES = "GameStar";
	public static final String GAME_PREFERENCES_LEVEL = "Nivel";
	/**
	 * This world number is used both in the preferences key and in the "mundo" extra passed to
	 * Game2.
	 */
	private static final int MUNDO = 2;
	
	Camera camara;
	
	Music mMusic = null;
	// Runs the delayed pan and the start of the game; onDestroy drops what is still pending.
	private final Handler mHandler = new Handler();
	
	BitmapTextureAtlas fondoTexture;
	TextureRegion fondoTextureRegion;
	Sprite background;
	
	@Override
	public Engine onLoadEngine() {
		camara = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, 
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camara).setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
		// The image sits at the atlas origin and must fit inside the 1024x512 atlas.
		fondoTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR);
		 fondoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this, "img/historia/historia2.png", 0, 0);
		mEngine.getTextureManager().loadTexture(fondoTexture);
		
		try {
			// A failed load leaves mMusic null, and onLoadComplete checks for that before playing.
			mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "ogg/historia.ogg");
			mMusic.setLooping(false);
		} catch (final Exception e) {
		}
	}

	@Override
	public Scene onLoadScene() {
		Scene mScene = new Scene();
		background = new Sprite(0, 0, fondoTextureRegion);
		mScene.attachChild(background);
		
		// Two-pixel rectangles along each screen edge; for example, the ground covers y 478 to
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
		
		  // Music depends on the menu's sound switch; the timed chain starts regardless.
		  if(Menu.sonidoActivo && mMusic != null)
				mMusic.play();
		  // First step of the chain; because moverseRun posts jugarRun ten seconds later, the game
		  // starts about 13 seconds after loading completes.
		  mHandler.postDelayed(moverseRun, 3000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving before the story ends cancels the pending pan and the start of the game.
		mHandler.removeCallbacksAndMessages(null);
	}
	
	private Runnable moverseRun = new Runnable() {

        @Override
        public void run() {
        	// Pans from x 0 to 800 minus the image width, leaving the image's right edge on the
        	// screen's right edge. A 1024-wide image would end at x -224, while an image narrower
        	// than the screen would move right instead.
        	background.registerEntityModifier(new SequenceEntityModifier(new MoveXModifier(7, 0, CAMERA_WIDTH - fondoTextureRegion.getWidth())));
      	    mHandler.postDelayed(jugarRun, 10000);
        }
    };
    
    private Runnable jugarRun = new Runnable() {

        @Override
        public void run() {
        	// Stores "Nivel200" as true before Game2 starts.
        	setNivel(MUNDO, 0);
        	// Opens Game2 on level 1 of world 2; finish() then removes this story screen from the
        	// back stack.
        	Intent i = new Intent(M2LevelHistoria.this, Game2.class);
        	i.putExtra("level", 1);
        	i.putExtra("mundo", MUNDO);
        	startActivity(i);
        	finish();
        }
    };
    
    /**
     * The key is the world number plus a two-digit level: (2, 0) gives "Nivel200" and (2, 12)
     * gives "Nivel212". The empty string in the else branch forces text concatenation instead of
     * adding 2 and 12.
     */
    public final void setNivel(int mundo, int nivel) {
		SharedPreferences mGameSettings = getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mGameSettings.edit();
		String ruta;
		if(nivel < 10)
			ruta = mundo + "0" + nivel;
		else
			ruta = "" + mundo + nivel;
		
    	editor.putBoolean(GAME_PREFERENCES_LEVEL+ruta, true);
        editor.commit();
	}

}
