/*
 * Shows the level-select screen for world 2: a horizontally scrollable row of buttons for the
 * story, 24 levels and the ending, over a parallax background. onLoadResources fills the textures
 * and font, and onLoadScene hangs every button, label and star on one parent sprite, menu, which
 * onScroll slides left and right. onResumeGame reads saved booleans from SharedPreferences and,
 * for each level, shows either the normal or the red icon by moving the other one off screen.
 * onSceneTouchEvent feeds touches to the scroll detector and uses the drag bar's offset to tell a
 * drag from a tap.
 */
package my.game.andengine.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;

import my.game.andengine.levelsM2.M2LevelFin;
import my.game.andengine.levelsM2.M2LevelHistoria;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.detector.ScrollDetector;
import org.anddev.andengine.input.touch.detector.SurfaceScrollDetector;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Mundo2 extends BaseGameActivity implements Scene.IOnSceneTouchListener,
		ScrollDetector.IScrollDetectorListener {
	// ===========================================================
	// Constants
	// ===========================================================
	private static final int CAMERA_WIDTH  = 800;
	/**
	 * Fixed camera size in scene units; the ratio policy keeps this 800 by 480 aspect on any
	 * screen.
	 */
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Name of the SharedPreferences file that getNiveles and getEstrellas read.
	 */
	public static final String GAME_PREFERENCES = "GameStar";
	/**
	 * Key prefix for level flags; the full key is this plus the world number plus a two-digit
	 * index, e.g. "Nivel205".
	 */
	public static final String GAME_PREFERENCES_LEVEL = "Nivel";
	/**
	 * Key prefix for star flags, built like the level key but with the level number, e.g.
	 * "Estrellitas201" for level 1.
	 */
	public static final String GAME_PREFERENCES_ESTRELLITAS = "Estrellitas";
	/**
	 * Leftmost x the menu may reach; onScroll clamps menu.getX() to the range -396 to 0.
	 */
	private static final float LARGO_SCROLL = 396;
	/**
	 * World number used to build preference keys and passed to Game2 as the "mundo" extra.
	 */
	private static final int MUNDO = 2;
	
	// ===========================================================
	// Fields
	// ===========================================================

	SurfaceScrollDetector mScrollDetector;
	
	Camera camara;

	
	BitmapTextureAtlas fondoTexture;	
	TextureRegion fondo1TextureRegion;
	TextureRegion fondo2TextureRegion;
	TextureRegion fondo3TextureRegion;

	BitmapTextureAtlas menuIconTexture;
	TextureRegion menuIconTextureRegion;
	TextureRegion menuIconRojoTextureRegion;
	
	BitmapTextureAtlas backMenuTexture;	
	TextureRegion backMenuTextureRegion;	
	
	BitmapTextureAtlas barraTexture;	
	TextureRegion barraTextureRegion;	
	
	BitmapTextureAtlas estresTexture;	
	TextureRegion estresTextureRegion;		
	
	BitmapTextureAtlas mFontTexture;
	Font mFont;	
	
	AutoParallaxBackground background;

	private Sprite barra, menu;
	
	/**
	 * Index 0 is the story button, 1 to 24 the levels in order and 25 the ending button.
	 */
	private Sprite nivelesSprite[] = new Sprite[26];
	/**
	 * Same indexing as nivelesSprite; index 0 stays null because the story button has no red
	 * version.
	 */
	private Sprite nivelesSpriteRojo[] = new Sprite[26];
	/**
	 * One star per level: estres[i] belongs to level i + 1.
	 */
	private Sprite estres[] = new Sprite[24];

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public Engine onLoadEngine() {
		// Kept in a field because the engine options need the same camera instance.
		camara = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
						   new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camara).setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
		// 4096 wide so the three backgrounds fit side by side at x 0, 800 and 1600.
		this.fondoTexture = new BitmapTextureAtlas(4096, 512, TextureOptions.BILINEAR);
		this.menuIconTexture = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR);
		this.backMenuTexture = new BitmapTextureAtlas(2, 2, TextureOptions.BILINEAR);
		this.barraTexture = new BitmapTextureAtlas(128, 32, TextureOptions.BILINEAR);
		this.estresTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);

		this.fondo1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this, "img/fondos/autoback21.png", 0, 0);
		this.fondo2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this, "img/fondos/autoback22.png", 800, 0);
		this.fondo3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this, "img/fondos/autoback23.png", 1600, 0);
		// The normal icon sits at x 0 and the red one at x 96 in the same 256-wide atlas, so they
		// must not be placed wider than 96.
		this.menuIconTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuIconTexture, this, "img/fondos/menuicon2.png", 0, 0);
		this.menuIconRojoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuIconTexture, this, "img/fondos/menuiconrojo.png", 96, 0);
		this.backMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backMenuTexture, this, "img/fondos/backmenu.png", 0, 0);
		this.barraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(barraTexture, this, "img/fondos/barradespl.png", 0, 0);
		this.estresTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(estresTexture, this, "img/sprites/estres.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.fondoTexture);
		this.mEngine.getTextureManager().loadTexture(this.menuIconTexture);
		this.mEngine.getTextureManager().loadTexture(this.backMenuTexture);
		this.mEngine.getTextureManager().loadTexture(this.barraTexture);		
		this.mEngine.getTextureManager().loadTexture(this.estresTexture);	
		
        this.mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Bold sans-serif white font at size 50, used for every button label.
        this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 50, true, Color.WHITE);

        this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
        this.mEngine.getFontManager().loadFont(this.mFont);
		
	}

	@Override
	public Scene onLoadScene() {
		final Scene mScene = new Scene();

		this.mScrollDetector = new SurfaceScrollDetector(this);

		
		mScrollDetector.setEnabled(true);
		
		mScene.setOnSceneTouchListener(this);

		// Lets the listener that accepted a touch's down keep receiving its moves and lift.
		mScene.setOnSceneTouchListenerBindingEnabled(true);
		
		// Black fallback colour; the last argument is the speed at which parallax layers advance.
		background = new AutoParallaxBackground(0, 0, 0, 15);
		 
		final Sprite autoback1 			= new Sprite(0, 0, this.fondo1TextureRegion);
		final Sprite autoback2 			= new Sprite(0, 0, this.fondo2TextureRegion);
		final Sprite autoback3 			= new Sprite(0, 0, this.fondo3TextureRegion);
		
			background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, autoback1));
			background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0,autoback2));
			// The first two layers have factor 0 and stay still; only the third drifts, by -0.4
			// times the auto speed.
			background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-0.4f,autoback3));

		mScene.setBackground(background);
		
		// Centred horizontally (400 minus half the bar's width) near the bottom at y 420; onScroll
		// moves it and onSceneTouchEvent snaps it back.
		barra = new Sprite(CAMERA_WIDTH/2-(barraTextureRegion.getWidth()/2), 420, barraTextureRegion);
		mScene.attachChild(barra);
		
		// Tiny sprite used as the parent of all buttons, labels and stars, so their positions are
		// relative to it and one setPosition in onScroll scrolls them all.
		menu = new Sprite(0,0,backMenuTextureRegion);
		mScene.attachChild(menu);
		
		final Mundo2 mundo = this;
		
		
		//BOTON HISTORIA 
		Sprite botonSprite = new Sprite(96, 96, menuIconTextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Only a tap's lift opens it. The down and the moves go on to the scroll detector.
                if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) return false;
                final Intent i = new Intent(mundo, M2LevelHistoria.class);
                startActivity(i);
                return true;
            }
        };
        Text t = new Text(0, 0, this.mFont, "H");
        // Centres the label on the button: for a 96-wide button at x 96 and a 30-wide label, x is
        // 96 + 48 - 15 = 129.
        t.setPosition((botonSprite.getX() + (botonSprite.getWidth()/2)) - (t.getWidth() / 2), (botonSprite.getY() + (botonSprite.getHeight()/2)) - (t.getHeight() / 2));
		
        menu.attachChild(botonSprite);
        menu.attachChild(t);
        mScene.registerTouchArea(botonSprite);
		nivelesSprite[0] = botonSprite;
		nivelesSpriteRojo[0] = null;
		int k = 1;
		for(int i = 0; i < 8; i++) {
			for(int j = 0; j < 3; j++) {
				// Numbers the grid column by column: column i = 1, row j = 0 gives level 4, and
				// level 24 is column 7, row 2.
				final int level = (i * 3) + (j + 1);
				// Red icon attached first so the normal icon drawn later covers it; e.g. level 1
				// sits at (192, 96) and level 24 at (864, 288).
				Sprite ss = new Sprite((i * 96) + 192, (j + 1) * 96, menuIconRojoTextureRegion);
				menu.attachChild(ss);
				nivelesSpriteRojo[k] = ss;
				Sprite s = new Sprite((i * 96) + 192, (j + 1) * 96, menuIconTextureRegion) {
		            @Override
		            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
		                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
		                if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) return false;
		                // level is a final per-iteration copy, so each button starts Game2 with
		                // its own number.
		                final Intent i = new Intent(mundo, Game2.class);
		                i.putExtra("level", level);
		                i.putExtra("mundo", MUNDO);
		                startActivity(i);
		                return true;
		            }
		        };
		        Text textureText = new Text(0, 0, this.mFont, "" + level);
		        textureText.setPosition((s.getX() + (s.getWidth()/2)) - (textureText.getWidth() / 2), (s.getY() + (s.getHeight()/2)) - (textureText.getHeight() / 2));
				menu.attachChild(s);
	        	menu.attachChild(textureText);
				mScene.registerTouchArea(s);
				nivelesSprite[k] = s;
				k++;
			} 
		}
		
		//BOTON FIN
		// Follows the last grid column: level 24 is at x 864, so this button is at x 960.
		Sprite finSprite = new Sprite(nivelesSprite[24].getX() + 96, 96, menuIconTextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) return false;
                final Intent i = new Intent(mundo, M2LevelFin.class);
                startActivity(i);
                return true;
            }
        };
		// Same spot as the ending button and attached before it, so it lies underneath.
		Sprite finRojoSprite = new Sprite(finSprite.getInitialX(), finSprite.getInitialY(), menuIconRojoTextureRegion);
        t = new Text(0, 0, this.mFont, "F");
        t.setPosition((finSprite.getX() + (finSprite.getWidth()/2)) - (t.getWidth() / 2), (finSprite.getY() + (finSprite.getHeight()/2)) - (t.getHeight() / 2));
        nivelesSprite[25] = finSprite;
        nivelesSpriteRojo[25] = finRojoSprite;
		menu.attachChild(finRojoSprite);
		menu.attachChild(finSprite);
        menu.attachChild(t); 
        mScene.registerTouchArea(finSprite);
        
        
        for (int i = 0; i < estres.length; i++) {
        	// Stars start parked at (800, 800), below the 480-high view, until onResumeGame places
        	// them.
        	estres[i] = new Sprite(800, 800, estresTextureRegion);
        	menu.attachChild(estres[i]);
		}
		
		
		//BORDES DE LA PANTALLA
		final Shape ground 			= new Rectangle(0, CAMERA_HEIGHT - 2, CAMERA_WIDTH, 2);
		// Thin 2-unit rectangles on the four screen edges; they hang on the scene, not on menu, so
		// they do not scroll.
		final Shape roof 		= new Rectangle(0, 0, CAMERA_WIDTH, 2);  
		final Shape left 		= new Rectangle(0, 0, 2, CAMERA_HEIGHT);
		final Shape right 		= new Rectangle(CAMERA_WIDTH - 2, 0, 2, CAMERA_HEIGHT);

		
		mScene.attachChild(ground);
		mScene.attachChild(roof);
		mScene.attachChild(left);	
		mScene.attachChild(right);
		
		return mScene;
	}
	
    @Override
    public void onPauseGame() {
            super.onPauseGame();

            // Menu.sonidoActivo decides whether the shared Menu.mMusic is paused here and resumed
            // in onResumeGame.
            if(Menu.sonidoActivo)
            	Menu.mMusic.pause();
    }

    @Override
    public void onResumeGame() {
            super.onResumeGame();
            
            if(Menu.sonidoActivo)
            	Menu.mMusic.resume();
            
            // Rereads progress on every resume, so results saved by a finished level show when the
            // player returns.
            boolean[] niveles = this.getNiveles(MUNDO);
            boolean[] estrellas = this.getEstrellas(MUNDO);
            
            // Flag i controls sprite i + 1, so key "Nivel200" decides level 1 and "Nivel224"
            // decides the ending button at index 25.
            for (int i = 0; i < 25; i++) {
				if(niveles[i]) {
					// The shown icon returns to its initial spot and the other is parked at (800,
					// 800), out of view but still a registered touch area.
					nivelesSprite[i+1].setPosition(nivelesSprite[i+1].getInitialX(), nivelesSprite[i+1].getInitialY());
					nivelesSpriteRojo[i+1].setPosition(800,800);
				} else {
					nivelesSpriteRojo[i+1].setPosition(nivelesSprite[i+1].getInitialX(), nivelesSprite[i+1].getInitialY());
					nivelesSprite[i+1].setPosition(800,800);
				}
			}
            
            // Must run after the loop above, because star i (level i + 1) takes the position that
            // sprite i + 1 has just been given.
            for (int i = 0; i < estres.length; i++) {
            	// Sits 5 right of the button's left edge and 50 above its bottom; a star for a
            	// level whose normal icon is parked also ends up off screen.
            	if(estrellas[i]) 
            		estres[i].setPosition(nivelesSprite[i+1].getX()+5, nivelesSprite[i+1].getY()+nivelesSprite[i+1].getHeight()-50);
            	else
            		estres[i].setPosition(800,800);
            }
            
    }
    
	@Override
	public void onLoadComplete() {

	}



	/**
	 * Always gives the event to the scroll detector first, so drags move the menu even when they
	 * start on a button.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pTouchEvent) {
		this.mScrollDetector.onTouchEvent(pTouchEvent);
		
		if (pTouchEvent.getAction() == MotionEvent.ACTION_UP) {
			// A lift that has not moved the bar ends a tap, and goes on to the button under it.
			final boolean arrastre = barra.getX() != barra.getInitialX();
			// The bar snaps back to centre on every lift, so the next gesture again starts from
			// its initial x.
			barra.setPosition(barra.getInitialX(), barra.getInitialY());
			return arrastre;
		}

		return true;
	}

	/**
	 * Receives horizontal drag distances from the scroll detector; vertical distance is ignored.
	 */
	@Override
	public void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY) {
        
		// The bar moves by the same amount but is never clamped, so it records that a drag
		// happened even when the menu is at a limit.
		menu.setPosition(menu.getX() + pDistanceX, menu.getY());
		barra.setPosition(barra.getX() + pDistanceX, barra.getY());
		
		// E.g. menu at -390 dragged by -20 reaches -410 and is pulled back to -396; the next check
		// keeps it from passing 0 to the right.
		if (menu.getX() < -LARGO_SCROLL)
			menu.setPosition(-LARGO_SCROLL, menu.getY());
		
		if (menu.getX() > 0)
			menu.setPosition(0, menu.getY());

	}
	
	/**
	 * Returns 26 flags read with default false, so a key never saved counts as false.
	 */
	public final boolean[] getNiveles(int mundo) {
		boolean[] res = new boolean[26];
	
		//Recuperamos la información guardada

		SharedPreferences mGameSettings = getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE);
		
		for (int i = 0; i < 26; i++) {

			String ruta;
			// Zero-pads the index to two digits: world 2 with i 5 gives "205", with i 12 gives
			// "212".
			if(i < 10) ruta = mundo+"0"+i;
			else ruta = mundo+""+i;
			
			// The index here runs from 0, while onResumeGame applies flag i to sprite i + 1.
			res[i] = mGameSettings.getBoolean(GAME_PREFERENCES_LEVEL+ruta, false);
		}
		return res;
	}
	
	/**
	 * Returns one flag per level, 24 in all, defaulting to false when no key was saved.
	 */
	public final boolean[] getEstrellas(int mundo) {
		boolean[] res = new boolean[24];
		
		SharedPreferences mGameSettings = getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE);
		
		for (int i = 0; i < 24; i++) {
			
			String ruta;
			// Uses the level number i + 1, so index 0 reads "Estrellitas201" and index 23 reads
			// "Estrellitas224".
			if(i+1 < 10)  ruta = mundo+"0"+(i+1);
			else ruta = mundo+""+(i+1);
			
			res[i] = mGameSettings.getBoolean(GAME_PREFERENCES_ESTRELLITAS+ruta, false);
		}
		return res;
	}
	

}
