/*
 * Runs a live wallpaper on AndEngine: a 480x800 portrait scene with five scrolling background
 * layers, plus a burst of star particles that each tap launches. The engine calls onLoadEngine,
 * then onLoadResources, which fills the texture regions, then onLoadScene, which builds sprites
 * and the particle system from those regions. The regions must therefore exist before the scene is
 * made. The emitter and particle system are kept in fields because onTap, called later for each
 * touch, moves the emitter, turns spawning on and starts the move whose end turns it off again.
 */
package my.game.andengine.activitys;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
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
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class LiveWallpaper extends BaseLiveWallpaperService {
	// ===========================================================
	// Constants
	// ===========================================================
	
	private static final int CAMERA_WIDTH = 480;
	/**
	 * The scene is laid out in this 480x800 world space, and FillResolutionPolicy stretches it to
	 * fill the whole surface whatever the screen's aspect ratio.
	 */
	private static final int CAMERA_HEIGHT = 800;
	
	// ===========================================================
	// Fields
	// ===========================================================
	
	private TextureRegion fondo1TextureRegion;
	private TextureRegion fondo2TextureRegion;
	private TextureRegion fondo3TextureRegion;
	private TextureRegion fondo5TextureRegion;
	private TextureRegion fondo6TextureRegion;
	private TextureRegion particulasTextureRegion;
	
	/**
	 * Set in onLoadScene and used by onTap, so onTap relies on the scene having been built first.
	 */
	private PointParticleEmitter particulasEmitter;
	private ParticleSystem particulasSystem;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), camera));
	}

	@Override
	public void onLoadResources() {
		// One 2048x4096 atlas holds all five backgrounds at 800-pixel steps in two columns, so
		// each image has to stay within its 800-pixel cell or it would overwrite the next one.
		final BitmapTextureAtlas fondoTexture = new BitmapTextureAtlas(2048, 4096, TextureOptions.BILINEAR);
		final BitmapTextureAtlas particulasTexture = new BitmapTextureAtlas(16, 16, TextureOptions.BILINEAR);
				
		this.fondo1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this, "img/livewallpaper/fondo1.png", 0, 0);
		this.fondo2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this, "img/livewallpaper/fondo2.png", 0, 800);
		this.fondo3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this, "img/livewallpaper/fondo3.png", 0, 1600);
		this.fondo5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this, "img/livewallpaper/fondo5.png", 800, 800);
		this.fondo6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this, "img/livewallpaper/fondo6.png", 800, 1600);
		
		this.particulasTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(particulasTexture, this, "img/sprites/estrella.png", 0, 0);
		
		// The regions only record where each image sits in its atlas; handing the atlases to the
		// texture manager is what makes them available for drawing.
		this.getEngine().getTextureManager().loadTexture(fondoTexture);
		this.getEngine().getTextureManager().loadTexture(particulasTexture);
	}
	
	@Override
	protected void onTap(final int pX, final int pY) {
		super.onTap(pX, pY);
		particulasSystem.setParticlesSpawnEnabled(true);
		particulasEmitter.setCenter(pX, pY);
		// The system, whose position offsets the emitter, rises by pY over one second, so the burst
		// starts at the tap and climbs to the top edge. A new tap replaces the last one's move.
		particulasSystem.clearEntityModifiers();
		// Stop spawning particles once the one-second move finishes
		particulasSystem.registerEntityModifier(new ParallelEntityModifier(new MoveYModifier(1.0f, 0, -pY) {
			@Override
			protected void onModifierFinished(final IEntity pItem) {
				super.onModifierFinished(pItem);
				particulasSystem.setParticlesSpawnEnabled(false);
			}
		}));
	}

	@Override
	public Scene onLoadScene() {
		
		final Scene mScene = new Scene();
		// A black clear colour (0, 0, 0) and a parallax speed of 15 per second; each layer below
		// scrolls at that speed times its factor, so the 0.0 layers stay still and the -0.6 layer
		// moves fastest.
		AutoParallaxBackground background = new AutoParallaxBackground(0, 0, 0, 15);
		
		Sprite autoback1 = new Sprite(0, 0, this.fondo1TextureRegion);
		Sprite autoback2 = new Sprite(0, 0, this.fondo2TextureRegion);
		Sprite autoback3 = new Sprite(0, 0, this.fondo3TextureRegion);
		Sprite autoback5 = new Sprite(0, 0, this.fondo5TextureRegion);
		Sprite autoback6 = new Sprite(0, 0, this.fondo6TextureRegion);

		// Layers are drawn in attach order, so fondo1 is at the back and fondo6, which is also
		// fixed, is on top.
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, autoback1));
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-0.2f, autoback2));
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-0.4f, autoback3));
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-0.6f, autoback5));
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, autoback6));
		mScene.setBackground(background);
		
		
        particulasEmitter = new PointParticleEmitter(0,0);
        // Minimum and maximum rate are both 25 per second, and at most 25 particles are alive at
        // once.
        particulasSystem = new ParticleSystem(particulasEmitter, 25, 25, 25, this.particulasTextureRegion);
 
        // Each star starts white, opaque and at a random angle, moving at up to 150 units per
        // second on each axis in either direction.
        particulasSystem.addParticleInitializer(new VelocityInitializer(-150, 150, -150, 150));
        particulasSystem.addParticleInitializer(new ColorInitializer(1, 1, 1));
        particulasSystem.addParticleInitializer(new AlphaInitializer(1));
        particulasSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        
        // Over each particle's first second it grows from scale 0 to 2, spins a full turn and
        // fades from opaque to clear; ExpireModifier removes it after a random 1 to 3 seconds.
        particulasSystem.addParticleModifier(new ScaleModifier(0.0f, 2.0f, 0, 1));
        particulasSystem.addParticleModifier(new RotationModifier(0, 360, 0, 1));
        particulasSystem.addParticleModifier(new AlphaModifier(1, 0, 0, 1));
        particulasSystem.addParticleModifier(new ExpireModifier(1, 3));
         
        // Additive blending: overlapping stars add their colour together, so dense spots glow
        // brighter instead of covering each other.
        particulasSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
         
        // No stars appear until onTap turns spawning on.
        particulasSystem.setParticlesSpawnEnabled(false);
 
        mScene.attachChild(particulasSystem);
		
		return mScene;
	}

	/**
	 * These are required lifecycle hooks and are left empty; nothing extra runs after loading, on
	 * pause or resume, or on unload.
	 */
	@Override
	public void onLoadComplete() {
	}

	@Override
	public void onPauseGame() {
	}

	@Override
	public void onResumeGame() {
	}
	
	@Override
	public void onUnloadResources() {
	}
}
