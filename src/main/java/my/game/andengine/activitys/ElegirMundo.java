/*
 * Shows a world-selection screen on an AndEngine activity. onLoadEngine fixes an 800 by 480
 * landscape camera, onLoadResources packs the images and a stroke font into texture atlases, and
 * onLoadScene builds the screen: a parallax background, a horizontally scrollable strip holding
 * three world icons, and a star-total counter. Every scene touch goes to a scroll detector that
 * calls onScroll to shift the strip and a slider bar, while a lift on an unlocked icon starts that
 * world's activity. Each time the game resumes, the star total is recounted from shared
 * preferences, and worlds 2 and 3 each show either their playable icon or their locked icon with
 * the stars they need. Background music is paused and resumed with the game when Menu's sound flag
 * is set.
 */
package my.game.andengine.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;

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
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ElegirMundo extends BaseGameActivity implements
		Scene.IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener {
	/**
	 * Star totals at or above which worlds 2 and 3 unlock; onResumeGame compares against them with
	 * >=, and the locked icons display these numbers.
	 */
	private static final int ESTRESMUNDO2 = 15;
	private static final int ESTRESMUNDO3 = 35;
	/**
	 * Number of worlds that getEstrellitas loops over when counting stars.
	 */
	private static final int MUNDOS = 3;
	private static final int CAMERA_WIDTH = 800;
	/**
	 * How far left the strip may be dragged: onScroll keeps the menu x between -700 and 0.
	 */
	private static final float LARGO_SCROLL = 700.0F;
	private static final int CAMERA_HEIGHT = 480;

	Camera camara;
	SurfaceScrollDetector mScrollDetector;

	BitmapTextureAtlas fondoTexture;
	BitmapTextureAtlas backMenuTexture;
	BitmapTextureAtlas mundosTexture;

	BitmapTextureAtlas barraTexture;
	TextureRegion barraTextureRegion;
	/**
	 * Slider bar whose shift from its start position tells a drag from a tap when the finger
	 * lifts.
	 */
	Sprite barra;

	TextureRegion mundo1TextureRegion;
	Sprite mundo1;

	TextureRegion mundo2TextureRegion;
	Sprite mundo2;
	TextureRegion mundo2noTextureRegion;
	Sprite mundo2no;

	TextureRegion mundocsTextureRegion;

	TextureRegion mundo3TextureRegion;
	Sprite mundo3;
	TextureRegion mundo3noTextureRegion;
	Sprite mundo3no;

	/**
	 * Parent of all world icons, labels and star markers, whose positions are relative to it, so
	 * moving this one sprite scrolls them together.
	 */
	Sprite menu;
	TextureRegion backMenuTextureRegion;

	AutoParallaxBackground background;
	TextureRegion fondo1TextureRegion;
	TextureRegion fondo2TextureRegion;
	TextureRegion fondo3TextureRegion;
	TextureRegion fondo4TextureRegion;

	BitmapTextureAtlas mFontTexture;
	StrokeFont mStrokeFont;

	BitmapTextureAtlas estresTexture;
	TextureRegion estresTextureRegion;
	Text txtEstres;

	Sprite estres2;
	Text txtEstres2;
	Sprite estres3;
	Text txtEstres3;

	@Override
	public Engine onLoadEngine() {
		camara = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Full screen, landscape, with a ratio policy that keeps the 800 by 480 aspect ratio when
		// scaling to the device.
		return new Engine(
				new EngineOptions(
						true,
						EngineOptions.ScreenOrientation.LANDSCAPE,
						new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
						camara));
	}

	@Override
	public void onLoadResources() {
		// The four 800-pixel-wide backgrounds sit side by side at x 0, 800, 1600 and 2400 in this
		// 4096-wide atlas.
		fondoTexture = new BitmapTextureAtlas(4096, 512, TextureOptions.BILINEAR);
		// The menu sprite acts only as a container, so its image needs just a tiny atlas.
		backMenuTexture = new BitmapTextureAtlas(2, 2,
				TextureOptions.BILINEAR);
		// World images sit on a 256-pixel grid: column 0 holds mundo1, mundo2, mundo2no and mundo3
		// at y 0, 256, 512 and 768, and column 256 holds the other two.
		mundosTexture = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR);
		barraTexture = new BitmapTextureAtlas(128, 32, TextureOptions.BILINEAR);
		estresTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);

		this.fondo1TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.fondoTexture, this,
						"img/fondos/autoback1.png", 0, 0);

		this.fondo2TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.fondoTexture, this,
						"img/fondos/autoback2.png", 800, 0);
		this.fondo3TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.fondoTexture, this,
						"img/fondos/autoback3.png", 1600, 0);
		this.fondo4TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.fondoTexture, this,
						"img/fondos/autoback4.png", 2400, 0);

		this.backMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.backMenuTexture, this,
						"img/fondos/backmenu.png", 0, 0);

		this.mundo1TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mundosTexture, this,
						"img/mundos/mundo1.png", 0, 0);
		this.mundo2TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mundosTexture, this,
						"img/mundos/mundo2.png", 0, 256);
		this.mundo2noTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mundosTexture, this,
						"img/mundos/mundo2no.png", 0, 512);
		this.mundo3TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mundosTexture, this,
						"img/mundos/mundo3.png", 0, 768);

		this.mundocsTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mundosTexture, this,
						"img/mundos/mundocs.png", 256, 0);
		this.mundo3noTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mundosTexture, this,
						"img/mundos/mundo3no.png", 256, 256);

		barraTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(barraTexture, this,
						"img/fondos/barradespl.png", 0, 0);
		estresTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(estresTexture, this, "img/sprites/estres.png",
						0, 0);

		// Each atlas must be handed to the texture manager before sprites built from its regions
		// can draw.
		this.mEngine.getTextureManager().loadTexture(fondoTexture);
		this.mEngine.getTextureManager().loadTexture(backMenuTexture);
		this.mEngine.getTextureManager().loadTexture(mundosTexture);
		this.mEngine.getTextureManager().loadTexture(barraTexture);
		this.mEngine.getTextureManager().loadTexture(estresTexture);

		// The font is bold sans-serif at size 32, with white fill and a 1-pixel black outline; its
		// atlas and the font itself are both loaded before use.
		this.mFontTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mStrokeFont = new StrokeFont(this.mFontTexture,
				Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 32, true,
				Color.WHITE, 1, Color.BLACK);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mStrokeFont);

	}

	@Override
	public Scene onLoadScene() {
		final Scene mScene = new Scene();

		// The detector reports drags back to this activity's onScroll.
		mScrollDetector = new SurfaceScrollDetector(this);
		mScrollDetector.setEnabled(true);

		mScene.setOnSceneTouchListener(this);
		mScene.setOnSceneTouchListenerBindingEnabled(true);

		// Black clear colour and an automatic parallax speed of 15; layers with factor 0 stay put,
		// while the -0.4 and -0.8 layers drift at different rates.
		this.background = new AutoParallaxBackground(0, 0, 0, 15);

		final Sprite autoback1 = new Sprite(0, 0, this.fondo1TextureRegion);
		final Sprite autoback2 = new Sprite(0, 0, this.fondo2TextureRegion);
		final Sprite autoback3 = new Sprite(0, 0, this.fondo3TextureRegion);
		final Sprite autoback4 = new Sprite(0, 0, this.fondo4TextureRegion);

		this.background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, autoback1));
		this.background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, autoback2));
		this.background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-0.4f,
				autoback3));
		this.background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-0.8f,
				autoback4));
		mScene.setBackground(background);

		// Centred on the 800-pixel camera (400 minus half the bar width) near the bottom;
		// onSceneTouchEvent compares against this start position and restores it.
		barra = new Sprite(400 - barraTextureRegion.getWidth() / 2, 420,
				barraTextureRegion);
		mScene.attachChild(barra);

		menu = new Sprite(0, 0, backMenuTextureRegion);
		mScene.attachChild(menu);

		// Icons step 352 pixels apart (256 plus a 96 gap): mundo1 at x 272, mundo2 at 624 and
		// mundo3 at 976, all in menu coordinates.
		mundo1 = new Sprite(272, 96, mundo1TextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only a tap's lift opens it. The down and the moves go on to the scroll detector.
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) return false;
				Intent i = new Intent(ElegirMundo.this, Mundo1.class);
				startActivity(i);
				return true;
			}
		};
		Text txtMundo1 = new Text(0, 0, mStrokeFont, getResources().getString(
				R.string.gamemundo) + " 1");
		// The label is centred under the icon with a 10-pixel gap: x is the icon centre minus half
		// the text width.
		txtMundo1.setPosition(mundo1.getX() + mundo1.getWidth() / 2
				- txtMundo1.getWidth() / 2, mundo1.getY() + mundo1.getHeight()
				+ 10);

		menu.attachChild(mundo1);
		menu.attachChild(txtMundo1);
		// Registering the sprite routes touches to its onAreaTouched.
		mScene.registerTouchArea(mundo1);

		mundo2 = new Sprite(mundo1.getX() + 256 + 96, 96, mundo2TextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) return false;
				Intent i = new Intent(ElegirMundo.this, Mundo2.class);
				startActivity(i);
				return true;
			}
		};
		// The locked icon shares the unlocked icon's slot, so the label below fits both;
		// onResumeGame decides which one stays in view.
		mundo2no = new Sprite(mundo1.getX() + 256 + 96, 96,
				mundo2noTextureRegion);

		Text txtMundo2 = new Text(0, 0, mStrokeFont, getResources().getString(
				R.string.gamemundo) + " 2");
		txtMundo2.setPosition(mundo2.getX() + mundo2.getWidth() / 2
				- txtMundo2.getWidth() / 2, mundo2.getY() + mundo2.getHeight()
				+ 10);
		// The star marker and needed-star text start at the origin; onResumeGame moves them beside
		// the locked icon or off screen.
		estres2 = new Sprite(0, 0, estresTextureRegion);
		txtEstres2 = new Text(0, 0, mStrokeFont, "" + ESTRESMUNDO2);

		menu.attachChild(mundo2);
		menu.attachChild(mundo2no);
		menu.attachChild(txtMundo2);
		menu.attachChild(estres2);
		menu.attachChild(txtEstres2);

		// Only the unlocked sprite is a touch area, so tapping the locked icon launches nothing.
		mScene.registerTouchArea(mundo2);

		mundo3 = new Sprite(mundo2.getX() + 256 + 96, 96, mundo3TextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) return false;
				Intent i = new Intent(ElegirMundo.this, Mundo3.class);
				startActivity(i);
				return true;
			}
		};
		mundo3no = new Sprite(mundo2.getX() + 256 + 96, 96,
				mundo3noTextureRegion);

		Text txtMundo3 = new Text(0, 0, mStrokeFont, getResources().getString(
				R.string.gamemundo) + " 3");
		txtMundo3.setPosition(mundo3.getX() + mundo3.getWidth() / 2
				- txtMundo3.getWidth() / 2, mundo3.getY() + mundo3.getHeight()
				+ 10);
		estres3 = new Sprite(0, 0, estresTextureRegion);
		txtEstres3 = new Text(0, 0, mStrokeFont, "" + ESTRESMUNDO3);

		menu.attachChild(mundo3);
		menu.attachChild(mundo3no);
		menu.attachChild(txtMundo3);
		menu.attachChild(estres3);
		menu.attachChild(txtEstres3);

		mScene.registerTouchArea(mundo3);

		// Attached to the scene rather than the menu, so the star total stays in the top-left
		// corner while the strip scrolls.
		final Sprite estres = new Sprite(5, 5, estresTextureRegion);
		txtEstres = new Text(55, 10, mStrokeFont, " = " + getEstrellitas());
		mScene.attachChild(estres);
		mScene.attachChild(txtEstres);

		// Four 2-pixel rectangles frame the camera's edges.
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
	public void onPauseGame() {
		super.onPauseGame();
		// The music object is a static field of Menu and is touched only while sound is on.
		if (Menu.sonidoActivo)
			Menu.mMusic.pause();
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		if (Menu.sonidoActivo)
			Menu.mMusic.resume();
		// Needs the scene and sprites built in onLoadScene. The old counter stays attached but
		// hidden, and a new Text built with the current count replaces it.
		txtEstres.setVisible(false);
		txtEstres = new Text(55, 10, mStrokeFont, " = " + getEstrellitas());
		getEngine().getScene().attachChild(txtEstres);

		// Locked worlds show their "no" sprite and the stars needed; the
		// sprites not in use are moved off screen.
		if (getEstrellitas() >= ESTRESMUNDO2) {
			// Example: with 20 stars, world 2 unlocks (20 >= 15) and world 3 stays locked (20 <
			// 35). A y of 800 lies below the 480-pixel camera, so the parked sprites can't be
			// seen.
			mundo2.setPosition(mundo1.getX() + 256 + 96, 96);
			mundo2no.setPosition(800, 800);

			estres2.setPosition(800, 800);
			txtEstres2.setPosition(800, 800);

		} else {
			mundo2no.setPosition(mundo1.getX() + 256 + 96, 96);
			mundo2.setPosition(800, 800);

			// The marker sits 55 pixels above the locked icon and 50 left of its centre, and the
			// count text sits 55 pixels right of the marker; with the icon at y 96, the marker
			// lands at 41 and the text at 51.
			estres2.setPosition(
					mundo2no.getX() + mundo2no.getWidth() / 2 - 50,
					mundo2no.getY() - 55);
			txtEstres2.setPosition(estres2.getX() + 55, mundo2no.getY() - 45);
		}
		if (getEstrellitas() >= ESTRESMUNDO3) {
			// The same slot as at build time: 272 + 352 + 352 = 976.
			mundo3.setPosition(mundo1.getX() + 256 + 96 + 256 + 96, 96);
			mundo3no.setPosition(800, 800);

			estres3.setPosition(800, 800);
			txtEstres3.setPosition(800, 800);
			
		} else {
			mundo3no.setPosition(mundo1.getX() + 256 + 96 + 256 + 96, 96);
			mundo3.setPosition(800, 800);
			

			estres3.setPosition(
					mundo3no.getX() + mundo3no.getWidth() / 2 - 50,
					mundo3no.getY() - 55);
			txtEstres3.setPosition(estres3.getX() + 55, mundo3no.getY() - 45);
		}

	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public boolean onSceneTouchEvent(Scene mScene, TouchEvent pTouchEvent) {
		// Every scene touch is fed to the detector, which turns movement into onScroll calls.
		mScrollDetector.onTouchEvent(pTouchEvent);
		if (pTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			// A lift that has not moved the bar ends a tap, and goes on to the world icon under it.
			final boolean arrastre = barra.getX() != barra.getInitialX();
			// Resetting on every lift lets the next gesture start from the initial position again.
			barra.setPosition(barra.getInitialX(), barra.getInitialY());
			return arrastre;
		}
		// Down and move events are claimed here.
		return true;
	}

	@Override
	public void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent,
			float pDistanceX, float pDistanceY) {
		// The menu and the bar shift by the same distance, but only the menu is clamped
		// afterwards.
		menu.setPosition(menu.getX() + pDistanceX, menu.getY());
		barra.setPosition(barra.getX() + pDistanceX, barra.getY());

		// Example: with the menu at -650, a drag of -80 gives -730, which is clamped to -700 and
		// puts mundo3 (x 976 in the menu) at screen x 276. A drag right past 0 snaps back to 0.
		if (menu.getX() < -LARGO_SCROLL) {
			menu.setPosition(-LARGO_SCROLL, menu.getY());
		}
		if (menu.getX() > 0) {
			menu.setPosition(0, menu.getY());
		}
	}

	/**
	 * Name of the preferences file that getNivel and getEstrellitas read; the next two constants
	 * are key prefixes.
	 */
	public static final String GAME_PREFERENCES = "GameStar";
	public final static String GAME_PREFERENCES_LEVEL = "Nivel";
	public final static String GAME_PREFERENCES_ESTRELLITAS = "Estrellitas";

	// Preference keys are the world number followed by the two-digit level index.
	public final boolean getNivel(int mundo, int nivel) {
		final SharedPreferences mGameSettings = getSharedPreferences(
				GAME_PREFERENCES, Context.MODE_PRIVATE);
		// The level is shifted down by one before the key is built: getNivel(1, 1) reads
		// "Nivel100" and getNivel(2, 11) reads "Nivel210".
		nivel -= 1;
		String ruta;
		if (nivel < 10)
			ruta = mundo + "0" + nivel;
		else
			ruta = "" + mundo + nivel;
		// A missing key reads as false.
		return mGameSettings.getBoolean(GAME_PREFERENCES_LEVEL + ruta, false);
	}

	/**
	 * Counts every star flag across 3 worlds of 24 levels (01 to 24), so the result ranges
	 * from 0 to 72. Each call reads the preferences again.
	 */
	public final int getEstrellitas() {
		int estrellitas = 0;
		final SharedPreferences mGameSettings = getSharedPreferences(
				GAME_PREFERENCES, Context.MODE_PRIVATE);
		final int niveles = 24;
		String ruta;

		for (int mundo = 1; mundo <= MUNDOS; mundo++) {
			for (int nivel = 1; nivel <= niveles; nivel++) {
				// Unlike getNivel, the level number is used as is: world 3 level 7 gives
				// "Estrellitas307" and level 12 gives "Estrellitas312". A missing key counts as no
				// star.
				if (nivel < 10)
					ruta = mundo + "0" + nivel;
				else
					ruta = "" + mundo + nivel;
				if (mGameSettings.getBoolean(GAME_PREFERENCES_ESTRELLITAS
						+ ruta, false))
					estrellitas++;
			}
		}
		return estrellitas;
	}
}
