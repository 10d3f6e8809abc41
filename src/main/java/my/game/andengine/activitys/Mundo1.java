/*
 * Shows the level-select screen for world 1. It loads the textures and a 50-pixel font, then
 * builds a scene with a drifting parallax background and a sideways-scrolling panel of icons: an
 * "H" story entry, levels 1 to 24 and an "F" ending entry. Tapping an icon starts the matching
 * activity. Scene touches go through onSceneTouchEvent to a scroll detector, whose onScroll
 * callback slides the panel and the bar sprite, and the bar's offset at finger lift tells a drag
 * from a tap. Each onResumeGame call reads unlock and star flags from the "GameStar" preferences
 * through getNiveles and getEstrellas, swaps each icon between its normal and red locked sprite,
 * and places the star sprites; it indexes the arrays that onLoadScene fills, so it relies on the
 * scene having been built.
 */
package my.game.andengine.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;

import my.game.andengine.levelsM1.M1LevelFin;
import my.game.andengine.levelsM1.M1LevelHistoria;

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

/**
 * Acts as its own scene touch listener and scroll listener, so both callbacks below share the menu
 * and barra sprites.
 */
public class Mundo1 extends BaseGameActivity implements Scene.IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener {	
  	
	//Preferences
  	public static final String GAME_PREFERENCES = "GameStar";
    /**
     * Prefixes of preference keys; getNiveles and getEstrellas append the world number and a
     * two-digit index, as "Nivel" + "1" + "05".
     */
    public static final String GAME_PREFERENCES_ESTRELLITAS = "Estrellitas";
    public static final String GAME_PREFERENCES_LEVEL = "Nivel";
	
  	//---------------------------------------------
	// CONSTANTS
	//---------------------------------------------
	
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Farthest the panel may slide left, in scene pixels; onScroll keeps its x between -396 and 0.
	 */
	private static final float LARGO_SCROLL = 396;
	/**
	 * World number passed to Game1 and used to build the preference keys.
	 */
	private static final int MUNDO = 1;

	
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	
	Camera camara;
	
	//GFX
	AutoParallaxBackground background;
	
	/**
	 * Fed the scene touches by onSceneTouchEvent; it calls onScroll back with the drag distance.
	 */
	SurfaceScrollDetector mScrollDetector;
	/**
	 * Slot 0 holds the story icon, slots 1 to 24 the level icons with slot equal to level number,
	 * and slot 25 the ending icon.
	 */
	private Sprite[] nivelesSprite = new Sprite[26];
	/**
	 * Red locked twins at the same slots and positions; slot 0 stays null, and onResumeGame only
	 * touches slots 1 to 25.
	 */
	private Sprite[] nivelesSpriteRojo = new Sprite[26];
	/**
	 * One star sprite per level; estres[x] belongs to level x + 1.
	 */
	private Sprite[] estres = new Sprite[24];
	/**
	 * menu is the parent of all icons, so moving it scrolls them together; barra only records the
	 * drag so a lift can be told from a tap.
	 */
	private Sprite menu, barra;
	
	/**
	 * Holds the four background images side by side at x = 0, 800, 1600 and 2400 within its 4096
	 * width.
	 */
	BitmapTextureAtlas fondoTexture;
	BitmapTextureAtlas menuIconTexture, backMenuTexture, barraTexture, estresTexture;
	TextureRegion fondo1TextureRegion, fondo2TextureRegion, fondo3TextureRegion, fondo4TextureRegion,
					menuIconTextureRegion, menuIconRojoTextureRegion, backMenuTextureRegion, barraTextureRegion, 
					estresTextureRegion;
	Font mFont;
	BitmapTextureAtlas mFontTexture;
	
	//---------------------------------------------
	// ENGINE METHODS
	//---------------------------------------------

