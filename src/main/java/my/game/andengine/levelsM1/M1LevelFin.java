/*
 * Shows an end screen as an AndEngine activity, which creates the engine with an 800 by 480
 * landscape camera, then loads resources, then builds the scene, and finally runs onLoadComplete.
 * onLoadResources loads a background image and optional music. Three seconds after loading
 * completes, the background slides left and the key for world 2, level 0 is stored as true in the
 * shared preferences. Ten seconds after that, the activity finishes itself.
 */
package my.game.andengine.levelsM1;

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

public class M1LevelFin extends BaseGameActivity{
	
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	Music mMusic = null;

	Camera camara;

	public static final String GAME_PREFERENCES = "GameStar";
	public static final String GAME_PREFERENCES_LEVEL = "Nivel";
	
	@Override
	public Engine onLoadEngine() {
		camara = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camara).setNeedsMusic(true));
	}
	
	BitmapTextureAtlas fondoTexture;
	TextureRegion fondoTextureRegion;
	Sprite background;

	@Override
	public void onLoadResources() {

		// The 2048 by 512 atlas must be loaded into the texture manager before onLoadScene builds
		// the Sprite from its region.
		this.fondoTexture = new BitmapTextureAtlas(2048,512,TextureOptions.BILINEAR);
		this.fondoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fondoTexture,this, "img/fin/fin1.png",0,0);
		this.mEngine.getTextureManager().loadTexture(this.fondoTexture);	
		
		try
		{
			// Any failure while loading the music is swallowed, which can leave mMusic null;
			// onLoadComplete checks for null before playing.
			this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "ogg/fin.ogg");
			mMusic.setLooping(false);
		}
		catch (final Exception e){}
	}

	@Override
	public Scene onLoadScene() {
		Scene mScene = new Scene();
		
		background = new Sprite(0,0,this.fondoTextureRegion);
		mScene.attachChild(background);	
		
		
		// Four 2-pixel rectangles trace the camera's edges; here they are only attached to the
		// scene.
		final Shape ground = new Rectangle(0, CAMERA_HEIGHT-2, CAMERA_WIDTH, 2);
		final Shape roof = new Rectangle(0, 0, CAMERA_WIDTH, 2);
		final Shape left = new Rectangle(0, 0, 2, CAMERA_HEIGHT);
		final Shape right = new Rectangle(CAMERA_WIDTH-2, 0, 2, CAMERA_HEIGHT);
		mScene.attachChild(ground);
		mScene.attachChild(roof);
		mScene.attachChild(left);
		mScene.attachChild(right);			
		
		return mScene;	
	}
	
	@Override
	public void onLoadComplete() {
		if (Menu.sonidoActivo && mMusic != null) mMusic.play();
		Handler mHandler = new Handler();
		// Timing: the slide starts at 3 s and lasts 7 s, and finish runs 10 s after the slide
		// starts, so 13 s after loading completes.
		mHandler.postDelayed(moverse1, 3000);		
	}
	
	private Runnable moverse1 = new Runnable() {
		public void run() {
			// Moves the background from x 0 to -800 over 7 seconds.
			background.registerEntityModifier(new SequenceEntityModifier(new MoveXModifier(7, 0, -CAMERA_WIDTH)));
			setNivel(2,0);
			// run executes on the looper of the first Handler, so this new Handler posts to that
			// same thread.
			Handler mHandler = new Handler();
			mHandler.postDelayed(volverMundo1, 10000);				
		}
	};
	
	private Runnable volverMundo1 = new Runnable() {
		public void run() {
			finish();
		}
	};
	
	public final void setNivel(int mundo, int nivel)
	{
		SharedPreferences mGameSettings = getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE);
		SharedPreferences.Editor editor = mGameSettings.edit();
		// The key is "Nivel" plus the world plus the level padded to two digits: setNivel(2, 0)
		// writes "Nivel200" and setNivel(2, 12) writes "Nivel212".
		String ruta = "" + mundo;
		if (nivel < 10) ruta += "0" + nivel; else ruta += nivel;
		editor.putBoolean(GAME_PREFERENCES_LEVEL + ruta, true );
		// commit writes to storage synchronously before it returns.
		editor.commit();
	}
	
}
