/*
 * Builds the level-select screen for world 3: a horizontally scrollable strip holding a story
 * icon, 24 numbered level icons and an end icon, drawn over a three-layer parallax background,
 * where each icon opens another activity when tapped. onLoadResources must run before onLoadScene,
 * which fills the parallel sprite arrays. onResumeGame then repositions those sprites from saved
 * preferences: unlocked levels show the normal icon, locked ones the red icon, and a star marks
 * levels whose star flag is set. Touches pass through onSceneTouchEvent to the scroll detector,
 * whose onScroll callback slides the menu container and the bar together. Hidden sprites are
 * parked at (800, 800), outside the 800 by 480 camera.
 */
package my.game.andengine.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;

import my.game.andengine.levelsM3.M3LevelFin;
import my.game.andengine.levelsM3.M3LevelHistoria;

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

public class Mundo3 extends BaseGameActivity implements Scene.IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener  {
	public static final String GAME_PREFERENCES = "GameStar";
	public static final String GAME_PREFERENCES_LEVEL = "Nivel";
	public static final String GAME_PREFERENCES_ESTRELLITAS = "Estrellitas";
	private static final int MUNDO = 3;
	/**
	 * Leftmost x the menu container may reach; onScroll keeps its x between -396 and 0, so at full
	 * scroll the end icon at local x 960 sits at screen x 564.
	 */
	private static final float LARGO_SCROLL = 396;
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	TextureRegion fondo1TextureRegion;
	TextureRegion fondo2TextureRegion;
	TextureRegion fondo3TextureRegion;
	TextureRegion menuIconTextureRegion;
	TextureRegion menuIconRojoTextureRegion;
	TextureRegion backMenuTextureRegion;
	TextureRegion barraTextureRegion;
	TextureRegion estresTextureRegion;
	BitmapTextureAtlas fondoTexture;
	BitmapTextureAtlas menuIconTexture;
	BitmapTextureAtlas backMenuTexture;
	BitmapTextureAtlas barraTexture;
	BitmapTextureAtlas estresTexture;
	AutoParallaxBackground background;
	private Sprite menu;
	private Sprite barra;
	Camera camara;
	Font mFont;
	BitmapTextureAtlas mFontTexture;
	/**
	 * Index 0 is the story icon, 1 to 24 are the levels whose number equals the index, and 25 is
	 * the end icon; nivelesSpriteRojo uses the same indexes, with slot 0 left null because the
	 * story icon has no locked form.
	 */
	private Sprite[] nivelesSprite = new Sprite[26]; //INCLUIDA LA HISTORIA
	private Sprite[] nivelesSpriteRojo = new Sprite[26]; //INCLUIDA LA HISTORIA
	/**
	 * One star for each of levels 1 to 24; entry x belongs to icon x + 1.
	 */
	private Sprite[] estres = new Sprite[24];
	SurfaceScrollDetector mScrollDetector;

	
	
