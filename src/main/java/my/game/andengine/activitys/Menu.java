/*
 * Shows the game's landscape main menu. It has a parallax background, three centred text buttons,
 * a sound toggle, and a star trail that follows the finger over empty parts of the screen. The
 * buttons open the world chooser, open the instructions, or end the process. Resources load in
 * onLoadResources, and onLoadScene builds the scene from them. The sound setting lives in the
 * static sonidoActivo flag and the static mMusic object. getSonido reads the flag from
 * SharedPreferences before the toggle icons are placed. Each toggle tap flips the flag, pauses or
 * resumes the music, and saves the flag with setSonido; onPauseGame and onResumeGame check the
 * same flag.
 */
package my.game.andengine.activitys;

import javax.microedition.khronos.opengles.GL10;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.KeyEvent;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AlphaInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.RotationModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Menu extends BaseGameActivity implements Scene.IOnSceneTouchListener {
	// ===========================================================
	// Constants
	// ===========================================================
	static Music mMusic = null;
	/**
	 * These give the private SharedPreferences file name and the key that holds the sound flag.
	 */
	public static final String GAME_PREFERENCES = "GameStar";
	public static final String GAME_PREFERENCES_SONIDO = "Sonido";
	// ===========================================================
	// Fields
	// ===========================================================
	public static boolean sonidoActivo = true;
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	BitmapTextureAtlas fondoTexture;
	TextureRegion fondo1TextureRegion;
	TextureRegion fondo2TextureRegion;
	TextureRegion fondo3TextureRegion;
	TextureRegion fondo4TextureRegion;
	
	BitmapTextureAtlas soundTexture;
	TextureRegion soundOnTextureRegion;
	TextureRegion soundOffTextureRegion;
	
	Sprite sonidoOnSprite;
	Sprite sonidoOffSprite;
	
	AutoParallaxBackground background;
	BitmapTextureAtlas particulasTexture;
	TextureRegion particulasTextureRegion;
	PointParticleEmitter particulasEmitter;
	ParticleSystem particulasSystem;
	
	BitmapTextureAtlas mFontTexture;
	StrokeFont mStrokeFont;
	Camera camara;
	Scene mScene;
	ParticleSystem particulasFinSystem;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		this.camara = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the 800x480 aspect ratio instead of stretching, and
		// setNeedsMusic(true) enables the music manager that MusicFactory uses in onLoadResources.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.camara).setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
		// The four backgrounds sit side by side at 800-pixel steps in a 4096x512 atlas, and the
		// two sound icons sit 50 pixels apart in a 128x64 one, so an icon wider than 50 would
		// overlap its neighbour.
		fondoTexture = new BitmapTextureAtlas(4096, 512, TextureOptions.BILINEAR);
		soundTexture = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR);
		particulasTexture = new BitmapTextureAtlas(16, 16, TextureOptions.BILINEAR);
		fondo1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this, "img/fondos/autoback1.png", 0, 0);
		fondo2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this, "img/fondos/autoback2.png", 800, 0);
		fondo3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this, "img/fondos/autoback3.png", 1600, 0);
		fondo4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this, "img/fondos/autoback4.png", 2400, 0);
		soundOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(soundTexture, this, "img/fondos/soundon.png", 0, 0);
		soundOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(soundTexture, this, "img/fondos/soundoff.png", 50, 0);
		particulasTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(particulasTexture, this, "img/sprites/estrella.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(fondoTexture);
		this.mEngine.getTextureManager().loadTexture(soundTexture);
		this.mEngine.getTextureManager().loadTexture(particulasTexture);
		
		// The stroke font draws 32-pixel bold sans-serif glyphs in white with a 1-pixel black
		// outline; both its atlas and the font must be loaded before any Text can render.
		this.mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mStrokeFont = new StrokeFont(this.mFontTexture, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 32, true, Color.WHITE, 1, Color.BLACK);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mStrokeFont);
		 
		// The music is created on every load and set to loop; any exception while loading it is
		// caught and dropped, so the rest of the menu still loads.
		try {
		        Menu.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "ogg/musica.ogg");
		        Menu.mMusic.setLooping(true);
		} catch (final Exception e) {}
		
	}

	@Override
	public Scene onLoadScene() {
		mScene = new Scene();
		
		// With binding on, a touch that starts on an empty part of the scene keeps sending its
		// later move and up events to onSceneTouchEvent, so the star trail can follow the finger.
		mScene.setOnSceneTouchListenerBindingEnabled(true);
		mScene.setOnSceneTouchListener(this);
		
		// This must run before the sound icons are placed below, because their positions follow
		// the loaded flag.
		getSonido();
		
		background = new AutoParallaxBackground(0, 0, 0, 15);
		
		Sprite autoback1 = new Sprite(0, 0, this.fondo1TextureRegion);
		Sprite autoback2 = new Sprite(0, 0, this.fondo2TextureRegion);
		Sprite autoback3 = new Sprite(0, 0, this.fondo3TextureRegion);
		Sprite autoback4 = new Sprite(0, 0, this.fondo4TextureRegion);

		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, autoback1));
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, autoback2));
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-0.4f, autoback3));
		// The first two layers have factor 0 and stay fixed, and the last scrolls twice as fast as
		// the third.
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-0.8f, autoback4));
		
		mScene.setBackground(background);
		
		final Text txtJugar = new Text(0, 0, mStrokeFont, getResources().getString(R.string.menujugar)) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Only the touch-down opens it, so one tap opens one screen.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					Intent i= new Intent(Menu.this, ElegirMundo.class);
					startActivity(i);
				}
				// Returning true consumes the touch, so it does not also reach onSceneTouchEvent
				// and start the star trail.
				return true;
				
			}
		};
		// 400 is half the 800-pixel camera width, so subtracting half the text width centres the
		// button; the first button's top is at y 170.
		txtJugar.setPosition(400-(txtJugar.getWidth()/2), 170);
		
		
		mScene.registerTouchArea(txtJugar);
		mScene.attachChild(txtJugar);
		
		final Text txtComoJugar = new Text(0, 0, mStrokeFont, getResources().getString(R.string.menuinstrucciones)) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Only the touch-down opens it, so one tap opens one screen.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					Intent i= new Intent(Menu.this, ComoJugar.class);
					startActivity(i);
				}
				return true;
				
			}
		};
		
		// Placed 5 pixels below the previous button: if txtJugar is at y 170 and 40 high, this one
		// starts at 215.
		txtComoJugar.setPosition(400-(txtComoJugar.getWidth()/2), txtJugar.getY()+txtJugar.getHeight()+5);
		
		
		mScene.registerTouchArea(txtComoJugar);
		mScene.attachChild(txtComoJugar);
		
		final Text txtSalir = new Text(0, 0, mStrokeFont, getResources().getString(R.string.menusalir)) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// This exits the process on any touch action that reaches this area, not only on
				// touch-down.
				System.exit(0);
				return true;
				
			}
		};
		
		txtSalir.setPosition(400-(txtSalir.getWidth()/2), txtComoJugar.getY()+txtComoJugar.getHeight()+5);
		
		
		mScene.registerTouchArea(txtSalir);
		mScene.attachChild(txtSalir);
		
		// The hidden sound toggle is parked off-screen at (800, 480)
		sonidoOnSprite = new Sprite(400-soundOnTextureRegion.getWidth()/2, 10, this.soundOnTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					// Swap the visible icon, clear the flag, pause the music and save the setting,
					// so the choice survives a restart.
					sonidoOnSprite.setPosition(800, 480);
					sonidoOffSprite.setPosition(400-soundOnTextureRegion.getWidth()/2, 10);	
					sonidoActivo = false;
					mMusic.pause();
					setSonido();
				}
				return true;
			}
		};
		mScene.attachChild(sonidoOnSprite);
		mScene.registerTouchArea(sonidoOnSprite);
		
		// Starts hidden, and the block below decides which of the two icons is shown.
		sonidoOffSprite = new Sprite(800, 480, this.soundOffTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					// This is the mirror of the on icon: show on, set the flag, resume the music
					// and save the setting.
					sonidoOffSprite.setPosition(800, 480);
					sonidoOnSprite.setPosition(400-soundOnTextureRegion.getWidth()/2, 10);	
					sonidoActivo = true;
					mMusic.resume();
					setSonido();
				}
				return true;
			}
		};
		
		// The icons are placed from the flag that getSonido loaded, overriding the constructor
		// positions: the off icon shows when muted and the on icon otherwise.
		if(!sonidoActivo){
			sonidoOnSprite.setPosition(800, 480);
			sonidoOffSprite.setPosition(400-soundOnTextureRegion.getWidth()/2, 10);	
		}else{
			sonidoOffSprite.setPosition(800, 480);
			sonidoOnSprite.setPosition(400-soundOnTextureRegion.getWidth()/2, 10);	
		}
		
		mScene.attachChild(sonidoOffSprite);
		mScene.registerTouchArea(sonidoOffSprite);
		
		// The emitter starts at the origin and is moved under the finger by onSceneTouchEvent; the
		// system spawns 50 per second with at most 50 alive.
		particulasEmitter = new PointParticleEmitter(0,0);
		//generar mas particulas
        particulasSystem = new ParticleSystem(particulasEmitter, 50, 50, 50, this.particulasTextureRegion);
 
        // Each star starts white, opaque, at a random angle, moving at up to 200 units per second
        // on each axis.
        particulasSystem.addParticleInitializer(new VelocityInitializer(-200, 200, -200, 200));
        particulasSystem.addParticleInitializer(new ColorInitializer(1, 1, 1));
        particulasSystem.addParticleInitializer(new AlphaInitializer(1));
        particulasSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        
        // These modifiers span one second, but ExpireModifier removes each particle after 0.5 to 1
        // second; one removed at 0.5 s has reached only scale 1, half a turn and alpha 0.5.
        particulasSystem.addParticleModifier(new ScaleModifier(0.0f, 2.0f, 0, 1));
        particulasSystem.addParticleModifier(new RotationModifier(0, 360, 0, 1));
        particulasSystem.addParticleModifier(new AlphaModifier(1, 0, 0, 1));
        particulasSystem.addParticleModifier(new ExpireModifier(0.5f, 1));
         
        particulasSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
         
        particulasSystem.setParticlesSpawnEnabled(false);
 
        mScene.attachChild(particulasSystem);
        
        // A 2-pixel frame runs along each edge of the 800x480 camera; the ground, for example,
        // spans y 478 to 480.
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
	}
	
	@Override
	public void onPauseGame() {
		// The music is paused only while sound is on, since a muted toggle has already paused it.
		super.onPauseGame();
		if(sonidoActivo)
			Menu.mMusic.pause();
	}
	
	@Override
	public void onResumeGame() {
		super.onResumeGame();
		// The music resumes only while sound is on, so a muted choice survives leaving and
		// returning to the menu.
		if(sonidoActivo)
			Menu.mMusic.resume();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pTouchEvent) {
		// Touch-down and move put the emitter under the finger and keep spawning, and lifting the
		// finger stops new stars. Other actions leave spawning as it was. Touches on buttons or
		// icons never arrive here, because their handlers consume them.
		switch(pTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				particulasSystem.setParticlesSpawnEnabled(true);
				particulasEmitter.setCenter(pTouchEvent.getX(), pTouchEvent.getY());
			break;
			case TouchEvent.ACTION_UP:
				particulasSystem.setParticlesSpawnEnabled(false);
			break;
			case TouchEvent.ACTION_MOVE:
				particulasSystem.setParticlesSpawnEnabled(true);
				particulasEmitter.setCenter(pTouchEvent.getX(), pTouchEvent.getY());
			break;
		}return true;
	}
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		boolean retorno=false;
		// Pressing the back key ends the whole process; other keys, and the back key's release, go
		// to the default handling.
		if(pKeyCode == KeyEvent.KEYCODE_BACK) {
			if(pEvent.getAction()==KeyEvent.ACTION_DOWN) {
				System.exit(0);
				retorno = true;
			}
		}
		return retorno?true:super.onKeyDown(pKeyCode, pEvent);
	}
	
	public final void setSonido(){
		// This writes the current flag to the private preferences file; commit writes
		// synchronously, so the value is stored before the method returns.
		final SharedPreferences mGameSettings =  getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE);
		final SharedPreferences.Editor e = mGameSettings.edit();
		e.putBoolean(Menu.GAME_PREFERENCES_SONIDO, sonidoActivo);
		e.commit();
	}
	
	public final void getSonido(){
		// The default of true means sound is on until the player has saved a choice.
		final SharedPreferences mGameSettings =  getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE);
		sonidoActivo = mGameSettings.getBoolean(GAME_PREFERENCES_SONIDO, true);
	}
}
