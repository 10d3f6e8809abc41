/*
 * Shows the game's how-to-play screen: a wide instructions panel scrolled sideways by dragging,
 * over a four-layer background that drifts on its own. BaseGameActivity calls onLoadEngine,
 * onLoadResources and onLoadScene in that order, so the camera, then the textures and font, then
 * the sprites that use them, exist before each next step. Scene touches go to onSceneTouchEvent,
 * which feeds the SurfaceScrollDetector; it calls back onScroll, which shifts the panel and the
 * bar by the drag distance. Lifting the finger puts the bar back where it started.
 */
package my.game.andengine.activitys;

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
import org.anddev.andengine.util.HorizontalAlign;

public class ComoJugar extends BaseGameActivity implements
		Scene.IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener {
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * Leftmost x the panel may reach, so its x stays within -1260 to 0.
	 */
	private static final float LARGO_SCROLL = 1260;

	Camera camara;
	SurfaceScrollDetector mScrollDetector;

	BitmapTextureAtlas fondoTexture;
	TextureRegion fondo1TextureRegion;
	TextureRegion fondo2TextureRegion;
	TextureRegion fondo3TextureRegion;
	TextureRegion fondo4TextureRegion;

	BitmapTextureAtlas backMenuTexture;
	TextureRegion backMenuTextureRegion;

	BitmapTextureAtlas barraTexture;
	TextureRegion barraTextureRegion;

	AutoParallaxBackground background;
	BitmapTextureAtlas mFontTexture;
	StrokeFont mStrokeFont;

	Sprite menu;
	Sprite barra;

	@Override
	public Engine onLoadEngine() {
		// The camera and the ratio policy share the 800x480 size, so scene coordinates match the
		// layout numbers used below on any screen.
		camara = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), camara));
	}

	@Override
	public void onLoadResources() {
		// The four backgrounds sit 800 pixels apart in this one atlas (x 0, 800, 1600, 2400), so
		// each image must be at most 800 wide or it overlaps the next.
		fondoTexture = new BitmapTextureAtlas(4096, 512, TextureOptions.BILINEAR);

		backMenuTexture = new BitmapTextureAtlas(2048, 512,
				TextureOptions.BILINEAR);

		barraTexture = new BitmapTextureAtlas(128, 32, TextureOptions.BILINEAR);

		fondo1TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.fondoTexture, this,
						"img/fondos/autoback1.png", 0, 0);
		fondo2TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.fondoTexture, this,
						"img/fondos/autoback2.png", 800, 0);
		fondo3TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.fondoTexture, this,
						"img/fondos/autoback3.png", 1600, 0);
		fondo4TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.fondoTexture, this,
						"img/fondos/autoback4.png", 2400, 0);

		backMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.backMenuTexture, this,
						"img/fondos/instruc.png", 0, 0);

		barraTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.barraTexture, this,
						"img/fondos/barradespl.png", 0, 0);

		// Atlases must be loaded into the texture manager before sprites built from their regions
		// can draw.
		this.mEngine.getTextureManager().loadTexture(fondoTexture);
		this.mEngine.getTextureManager().loadTexture(backMenuTexture);
		this.mEngine.getTextureManager().loadTexture(barraTexture);

		this.mFontTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Font glyphs are drawn into mFontTexture, so both the atlas and the font must be loaded.
		this.mStrokeFont = new StrokeFont(this.mFontTexture,
				Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 24, true,
				Color.WHITE, 1, Color.BLACK);

		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mStrokeFont);
	}

	@Override
	public Scene onLoadScene() {
		final Scene mScene = new Scene();
		// Scrolling works only because the detector gets every scene touch passed on by
		// onSceneTouchEvent.
		mScrollDetector = new SurfaceScrollDetector(this);
		this.mScrollDetector.setEnabled(true);
		mScene.setOnSceneTouchListener(this);
		mScene.setOnSceneTouchListenerBindingEnabled(true);

		// Black clear colour; the parallax value grows by 15 each second.
		this.background = new AutoParallaxBackground(0, 0, 0, 15);
		Sprite autoback1 = new Sprite(0, 0, fondo1TextureRegion);
		Sprite autoback2 = new Sprite(0, 0, fondo2TextureRegion);
		Sprite autoback3 = new Sprite(0, 0, fondo3TextureRegion);
		Sprite autoback4 = new Sprite(0, 0, fondo4TextureRegion);

		// Each layer's offset is the parallax value times its factor, so layers 1 and 2 stay still
		// and layer 4 (-0.8) drifts twice as fast as layer 3 (-0.4).
		this.background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0f, autoback1));
		this.background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0f, autoback2));
		this.background
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-0.4f, autoback3));
		this.background
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-0.8f, autoback4));
		mScene.setBackground(this.background);

		// Centred horizontally on the 800-wide camera near the bottom; its starting position is
		// what ACTION_UP restores.
		barra = new Sprite(400 - barraTextureRegion.getWidth() / 2, 420,
				barraTextureRegion);
		mScene.attachChild(barra);

		menu = new Sprite(0, 0, backMenuTextureRegion);
		mScene.attachChild(menu);

		// Texts are children of menu, so they scroll with it and their positions are relative to
		// the panel.
		Text txtInst1 = new Text(0, 0, this.mStrokeFont, getResources()
				.getString(R.string.instrucciones1), HorizontalAlign.CENTER);
		// Each text is centred on its x (400, 1050, 1660); at menu x -1260 the third centre lands
		// at 1660 - 1260 = 400, the middle of the screen.
		txtInst1.setPosition(400 - txtInst1.getWidth() / 2, 75);
		menu.attachChild(txtInst1);

		Text txtInst2 = new Text(0, 0, this.mStrokeFont, getResources()
				.getString(R.string.instrucciones2), HorizontalAlign.CENTER);
		txtInst2.setPosition(1050 - txtInst2.getWidth() / 2, 75);
		menu.attachChild(txtInst2);

		Text txtInst3 = new Text(0, 0, this.mStrokeFont, getResources()
				.getString(R.string.instrucciones3), HorizontalAlign.CENTER);
		txtInst3.setPosition(1660 - txtInst3.getWidth() / 2, 75);
		menu.attachChild(txtInst3);

		// Thin 2-pixel rectangles frame the four edges of the camera view.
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
	public void onPauseGame() {
		super.onPauseGame();
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// The detector sees the event first, so the last scroll of a drag is applied before the
		// bar is reset on release.
		this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			this.barra.setPosition(this.barra.getInitialX(),
					barra.getInitialY());

		}
		// Returning true marks every touch as handled.
		return true;
	}

	@Override
	public void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent,
			float pDistanceX, float pDistanceY) {
		// Only x changes; vertical drag distance is dropped.
		this.menu.setPosition(menu.getX() + pDistanceX, menu.getY());
		this.barra.setPosition(barra.getX() + pDistanceX, barra.getY());
		// Keep the instructions panel within its scrollable range
		if (menu.getX() < -LARGO_SCROLL) {
			menu.setPosition(-LARGO_SCROLL, menu.getY());
		}
		if (menu.getX() > 0) {
			menu.setPosition(0, menu.getY());
		}

	}

}