	@Override
	public Engine onLoadEngine() {
		this.camara = new Camera(0,0, CAMERA_WIDTH, CAMERA_HEIGHT);		
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.camara).setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
		//FONDO, TEXTURA DEL TAMAÑO DE LO QUE VAS A UTILIZAR CUADROS POTENCIAS A LA QUE SE PUEDA AJUSTAR AL OJO
		this.fondoTexture = new BitmapTextureAtlas(512*8, 512, TextureOptions.BILINEAR);
		this.menuIconTexture = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR);
		this.backMenuTexture = new BitmapTextureAtlas(2, 2, TextureOptions.BILINEAR);
		this.barraTexture = new BitmapTextureAtlas(128,32, TextureOptions.BILINEAR);
		this.estresTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
		
		// COGEMOS LA IMAGEN DEL MENU.
		// SE COGE EL ARCHIVO DE LA IMAGEN, EL DIRECTORIO DE ACTIVIDADES (ESTA) , SE RECORTA y el POSICIONAMIENTO (SI QUIERES A 0,0).
		this.fondo1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fondoTexture, this, "img/fondos/autoback31.png", 0, 0);
		this.fondo2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fondoTexture, this, "img/fondos/autoback32.png", 800, 0);
		this.fondo3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fondoTexture, this, "img/fondos/autoback33.png", 1600, 0);
		this.menuIconTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuIconTexture, this, "img/fondos/menuicon3.png", 0, 0);
		// The red locked icon sits 96 pixels to the right of the normal icon in the same atlas.
		this.menuIconRojoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuIconTexture, this, "img/fondos/menuiconrojo.png", 96, 0);
		this.backMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backMenuTexture, this, "img/fondos/backmenu.png", 0, 0);
		this.barraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.barraTexture, this, "img/fondos/barradespl.png", 0, 0);
		this.estresTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.estresTexture, this, "img/sprites/estres.png", 0, 0);
		
		// CARGAS LA TEXTURA AL MOTOR. SI NO LA CARGAS ESA TEXTURA QUEDA EXTERNA Y AUNQUE TENGA REFERENCIAS DE DIBUJO DARÁ ERROR PORQUE NO ESTÁ VISIBLE
		this.mEngine.getTextureManager().loadTexture(this.fondoTexture);
		this.mEngine.getTextureManager().loadTexture(this.menuIconTexture);
		this.mEngine.getTextureManager().loadTexture(this.backMenuTexture);
		this.mEngine.getTextureManager().loadTexture(this.barraTexture);
		this.mEngine.getTextureManager().loadTexture(this.estresTexture);
		
		this.mFontTexture = new BitmapTextureAtlas(256,256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(mFontTexture, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 50, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFontTexture);
		this.mEngine.getFontManager().loadFont(mFont);
	}

	@Override
	public Scene onLoadScene() {
		// Escena que va atener todos los objetos que vayamos a mostrar en pantalla.
		final Scene mScene = new Scene();
		this.mScrollDetector = new SurfaceScrollDetector(this);
		this.mScrollDetector.setEnabled(true);
		mScene.setOnSceneTouchListener(this);
		mScene.setOnSceneTouchListenerBindingEnabled(true);
		
		//Creamos el fondo para poner la imagen animada
		this.background = new AutoParallaxBackground(0, 0, 0, 15);
	
		final Sprite autoback1 = new Sprite(0, 0, this.fondo1TextureRegion);
		final Sprite autoback2 = new Sprite(0, 0, this.fondo2TextureRegion);
		final Sprite autoback3 = new Sprite(0, 0, this.fondo3TextureRegion);
		
		this.background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, autoback1));
		this.background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, autoback2));
		this.background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-0.4f, autoback3));
		
		mScene.setBackground(this.background);			
		// Kept for the anonymous touch handlers, where this refers to the sprite, so the activity
		// can serve as the Intent context.
		final Mundo3 mundo = this;
		
		this.barra = new Sprite((CAMERA_WIDTH/2) - (this.barraTextureRegion.getWidth()/2), 420, this.barraTextureRegion);
		mScene.attachChild(barra);
		
		// A 2 by 2 sprite used as the parent of every icon, label and star, so moving it in
		// onScroll slides the whole level grid at once.
		this.menu = new Sprite(0,0, this.backMenuTextureRegion);
		mScene.attachChild(this.menu);

		
		Sprite historia = new Sprite(96, 96, this.menuIconTextureRegion)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Only a tap's lift opens it. The down and the moves go on to the scroll detector.
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) return false;
				Intent i  = new Intent(mundo, M3LevelHistoria.class);
		        startActivity(i);
				return true;
			}
		};
		Text hist = new Text (0, 0, mFont, "H");
		hist.setPosition(historia.getX() + (historia.getWidth()/2) - (hist.getWidth()/2), historia.getY() + (historia.getHeight()/2) - (hist.getHeight()/2));
		this.menu.attachChild(historia);
		this.menu.attachChild(hist);
		mScene.registerTouchArea(historia);
		this.nivelesSprite[0] = historia;
		this.nivelesSpriteRojo[0] = null;
		
		int n = 1;
		// Eight columns of three: column i sits at x = 192 + 96i and row j at y = 96(j + 1), and
		// level = 3i + j + 1 counts down each column, so level 8 (i 2, j 1) lands at (384, 192); n
		// tracks the same number, so each level's sprites land at index level.
		for(int i = 0; i<8; i++){
	    	for(int j = 0; j<3; j++,n++){
	    		final int level = (i*3)+(j+1);
	    		// The locked icon is attached first at the same spot, so the normal icon attached
	    		// after it draws on top until onResumeGame moves one of the two away.
	    		Sprite ss = new Sprite((i*96)+192, ((j+1)*96), this.menuIconRojoTextureRegion);
	    		this.menu.attachChild(ss);
	    		this.nivelesSpriteRojo[n] = ss;
			    Sprite s = new Sprite((i*96)+192, ((j+1)*96), this.menuIconTextureRegion)
			    {
			    	@Override
			    	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			    	{
		    	        if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) return false;
		    	        Intent i  = new Intent(mundo, Game3.class);
		    	        // Each handler captures its own final level and sends it to Game3 together
		    	        // with the world number.
		    	        i.putExtra("level", level);
		    	        i.putExtra("mundo", Mundo3.MUNDO);
		    	        startActivity(i);
			    		return true;
			    	}
			    };
			    Text t = new Text (0, 0, mFont, ""+level);
			    t.setPosition(s.getX() + (s.getWidth()/2) - (t.getWidth()/2), s.getY() + (s.getHeight()/2) - (t.getHeight()/2));
			    this.menu.attachChild(s);
			    this.menu.attachChild(t);
			    mScene.registerTouchArea(s);
			    this.nivelesSprite[n] = s;
	    	}
		}
		// Index 24 is level 24 at x 864, so the end icon goes one column further, at (960, 96).
		Sprite finSprite = new Sprite(96+this.nivelesSprite[24].getX(), 96, this.menuIconTextureRegion)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) return false;
				Intent i  = new Intent(mundo, M3LevelFin.class);
		        startActivity(i);
				return true;
			}
		};
		Text fin = new Text (0, 0, mFont, "F");
		fin.setPosition(finSprite.getX() + (finSprite.getWidth()/2) - (fin.getWidth()/2), finSprite.getY() + (finSprite.getHeight()/2) - (fin.getHeight()/2));
		// Its locked twin starts at the end icon's spot and fills the last slot of the red array.
		Sprite finRojoSprite = new Sprite(finSprite.getInitialX(), finSprite.getInitialY(), this.menuIconRojoTextureRegion);
		this.nivelesSprite[this.nivelesSprite.length-1] = finSprite;
		this.nivelesSpriteRojo[this.nivelesSpriteRojo.length-1] = finRojoSprite;
		this.menu.attachChild(finRojoSprite);
		this.menu.attachChild(finSprite);
		this.menu.attachChild(fin);
		mScene.registerTouchArea(finSprite);
		
		for(int x = 0; x < estres.length; x++){
			// Stars start off screen and stay there until onResumeGame moves the earned ones onto
			// their icons.
			this.estres[x] = new Sprite(800, 800, this.estresTextureRegion);
			this.menu.attachChild(this.estres[x]);
			
		}
	    // Two-pixel lines along the four camera edges, attached to the scene rather than the menu
	    // so they stay fixed while the grid scrolls.
	    Shape ground = new Rectangle(0, CAMERA_HEIGHT - 2, CAMERA_WIDTH, 2);
	    Shape roof = new Rectangle(0, 0, CAMERA_WIDTH, 2);
	    Shape left = new Rectangle(0, 0, 2, CAMERA_HEIGHT);
	    Shape right = new Rectangle(CAMERA_WIDTH - 2, 0, 2, CAMERA_HEIGHT);
	    mScene.attachChild(ground);
	    mScene.attachChild(roof);
	    mScene.attachChild(left);
	    mScene.attachChild(right);
		return mScene;

	}

	@Override
	public void onPauseGame(){
		super.onPauseGame();
		// The shared music from Menu is paused only when its sound flag is on, mirroring the
		// resume in onResumeGame.
		if(Menu.sonidoActivo) Menu.mMusic.pause();
	}
	
	@Override
	public void onResumeGame(){
		super.onResumeGame();
		
		if(Menu.sonidoActivo) Menu.mMusic.resume();
		// Saved flags are reread on every resume, so a level finished in Game3 shows its new state
		// when the player returns; the arrays filled by onLoadScene must already exist.
		boolean[] niveles = this.getNiveles(MUNDO);
		boolean[] estrellas = this.getEstrellas(MUNDO);
		// Flag i decides icon i + 1: when it is set, the normal icon goes back to its starting
		// spot and the red one is parked off screen, otherwise the reverse. The end icon at index
		// 25 follows flag 24, and the story icon at 0 is never moved.
		for(int i = 0; i < 25; i++){
			if(niveles[i]){
				this.nivelesSprite[i+1].setPosition(this.nivelesSprite[i+1].getInitialX(), this.nivelesSprite[i+1].getInitialY());
				this.nivelesSpriteRojo[i+1].setPosition(800, 800);
			}else{ 
				this.nivelesSpriteRojo[i+1].setPosition(this.nivelesSprite[i+1].getInitialX(), this.nivelesSprite[i+1].getInitialY());
				this.nivelesSprite[i+1].setPosition(800, 800);
			}
		}
		// Must follow the icon loop because each star is placed from its icon's current position,
		// 5 pixels in from the left and 50 up from the bottom edge; for a locked level the icon
		// sits at (800, 800), so its star lands off screen too.
		for(int i = 0; i < this.estres.length; i++){
				if(estrellas[i]){
						this.estres[i].setPosition(this.nivelesSprite[i+1].getX()+5, this.nivelesSprite[i+1].getY()+this.nivelesSprite[i+1].getHeight()-50);
				}else this.estres[i].setPosition(800, 800);
		}
	}

	@Override
	public void onLoadComplete() {
	}

	public boolean onSceneTouchEvent(Scene mScene, TouchEvent pTouchEvent) {
		// Every event, including down and moves, feeds the scroll detector first, which calls
		// onScroll while the finger drags.
		this.mScrollDetector.onTouchEvent(pTouchEvent);
		if (pTouchEvent.getAction() == TouchEvent.ACTION_UP){
			// A lift that has not moved the bar ends a tap, and goes on to the icon under it.
			final boolean arrastre = this.barra.getX() != this.barra.getInitialX();
			this.barra.setPosition(this.barra.getInitialX(), this.barra.getInitialY());
			return arrastre;
		}
		return true;
	}
	public void onScroll(final ScrollDetector pScollDetector, final TouchEvent pTouchEvent, final float pDistanceX, final float pDistanceY){
		// pDistanceX is the horizontal movement since the previous scroll step. The bar takes it
		// unclamped, while the menu is then held within -396 to 0; for example, at -380 a further
		// -30 gives -410, which is cut back to -396.
		this.menu.setPosition(this.menu.getX() + pDistanceX, this.menu.getY());
		this.barra.setPosition(this.barra.getX() + pDistanceX, this.barra.getY());
		if(this.menu.getX() < -LARGO_SCROLL) this.menu.setPosition(-LARGO_SCROLL, this.menu.getY());
		if(this.menu.getX() > 0) this.menu.setPosition(0, this.menu.getY());
	}
	public final boolean[] getNiveles(int mundo){
		// Holds 26 flags, levels 00 to 25 of the given world; a missing key reads as false.
		boolean[] niveles = new boolean[26];
		SharedPreferences mGameSettings = this.getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE);
		for(int i=0; i<26; i++){
			String ruta;
			// Keys are the prefix, the world number and a two-digit level: world 3 with i 7 gives
			// "Nivel307", and i 12 gives "Nivel312". The leading "" keeps the else branch a string
			// join, since 3 + 12 would otherwise add to 15.
			if(i<10) ruta = mundo+"0"+i;
			else ruta = ""+mundo+i;
			niveles[i] = mGameSettings.getBoolean(GAME_PREFERENCES_LEVEL+ruta, false);
		}
		return niveles;
	}
	/**
	 * Same key scheme with the "Estrellitas" prefix, for the 24 levels 01..24: entry i is level
	 * i + 1. Missing keys read as no star.
	 */
	public final boolean[] getEstrellas(int mundo){
		boolean[] estrellas = new boolean[24];
		SharedPreferences mGameSettings = this.getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE);
		for(int i=0; i<24; i++){
			String ruta;
			// The same two-digit rule shifted by one: i 8 reads "Estrellitas309" and i 9 reads
			// "Estrellitas310".
			if(i+1<10) ruta = mundo+"0"+(i+1);
			else ruta = ""+mundo+(i+1);
			estrellas[i] = mGameSettings.getBoolean(GAME_PREFERENCES_ESTRELLITAS+ruta, false);
		}
		return estrellas;
	}
}