	@Override
	public Engine onLoadEngine() {
		
		// 800 by 480 camera; every layout number below is in these units.
		this.camara = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Full screen in landscape, with a ratio policy that keeps the 800:480 aspect on any
		// screen; music is enabled.
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, 
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.camara).setNeedsMusic(true);
		return new Engine(engineOptions);
		
		
	}

	@Override
	public void onLoadResources() {
		//creo bitmaps
		this.fondoTexture = new BitmapTextureAtlas(4096, 512, TextureOptions.BILINEAR);
	    this.menuIconTexture = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR);
	    this.backMenuTexture = new BitmapTextureAtlas(2, 2, TextureOptions.BILINEAR);
	    this.barraTexture = new BitmapTextureAtlas(128, 32, TextureOptions.BILINEAR);
	    this.estresTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
	    									 				 
	    //asigno bitmaps a texturas
	    this.fondo1TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fondoTexture, this, "img/fondos/autoback1.png", 0, 0);
	    this.fondo2TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fondoTexture, this, "img/fondos/autoback2.png", 800, 0);
	    this.fondo3TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fondoTexture, this, "img/fondos/autoback3.png", 1600, 0);
	    this.fondo4TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fondoTexture, this, "img/fondos/autoback4.png", 2400, 0);
	    this.menuIconTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuIconTexture, this, "img/fondos/menuicon1.png", 0, 0);
	    // The red icon sits at x = 96 in the same atlas as the normal one, so the normal icon must
	    // be no wider than 96 pixels or the two would overlap.
	    this.menuIconRojoTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuIconTexture, this, "img/fondos/menuiconrojo.png", 32*3, 0);
	    this.backMenuTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backMenuTexture, this, "img/fondos/backmenu.png", 0, 0);
	    this.barraTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.barraTexture, this, "img/fondos/barradespl.png", 0, 0);
	    this.estresTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.estresTexture, this, "img/sprites/estres.png", 0, 0);
		
	    // Regions only reserve space in an atlas; loading each atlas into the texture manager
	    // uploads it so its sprites can be drawn.
	    this.mEngine.getTextureManager().loadTexture(this.fondoTexture);
	    this.mEngine.getTextureManager().loadTexture(this.menuIconTexture);
	    this.mEngine.getTextureManager().loadTexture(this.backMenuTexture);
	    this.mEngine.getTextureManager().loadTexture(this.barraTexture);
	    this.mEngine.getTextureManager().loadTexture(this.estresTexture);
	    
	    
	    //FUENTE
	    
	    this.mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    // Bold sans-serif at size 50, antialiased and white; it draws the H, the F and the level
	    // numbers.
	    this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.SANS_SERIF,Typeface.BOLD), 50, true, Color.WHITE);
	   
	    this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
	    this.mEngine.getFontManager().loadFont(this.mFont);
	}

	@Override
	public Scene onLoadScene() {

		//scene abstracto
		final Scene mScene = new Scene();
		
		//Asigno Scroll
		this.mScrollDetector = new SurfaceScrollDetector(this);
		this.mScrollDetector.setEnabled(true);
		mScene.setOnSceneTouchListener(this);
		// Binding keeps the rest of a touch that started on this listener going to it.
		mScene.setOnSceneTouchListenerBindingEnabled(true);
      
        
        //Asigno Background
        this.background = new AutoParallaxBackground(0, 0, 0, 15);
        
        final Sprite autoback1 = new Sprite(0, 0, this.fondo1TextureRegion);
        final Sprite autoback2 = new Sprite(0, 0, this.fondo2TextureRegion);
        final Sprite autoback3 = new Sprite(0, 0, this.fondo3TextureRegion);
        final Sprite autoback4 = new Sprite(0, 0, this.fondo4TextureRegion); 
        
        // Factor 0 keeps the first two layers still; the third and fourth drift at 0.4 and 0.8
        // times the background's rate of 15 per second, so the last one moves fastest.
        this.background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, autoback1));
        this.background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, autoback2));
        this.background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-0.4f, autoback3));
        this.background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-0.8f, autoback4));
        mScene.setBackground(this.background);
        //Fin Asigno Background
		
		//Cargo Barra
		this.barra = new Sprite(CAMERA_WIDTH/2-this.barraTextureRegion.getWidth()/2,420, 
		   					   this.barraTextureRegion); 
		// Centred across the 800-wide view at y 420: a bar 100 pixels wide starts at 400 - 50 =
		// 350.
		mScene.attachChild(this.barra);
		//Fin Cargo Barra
		
		//Cargo Menu
        this.menu = new Sprite(0,0, 
			   this.backMenuTextureRegion);
		// Its 2 by 2 texture makes the panel a tiny anchor; every icon below is placed in its
		// local coordinates.
		mScene.attachChild(this.menu);
		// Captured by the anonymous sprites below to build their intents.
		Context con = this; //para arrancar el activity
		//Historia
		Sprite historia = new Sprite(32*3,32*3, this.menuIconTextureRegion) {
            @Override
            public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
                    final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
            	// Only a tap's lift opens it. The down and the moves go on to the scroll detector.
            	if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) return false;
            	
            	// Opens M1LevelHistoria with no extras.
            	final Intent i = new Intent(con, M1LevelHistoria.class);
            	startActivity(i);
            	return true;
            }
        };
        // Centres the letter on the icon by offsetting half the size difference; the same
        // arithmetic centres each number and the F below.
        Text hist = new Text(0,0, this.mFont, "H");
        hist.setPosition(historia.getX()+historia.getWidth()/2-hist.getWidth()/2, 
        		historia.getY()+historia.getHeight()/2-hist.getHeight()/2);
        // Attached to menu so it scrolls with it, yet registered on the scene so taps reach it.
        this.menu.attachChild(historia);
        this.menu.attachChild(hist);
        mScene.registerTouchArea(historia);
        this.nivelesSprite[0] = historia;
        this.nivelesSpriteRojo[0] = null;
        
		// Next free slot in both icon arrays; it runs from 1 to 24 in step with level.
		int n = 1;
		// Eight columns of three rows; levels count down each column first, so i = 2, j = 1 gives
		// level 3*2 + 2 = 8.
		for(int i=0; i<8; i++){
			for(int j=0; j<3; j++){
				final int level = ((i*3)+(j+1));
				
				//Bloqueado
				Sprite ss = new Sprite(2*32*3 + i*32*3,(j+1)*32*3, this.menuIconRojoTextureRegion);
				// Added before the normal icon at the same spot so the normal one draws on top;
				// onResumeGame parks whichever of the pair is not wanted.
				this.menu.attachChild(ss);
				this.nivelesSpriteRojo[n] = ss;
				
				
				// Columns start two steps of 96 right of the panel origin, leaving the first
				// column to the story icon: level 8 sits at x = 192 + 2*96 = 384, y = 2*96 = 192.
				Sprite s = new Sprite(2*32*3 + i*32*3,(j+1)*32*3, 
									   this.menuIconTextureRegion) {
		            @Override
		            public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
		                    final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		            	// Same tap-only rule as the story icon.
		            	if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) return false;
		            	
		            	final Intent i = new Intent(con, Game1.class);
		            	// Extras give Game1 the level, 1 to 24, and the world.
		            	i.putExtra("level", level);
		            	i.putExtra("mundo", MUNDO);
		            	startActivity(i);
		            	return true;
		            }
		        };
		        Text t = new Text(0,0, this.mFont, ((level)+""));
		        t.setPosition(s.getX()+s.getWidth()/2-t.getWidth()/2, 
		        		s.getY()+s.getHeight()/2-t.getHeight()/2);
		        
				this.menu.attachChild(s);
				this.menu.attachChild(t);
				mScene.registerTouchArea(s);
				
				this.nivelesSprite[n] = s;
				n++;
			}
		}
		//Cargo Fin
		Sprite finSprite = new Sprite(32*3 + nivelesSprite[24].getX(),32*3, this.menuIconTextureRegion) {
            @Override
            public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
                    final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
            	if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) return false;
            	
            	// Opens M1LevelFin with no extras.
            	final Intent i = new Intent(con, M1LevelFin.class);
            	startActivity(i);
            	return true;
            }
        };
        Text fin = new Text(0,0, this.mFont, "F");
        fin.setPosition(finSprite.getX()+finSprite.getWidth()/2-fin.getWidth()/2, 
        		finSprite.getY()+finSprite.getHeight()/2-fin.getHeight()/2);
        //Bloqueado
		Sprite finRojoSprite = new Sprite(finSprite.getInitialX(),finSprite.getInitialY(), this.menuIconRojoTextureRegion);
		// The ending icon stands one column past level 24, at x 96 + 864 = 960 in the top row (y
		// 96); its red twin is built at the ending icon's starting spot.
		nivelesSprite[25] = finSprite;
		nivelesSpriteRojo[25] = finRojoSprite;
        // Red twin first, so the normal icon draws above it as in the grid.
        this.menu.attachChild(finRojoSprite);
        this.menu.attachChild(finSprite);
        this.menu.attachChild(fin);
        mScene.registerTouchArea(finSprite);
        //Cargo Estres
        for(int x = 0; x < this.estres.length; x++){
        	// Stars start at (800, 800), below the 480-high view, until onResumeGame moves the
        	// earned ones onto their icons.
        	this.estres[x] = new Sprite(800,800, this.estresTextureRegion);
        	this.menu.attachChild(this.estres[x]);
        }
        
		//Cargo Cuadrados para chocar
        Shape ground = new Rectangle(0, CAMERA_HEIGHT - 2, CAMERA_WIDTH, 2);
		// Thin 2-pixel rectangles lining the four edges of the camera view.
		Shape roof = new Rectangle(0, 0, CAMERA_WIDTH, 2);
		Shape left = new Rectangle(0, 0, 2, CAMERA_HEIGHT);
		Shape right = new Rectangle(CAMERA_WIDTH - 2, 0, 2, CAMERA_HEIGHT);	
		mScene.attachChild(ground);
		mScene.attachChild(roof);
		mScene.attachChild(left);
		mScene.attachChild(right);
		//Cuadrados cargados
		
		
		return mScene;
	}

	/**
	 * Nothing more is done once loading completes.
	 */
	@Override
	public void onLoadComplete() {
		
	}
	
	 //Necesario para Pause y Restart game
    @Override
    public void onPauseGame() {
            super.onPauseGame();
           // The music belongs to Menu and is only paused when Menu's sound flag is on;
           // onResumeGame resumes it under the same flag.
           if(Menu.sonidoActivo)Menu.mMusic.pause();
    }

    @Override
    public void onResumeGame() {
            super.onResumeGame();
            if(Menu.sonidoActivo)Menu.mMusic.resume();
            
            // Re-read on every resume, so flags saved while another activity ran show up on
            // returning here.
            boolean[] niveles =  getNiveles(this.MUNDO);
            boolean[] estrellas =  getEstrellas(this.MUNDO);
            
            // Covers slots 1 to 25, pairing niveles[x] with icon x + 1: flag "Nivel100" opens
            // level 1 and "Nivel124" opens the ending icon.
            for(int x = 0; x < 25; x++){
            	
            	if(niveles[x]){//si esta desbloqueado
            		nivelesSprite[x+1].setPosition(nivelesSprite[x+1].getInitialX(),
            										nivelesSprite[x+1].getInitialY());
            		// Parking at (800, 800) keeps a sprite below the view at every scroll
            		// position, since the panel only moves sideways.
            		nivelesSpriteRojo[x+1].setPosition(800, 800);
            	}else{//si no, lo supongo bloqueado
            		nivelesSpriteRojo[x+1].setPosition(nivelesSprite[x+1].getInitialX(),
            				nivelesSprite[x+1].getInitialY());
            		nivelesSprite[x+1].setPosition(800, 800);
            	}
            }
            // This must run after the lock loop, because star x (level x + 1) takes the current
            // position of nivelesSprite[x+1]. A star on a parked icon ends up near the parking
            // spot too.
            for(int x = 0; x < estres.length; x++){
            	if(estrellas[x]){//si tiene estrella
            		// Each star sits 5 pixels in from its icon's left edge and 50 pixels above its
            		// bottom: a 96-high icon at y 192 gets its star at y 238.
            		this.estres[x].setPosition(nivelesSprite[x+1].getX()+5, nivelesSprite[x+1].getY()
            				+ nivelesSprite[x+1].getHeight()-50);
            		
            	}else{//si no, la escondo
            		this.estres[x].setPosition(800, 800);
            	}
            }
            
            
            
    }

	//---------------------------------------------
	// METODOS DE TOUCH
	//---------------------------------------------

	@Override
	public boolean onSceneTouchEvent(Scene mScene, TouchEvent pTouchEvent) {
		
        // Every touch that reaches this listener feeds the detector, including the downs and moves
        // the icons decline, so a drag that starts on an icon still scrolls.
        this.mScrollDetector.onTouchEvent(pTouchEvent);
        if(pTouchEvent.getAction() == MotionEvent.ACTION_UP){
        	// A lift that has not moved the bar ends a tap, and goes on to the icon under it.
        	final boolean arrastre = this.barra.getX() != this.barra.getInitialX();
        	// Reset on each lift so the next gesture measures its drag from zero.
        	this.barra.setPosition(this.barra.getInitialX(), this.barra.getInitialY());
        	return arrastre;
        }
        
		// Every other scene touch is consumed here.
		return true;
	}

	@Override
	public void onScroll(ScrollDetector pScollDetector,
			TouchEvent pTouchEvent, float pDistanceX, float pDistanceY) {

		// Both move by the same distance, but only menu is clamped below; barra keeps the raw
		// total, so a drag pinned at either end still counts as a drag.
		this.menu.setPosition(this.menu.getX() + pDistanceX, this.menu.getY());
		this.barra.setPosition(this.barra.getX() + pDistanceX, this.barra.getY());
		
		// Example: menu at -380 moved by -30 reaches -410 and is held at -396.
		if(this.menu.getX() < -LARGO_SCROLL){
			this.menu.setPosition(-LARGO_SCROLL, this.menu.getY());
		}
		if(this.menu.getX() > 0){
			this.menu.setPosition(0, this.menu.getY());
		}
		
	}
    
    /**
     * Reads 26 unlock flags for world mundo from the "GameStar" preferences, and a missing key
     * reads false. Index x uses "Nivel" + mundo + x padded to two digits, so with mundo 1, x 7
     * reads "Nivel107" and x 12 reads "Nivel112".
     */
    public final boolean[] getNiveles(int mundo) {
    	boolean[] niveles = new boolean[26];
        final SharedPreferences mGameSettings =
                        this.getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE);
        
        for(int x = 0; x < 26; x++){
        	String ruta;
        	if(x<10){
        		ruta = mundo + "0" + x;
        	}else{
        		ruta = mundo + "" + x;
        	}
        	niveles[x] = mGameSettings.getBoolean(GAME_PREFERENCES_LEVEL+ ruta, false);
        }
       return niveles;
    }
    
    /**
     * Reads the 24 star flags of world mundo; a missing key counts as no star.
     */
    public final boolean[] getEstrellas(int mundo) {
    	boolean[] estrellas = new boolean[24];
        final SharedPreferences mGameSettings =
                        this.getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE);
        
        for(int x = 0; x < 24; x++){
        	String ruta;
        	// The padding test uses the level number, so level 9 pads to "09" and level 10 does
        	// not.
        	if(x+1<10){
        		ruta = mundo + "0" + (x+1);
        	}else{
        		ruta = mundo + "" + (x+1);
        	}
        	// This uses the same key scheme as getNiveles with the "Estrellitas" prefix, shifted
        	// by one to the levels 01..24 that setEstres saves: x = 2 reads "Estrellitas103".
        	estrellas[x] = mGameSettings.getBoolean(GAME_PREFERENCES_ESTRELLITAS+ ruta, false);
        }
       return estrellas;
    }
    
    
	
}
