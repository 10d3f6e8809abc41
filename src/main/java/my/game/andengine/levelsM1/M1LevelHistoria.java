/*
 * Plays a timed story screen before the first level of world 1. BaseGameActivity calls
 * onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that order, which set up an
 * 800x480 landscape camera, load one background image and an optional music track, and show the
 * image inside a thin border. onLoadComplete starts the music when Menu.sonidoActivo is set and
 * queues moverseRun, which slides the image and then queues jugarRun. jugarRun records a flag in
 * the "GameStar" preferences through setNivel and replaces this activity with Game1 for level 1 of
 * MUNDO.
 */
package my.game.andengine.levelsM1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import my.game.andengine.activitys.Game1;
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

public class M1LevelHistoria extends BaseGameActivity {
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	private static final int MUNDO = 1;
	public static final String GAME_PREFERENCES = "GameStar";
    /**
     * Prefix of the flag keys written by setNivel; the world number and a two-digit level are
     * appended to it.
     */
    public static final String GAME_PREFERENCES_LEVEL = "Nivel";
    
	Camera camara;
	BitmapTextureAtlas fondoTexture;
	TextureRegion fondoTextureRegion;
	Sprite background;

	Music mMusic = null;
	// Runs the delayed slide and the start of the game; onDestroy drops what is still pending.
	private final Handler mHandler = new Handler();
	
	private Runnable moverseRun=new Runnable()
    {
		public void run()
		{
			// Over 7 seconds the sprite moves from x 0 to 800 minus the image width, so it ends
			// with its right edge on the right edge of the camera.
			background.registerEntityModifier(new SequenceEntityModifier(new MoveXModifier(7, 0, CAMERA_WIDTH-fondoTextureRegion.getWidth())));
	 		// Game1 starts 10 seconds after the slide begins, which is 13 seconds after
	 		// onLoadComplete, leaving the image still for 3 seconds after the slide ends.
	 		mHandler.postDelayed(jugarRun, 10000);
		}
    };
    private Runnable jugarRun=new Runnable()
    {
		public void run()
		{
			// Writes the key "Nivel100", meaning world 1 with level 0 padded to "00".
			setNivel(MUNDO, 0);
			Intent myIntent = new Intent(M1LevelHistoria.this, Game1.class);
			myIntent.putExtra("level",1);
			myIntent.putExtra("mundo", MUNDO);
			M1LevelHistoria.this.startActivity(myIntent);
			// Finishing removes the story screen from the back stack, so leaving Game1 does not
			// return to it.
			M1LevelHistoria.this.finish();
		}
    }; 
	
	@Override
	public Engine onLoadEngine() {
		this.camara = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// setNeedsMusic(true) creates the music manager that MusicFactory uses in onLoadResources.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camara).setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
		// The image is placed at 0,0 on this 1024x512 atlas, so it has to fit inside those bounds.
		this.fondoTexture=new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR);
		this.fondoTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fondoTexture,this,"img/historia/historia1.png",0,0);
		this.mEngine.getTextureManager().loadTexture(this.fondoTexture);
		
		// If loading fails, mMusic stays null and the null check in onLoadComplete skips playback.
		try {
			this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "ogg/historia.ogg");
			this.mMusic.setLooping(false);
		} catch (final Exception e) {
		}
	}

	@Override
	public Scene onLoadScene() {
		final Scene mScene = new Scene();
		
		background=new Sprite(0, 0,this.fondoTextureRegion);
		mScene.attachChild(background);
		
		// Four 2-pixel rectangles run along the bottom, top, left and right edges of the 800x480
		// view.
		final Shape ground = new Rectangle(0, CAMERA_HEIGHT - 2, CAMERA_WIDTH, 2);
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
		if(Menu.sonidoActivo && this.mMusic != null){
			this.mMusic.play();
		}
 		mHandler.postDelayed(moverseRun, 3000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving before the story ends cancels the pending slide and the start of the game.
		mHandler.removeCallbacksAndMessages(null);
	}
	
	public final void setNivel(int mundo, int nivel){
		SharedPreferences mGameSettings = getSharedPreferences(GAME_PREFERENCES,MODE_PRIVATE);
		
		SharedPreferences.Editor editor = mGameSettings.edit();
		String ruta;
		// Levels below 10 get a leading zero, so (1,0) gives "100" and (1,12) gives "112".
		if(nivel<10)
			ruta = (mundo+"0"+nivel);
		else
			ruta = ""+mundo+nivel;
		editor.putBoolean(GAME_PREFERENCES_LEVEL + ruta, true);
		editor.commit();
	}

}
