/*
 * Runs one level of a tilt-and-touch physics game as an AndEngine activity. It reads the level and
 * world numbers from the launching intent, builds textures, a Box2D world, walls and the level's
 * obstacles, and has the player steer a circle-bodied sprite (estrellita) into a static target
 * (estrellaMadre). AndEngine calls onLoadEngine, onLoadResources and onLoadScene in that order,
 * and init() runs inside onLoadScene because it builds sprites from texture regions made in
 * onLoadResources. During play, accelerometer tilt sets gravity and finger strokes drop kinematic
 * cloud bodies angled along the stroke, while the contact listener feeds colisiones, which ends
 * the round as a win (finJuegoValido) or a loss (finJuegoInvalido). Those two flags are shared
 * state that switches off touch, tilt and collision handling once the round ends; a win saves
 * progress to shared preferences and a tap then opens the next screen, while a loss or the menu
 * key opens a restart/quit pop-up handled by restartJuego.
 */
package my.game.andengine.activitys;

import javax.microedition.khronos.opengles.GL10;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.util.ArrayList;

import my.game.andengine.levelsM1.Level;
import my.game.andengine.levelsM1.MetodosComunes1;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AlphaInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground.ParallaxEntity;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.anddev.andengine.entity.scene.menu.animator.SlideMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Acts as its own accelerometer, scene-touch and menu-click listener, so all input for the level
 * arrives in this one object and is gated by the same end-of-round flags.
 */
public class Game1 extends BaseGameActivity implements IAccelerometerListener, IOnSceneTouchListener,
		IOnMenuItemClickListener {

	/**
	 * Size of the visible window in pixels; the level itself can be larger (GAME_WIDTH by
	 * GAME_HEIGHT) and the camera scrolls over it.
	 */
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	// Variables Constantes
	public static final String GAME_PREFERENCES = "GameStar";
	/**
	 * Prefixes for preference keys; setNivel and setEstres append a world-and-level code to them.
	 */
	public static final String GAME_PREFERENCES_LEVEL = "Nivel";
	public static final String GAME_PREFERENCES_ESTRELLITAS = "Estrellitas";
	/**
	 * Menu item IDs, given to the SpriteMenuItems in createPopUpMenuScene and matched in
	 * onMenuItemClicked.
	 */
	protected static final int MENU_QUIT = 0;
	protected static final int MENU_RESTART = 1;

	/**
	 * Level size in pixels, copied from the Level in init(); both stay 0 until onLoadScene calls
	 * init(), so anything that reads them earlier sees 0.
	 */
	private int GAME_WIDTH = 0;
	private int GAME_HEIGHT = 0;

	/**
	 * Start gravity of the physics world; restartJuego puts it back after tilt or tocadoFin
	 * changed it.
	 */
	private float GRAVEDADX = 0;
	private float GRAVEDADY = 1;
	/**
	 * Pixel position where the estres sprite is placed.
	 */
	private float estresX;
	private float estresY;
	// Variables Juego
	private int nivel = 0;
	/**
	 * World number from the intent; shown in the level label, passed on to the next level and used
	 * in preference keys.
	 */
	private int mundo = 0;
	/**
	 * Added to each of density, elasticity and friction of the estrellita fixture, so a higher
	 * value makes it heavier, bouncier and grippier.
	 */
	private float dificultad;
	/**
	 * Pixel start of estrellita and pixel position of estrellaMadre, both taken from the Level.
	 */
	private float inicioX;
	private float inicioY;
	private float finX;
	private float finY;
	/**
	 * Start position of estrellita's body in physics-world units, read right after the body is
	 * created; restartJuego teleports the body back here, so these must stay in those units rather
	 * than pixels.
	 */
	private float inicioBodyX;
	private float inicioBodyY;
	/**
	 * Position of the previous move event; crearNubita measures a cloud's angle from here to the
	 * new touch.
	 */
	private float touchY;
	private float touchX;
	/**
	 * True after a finger went down on an existing cloud; blocks new clouds until ACTION_UP resets
	 * it.
	 */
	private boolean nubeTocada = false;
	/**
	 * Tracks whether mPopUpMenuScene is shown so the menu key can toggle it.
	 */
	private boolean popupDisplayed = false;
	/**
	 * Round outcome flags: both false while playing, finJuegoValido after reaching estrellaMadre,
	 * finJuegoInvalido after touching an enemy. Touch, tilt and collision handling check them, and
	 * only restartJuego clears them.
	 */
	private boolean finJuegoValido = false;
	private boolean finJuegoInvalido = false;

	// Texturas
	BitmapTextureAtlas fondoTexture;
	TextureRegion fondo1TextureRegion;
	TextureRegion fondo2TextureRegion;
	TextureRegion fondo3TextureRegion;
	TextureRegion fondo4TextureRegion;
	BitmapTextureAtlas lunaTexture;
	TextureRegion lunaTextureRegion;
	BitmapTextureAtlas paisajeTexture;
	TextureRegion paisajeTextureRegion;
	BitmapTextureAtlas estrellitaTexture;
	TiledTextureRegion estrellitaTiled;
	/**
	 * Five frames in one row; frame 0 is shown in play and tocadoFin plays through the strip.
	 */
	TiledTextureRegion estrellitaTiledTextureRegion;
	BitmapTextureAtlas estrellaMadreTexture;
	TextureRegion estrellaMadreTextureRegion;
	BitmapTextureAtlas estrellasTexture;
	TextureRegion estrellasTextureRegion;
	BitmapTextureAtlas nubitaTexture;
	TextureRegion nubitaTextureRegion;
	BitmapTextureAtlas particulasTexture;
	TextureRegion particulasTextureRegion;
	BitmapTextureAtlas menurestartTexture;
	TextureRegion menurestartTextureRegion;
	BitmapTextureAtlas menusalirTexture;
	TextureRegion menusalirTextureRegion;
	BitmapTextureAtlas suelosTexture;
	TextureRegion suelosTextureRegion;
	BitmapTextureAtlas marcianosTexture;
	TextureRegion marcianosTextureRegion;
	BitmapTextureAtlas ovnisTexture;
	TextureRegion ovnisTextureRegion;
	BitmapTextureAtlas estresTexture;
	TextureRegion estresTextureRegion;
	Font mFont;
	BitmapTextureAtlas mFontTexture;

	// Escenas y menus
	AutoParallaxBackground background;
	/**
	 * Restart/quit pop-up, shown after a loss or with the menu key.
	 */
	MenuScene mPopUpMenuScene;
	/**
	 * Item-less menu scene set as child scene while a finger is down and removed on ACTION_UP.
	 */
	MenuScene menuPausa;

	// Emisores y sistemas particulas
	PointParticleEmitter particulasEmitter;
	ParticleSystem particulasSystem;
	/**
	 * Created only on a win, so it stays null until then; restartJuego checks for null.
	 */
	ParticleSystem particulasFinSystem;

	// Fisicas
	PhysicsWorld mPhysicsWorld;

	// Elementos
	AnimatedSprite estrellita;
	Sprite estrellaMadre;
	Sprite estrellas;
	Sprite estres;
	/**
	 * Level obstacles built in init(): suelos become static boxes, marcianos kinematic spinning
	 * circles, and the two ovnis lists kinematic circles that patrol along x or along y.
	 */
	ArrayList<Sprite> listaSuelos;
	ArrayList<Sprite> listaMarcianos;
	ArrayList<Sprite> listaOvnisX;
	ArrayList<Sprite> listaOvnisY;
	/**
	 * Clouds dropped during the current attempt; restartJuego parks them outside the level and
	 * empties the list.
	 */
	ArrayList<Sprite> listaNubes;

	// Bordes arriba abajo a derecha e izquierda
	Shape ground;
	Shape roof;
	Shape left;
	Shape right;

	// Contador de nubes
	private int numeroNubes;
	/**
	 * Built in onLoadEngine; both menu scenes and the chase setup in onLoadScene reuse it.
	 */
	BoundCamera camara;

	// Sonidos
	Sound mSoundBad = null;
	Sound mSoundWin = null;
	Sound mSoundDing = null;

	/**
	 * Reads the level and world numbers from the intent extras and copies the chosen Level's size,
	 * difficulty and positions into fields, then turns each obstacle position into a sprite with
	 * no body yet. It needs the texture regions from onLoadResources, which is why onLoadScene
	 * calls it; bodies and scene attachment for these sprites are added later in onLoadScene.
	 */
	private void init() {
		// getInt returns 0 for a key that is missing from the extras.
		Bundle b = getIntent().getExtras();
		nivel = b.getInt("level");
		mundo = b.getInt("mundo");

		Level l = MetodosComunes1.elegirNivel(nivel);

		dificultad = l.dificultad;
		GAME_WIDTH = l.GAME_WIDTH;
		GAME_HEIGHT = l.GAME_HEIGHT;
		estresX = l.estresX;
		estresY = l.estresY;
		inicioX = l.inicioX;
		inicioY = l.inicioY;
		finX = l.finX;
		finY = l.finY;

		// Each Vector2 of the level becomes one sprite at that pixel position; the same region is
		// shared by all sprites of a kind.
		listaSuelos = new ArrayList<Sprite>();
		for (Vector2 v : l.listaSuelos) {
			listaSuelos.add(new Sprite(v.x, v.y, suelosTextureRegion));
		}
		listaMarcianos = new ArrayList<Sprite>();
		for (Vector2 v : l.listaMarcianos) {
			listaMarcianos.add(new Sprite(v.x, v.y, marcianosTextureRegion));
		}
		listaOvnisX = new ArrayList<Sprite>();
		for (Vector2 v : l.listaOvnisX) {
			listaOvnisX.add(new Sprite(v.x, v.y, ovnisTextureRegion));
		}
		listaOvnisY = new ArrayList<Sprite>();
		for (Vector2 v : l.listaOvnisY) {
			listaOvnisY.add(new Sprite(v.x, v.y, ovnisTextureRegion));
		}

	}

	/**
	 * Builds the 800x480 bound camera and a landscape engine with sound enabled. Runs before
	 * init(), so GAME_HEIGHT is still 0 here; the framing during play comes from setBounds and
	 * setChaseEntity in onLoadScene.
	 */
	@Override
	public Engine onLoadEngine() {

		camara = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		camara.setCenter(CAMERA_WIDTH / 2, GAME_HEIGHT - CAMERA_HEIGHT / 2);

		// The first EngineOptions argument requests full screen, and RatioResolutionPolicy keeps
		// the 800:480 aspect ratio on any screen.
		return new Engine(new EngineOptions(true, ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
				CAMERA_WIDTH, CAMERA_HEIGHT), camara).setNeedsSound(true));
	}

	/**
	 * Creates one atlas per image, places each asset at a pixel offset inside its atlas, then
	 * loads the atlases, the font and the sounds. Regions exist only once this runs, and
	 * onLoadScene and init() build sprites from them, so this must finish first.
	 */
	@Override
	public void onLoadResources() {

		fondoTexture = new BitmapTextureAtlas(4096, 512, TextureOptions.BILINEAR);
		lunaTexture = new BitmapTextureAtlas(128, 256, TextureOptions.BILINEAR);
		paisajeTexture = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR);
		estrellitaTexture = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR);
		estrellaMadreTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		estrellasTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		nubitaTexture = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		particulasTexture = new BitmapTextureAtlas(16, 16, TextureOptions.BILINEAR);
		menurestartTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		menusalirTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		suelosTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
		marcianosTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
		ovnisTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
		estresTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);

		fondo1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this,
				"img/fondos/autoback1.png", 0, 0);
		// The four background strips share one 4096-wide atlas side by side at x 0, 800, 1600 and
		// 2400, so each image has to fit in 800 pixels of width to stay clear of its neighbour.
		fondo2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this,
				"img/fondos/autoback2.png", 800, 0);
		fondo3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this,
				"img/fondos/autoback3.png", 1600, 0);
		fondo4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondoTexture, this,
				"img/fondos/autoback4.png", 2400, 0);
		lunaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(lunaTexture, this,
				"img/fondos/luna.png", 0, 0);
		paisajeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(paisajeTexture, this,
				"img/fondos/paisaje1.png", 0, 0);
		// Cuts the strip into 5 columns and 1 row of equal tiles for the animated estrellita.
		estrellitaTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(estrellitaTexture,
				this, "img/sprites/estrellita.png", 0, 0, 5, 1);
		estrellaMadreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(estrellaMadreTexture, this,
				"img/sprites/estrellamadre.png", 0, 0);
		estrellasTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(estrellasTexture, this,
				"img/sprites/estrellas.png", 0, 0);
		nubitaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(nubitaTexture, this,
				"img/sprites/nubita.png", 0, 0);
		particulasTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(particulasTexture, this,
				"img/sprites/estrella.png", 0, 0);
		menurestartTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menurestartTexture, this,
				"img/sprites/menurestart.png", 0, 0);
		menusalirTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menusalirTexture, this,
				"img/sprites/menusalir.png", 0, 0);
		suelosTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(suelosTexture, this,
				"img/sprites/nubesuelo.png", 0, 0);
		marcianosTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(marcianosTexture, this,
				"img/sprites/marciano.png", 0, 0);
		ovnisTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ovnisTexture, this,
				"img/sprites/ovni.png", 0, 0);
		estresTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(estresTexture, this,
				"img/sprites/estres.png", 0, 0);

		mEngine.getTextureManager().loadTexture(fondoTexture);
		mEngine.getTextureManager().loadTexture(lunaTexture);
		mEngine.getTextureManager().loadTexture(paisajeTexture);
		mEngine.getTextureManager().loadTexture(estrellitaTexture);
		mEngine.getTextureManager().loadTexture(estrellaMadreTexture);
		mEngine.getTextureManager().loadTexture(estrellasTexture);
		mEngine.getTextureManager().loadTexture(nubitaTexture);
		mEngine.getTextureManager().loadTexture(particulasTexture);
		mEngine.getTextureManager().loadTexture(menurestartTexture);
		mEngine.getTextureManager().loadTexture(menusalirTexture);
		mEngine.getTextureManager().loadTexture(suelosTexture);
		mEngine.getTextureManager().loadTexture(marcianosTexture);
		mEngine.getTextureManager().loadTexture(ovnisTexture);
		mEngine.getTextureManager().loadTexture(estresTexture);

		// Premultiplied-alpha filtering for the glyphs; the font needs both its texture loaded and
		// itself registered with the font manager before Text can draw it.
		mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// 18-pixel bold sans-serif, antialiased, white.
		mFont = new Font(mFontTexture, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 18, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getFontManager().loadFont(mFont);

		// Sounds are created in order, and any exception from them is swallowed by the empty
		// catch.
		try {
			mSoundBad = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), getApplicationContext(),
					"ogg/explode.ogg");
			mSoundWin = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), getApplicationContext(),
					"ogg/win.ogg");
			mSoundDing = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), getApplicationContext(),
					"ogg/ding.ogg");
		} catch (Exception e) {
		}

	}

	/**
	 * Assembles the level: menus, obstacles from init(), a parallax background, sprites, two
	 * particle systems, the Box2D world with walls and contact routing, camera tracking, enemy
	 * motion and the level label. Steps that use GAME_WIDTH, GAME_HEIGHT or the obstacle lists
	 * must stay after init().
	 */
	@Override
	public Scene onLoadScene() {

		final Scene mScene = new Scene();
		// Lets the scene pass touch events to this activity's onSceneTouchEvent.
		mScene.setOnSceneTouchListenerBindingEnabled(true);
		mScene.setOnSceneTouchListener(this);
		// The menus take the camera and the menu texture regions, so they can only be built once
		// onLoadEngine and onLoadResources have run.
		createPopUpMenuScene();
		createPopUpMenuPause();
		listaNubes = new ArrayList<Sprite>();

		init();

		// Auto-scrolling background with a black clear color and a parallax value growing by 10
		// per second. Layers with factor 0 stay still, factor -0.4 drifts 4 pixels per second and
		// -0.8 drifts 8, so the two far layers move at different speeds.
		background = new AutoParallaxBackground(0, 0, 0, 10);
		Sprite autoback1 = new Sprite(0, 0, fondo1TextureRegion);
		Sprite autoback2 = new Sprite(0, 0, fondo2TextureRegion);
		Sprite autoback3 = new Sprite(0, 0, fondo3TextureRegion);
		Sprite autoback4 = new Sprite(0, 0, fondo4TextureRegion);

		background.attachParallaxEntity(new ParallaxEntity(0.0f, autoback1));
		background.attachParallaxEntity(new ParallaxEntity(0.0f, autoback2));
		background.attachParallaxEntity(new ParallaxEntity(-0.4f, autoback3));
		background.attachParallaxEntity(new ParallaxEntity(-0.8f, autoback4));
		mScene.setBackground(background);

		// Moon and landscape are plain scene children at fixed pixel positions, so they scroll
		// with the camera, unlike the background.
		Sprite luna = new Sprite(10, 10, lunaTextureRegion);
		Sprite paisaje = new Sprite(0, 0, paisajeTextureRegion);

		mScene.attachChild(luna);
		mScene.attachChild(paisaje);

		// estrellita starts at the level's start point; its physics body is added further down.
		estrellita = new AnimatedSprite(inicioX, inicioY, estrellitaTiledTextureRegion);
		mScene.attachChild(estrellita);
		estrellaMadre = new Sprite(finX, finY, estrellaMadreTextureRegion);
		mScene.attachChild(estrellaMadre);

		// estrellas sits on estrellaMadre and stays hidden until a win swaps them.
		estrellas = new Sprite(estrellaMadre.getX(), estrellaMadre.getY(), estrellasTextureRegion);
		mScene.attachChild(estrellas);
		estrellas.setVisible(false);

		// estres spins one full turn every 4 seconds; the loop modifier repeats without end, so
		// the outer sequence never finishes.
		estres = new Sprite(estresX, estresY, estresTextureRegion);
		RotationModifier rotationEs = new RotationModifier(4, 0, 360);
		SequenceEntityModifier seqEs = new SequenceEntityModifier(rotationEs);
		LoopEntityModifier loopEs = new LoopEntityModifier(seqEs);
		SequenceEntityModifier seqLoopEs = new SequenceEntityModifier(loopEs);
		estres.registerEntityModifier(seqLoopEs);
		mScene.attachChild(estres);

		// Touch trail: the emitter follows the finger, spawning 50 particles per second with at
		// most 50 alive, each flying at up to 150 in x and y, growing from scale 0 to 2 and fading
		// out over its first second, and removed after 0.5 to 1 second.
		particulasEmitter = new PointParticleEmitter(0, 0);
		particulasSystem = new ParticleSystem(particulasEmitter, 50.0f, 50.0f, 50, particulasTextureRegion);

		particulasSystem.addParticleInitializer(new VelocityInitializer(-150, 150, -150, 150));
		particulasSystem.addParticleInitializer(new ColorInitializer(1, 1, 1));
		particulasSystem.addParticleInitializer(new AlphaInitializer(1));
		particulasSystem.addParticleInitializer(new RotationInitializer(0, 360));
		particulasSystem.addParticleModifier(new ScaleModifier(0, 2, 0, 1));
		particulasSystem.addParticleModifier(new org.anddev.andengine.entity.particle.modifier.RotationModifier(0, 360,
				0, 1));
		particulasSystem.addParticleModifier(new AlphaModifier(1, 0, 0, 1));
		particulasSystem.addParticleModifier(new ExpireModifier(0.5f, 1));

		// Overlapping particles add up and brighten (additive blending).
		particulasSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		// Spawning stays off until a finger goes down.
		particulasSystem.setParticlesSpawnEnabled(false);
		mScene.attachChild(particulasSystem);

		// Gravity starts at (0, 1), and the world is told not to let bodies sleep, so tilt changes
		// act on resting bodies at once.
		mPhysicsWorld = new PhysicsWorld(new Vector2(GRAVEDADX, GRAVEDADY), false);
		// Walls, floors and enemies share density 0, elasticity 0.5 and friction 0.5.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
		// Each wall is a 2-pixel strip along one edge of the level rectangle; for a 1600x960 level
		// the ground spans x 0 to 1600 at y 958.
		ground = new Rectangle(0, GAME_HEIGHT - 2, GAME_WIDTH, 2);
		roof = new Rectangle(0, 0, GAME_WIDTH, 2);
		left = new Rectangle(0, 0, 2, GAME_HEIGHT);
		right = new Rectangle(GAME_WIDTH - 2, 0, 2, GAME_HEIGHT);

		PhysicsFactory.createBoxBody(mPhysicsWorld, ground, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyType.StaticBody, wallFixtureDef);
		
		// Example: dificultad 0.1 gives density 0.9, elasticity 0.3 and friction 0.6. The
		// connector copies the body's position and rotation onto estrellita on each step.
		final FixtureDef estrellitaFixture = PhysicsFactory.createFixtureDef( 0.8f + dificultad, 0.2f + dificultad, 0.5f + dificultad);
		mPhysicsWorld.getPhysicsConnectorManager().add(
				new PhysicsConnector(estrellita, PhysicsFactory.createCircleBody(mPhysicsWorld, estrellita,
						BodyType.DynamicBody, estrellitaFixture), true, true));
		// Stored in physics units, as getPosition returns them, for restartJuego.
		inicioBodyX = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(estrellita).getPosition().x;
		inicioBodyY = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(estrellita).getPosition().y;
		
		// estrellaMadre gets a static circle with the same fixture, so touching it produces a
		// contact that reaches colisiones.
		mPhysicsWorld.getPhysicsConnectorManager().add(
				new PhysicsConnector(estrellaMadre, PhysicsFactory.createCircleBody(mPhysicsWorld, estrellaMadre,
						BodyType.StaticBody, estrellitaFixture), true, true));
		
		// Only beginContact is used: it hands a contact to colisiones when either fixture belongs
		// to estrellita's body, so contacts between other bodies are ignored. Box2D calls it
		// during the world step.
		mPhysicsWorld.setContactListener(new ContactListener() {

			@Override
			public void preSolve(final Contact pContact, final Manifold pOldManifold) {

			}

			@Override
			public void postSolve(final Contact pContact, final ContactImpulse pImpulse) {

			}

			@Override
			public void endContact(final Contact pContact) {

			}

			@Override
			public void beginContact(final Contact pContact) {
				if ((pContact.getFixtureA().getBody() == mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(
						estrellita))
						|| (pContact.getFixtureB().getBody() == mPhysicsWorld.getPhysicsConnectorManager()
								.findBodyByShape(estrellita))) {
					colisiones(pContact);
				}

			}
		});

		// The camera is limited to the level rectangle and follows estrellita, so the view scrolls
		// over levels larger than 800x480.
		camara.setBounds(0, GAME_WIDTH, 0, GAME_HEIGHT);
		camara.setChaseEntity(estrellita);
		camara.setBoundsEnabled(true);

		// Floors get static boxes but no connector, since a static body never moves and the sprite
		// can stay where init() put it.
		for (Sprite s : listaSuelos) {
			PhysicsFactory.createBoxBody(mPhysicsWorld, s, BodyType.StaticBody, wallFixtureDef);
			mScene.attachChild(s);
		}
		// Enemies get kinematic circles, unaffected by gravity and impacts but still producing
		// contacts with estrellita; each sprite also spins a full turn every 4 seconds.
		for (Sprite s : listaMarcianos) {
			mPhysicsWorld.getPhysicsConnectorManager().add(
					new PhysicsConnector(s, PhysicsFactory.createCircleBody(mPhysicsWorld, s,
							BodyType.KinematicBody, wallFixtureDef)));

			RotationModifier rotation1 = new RotationModifier(4, 0, 360);
			SequenceEntityModifier seq = new SequenceEntityModifier(rotation1);
			LoopEntityModifier loop = new LoopEntityModifier(seq);
			SequenceEntityModifier seqLoop = new SequenceEntityModifier(loop);
			s.registerEntityModifier(seqLoop);

			mScene.attachChild(s);
		}
		// Horizontal patrol enemies rock between -34 and 34 degrees, 2 seconds each way, and start
		// at velocity 100 along x; the update handler below turns them around.
		for (Sprite s : listaOvnisX) {
			mPhysicsWorld.getPhysicsConnectorManager().add(
					new PhysicsConnector(s, PhysicsFactory.createCircleBody(mPhysicsWorld, s,
							BodyType.KinematicBody, wallFixtureDef)));

			RotationModifier rotation1 = new RotationModifier(2, -34, 34);
			RotationModifier rotation2 = new RotationModifier(2, 34, -34);
			SequenceEntityModifier seq = new SequenceEntityModifier(rotation1, rotation2);
			LoopEntityModifier loop = new LoopEntityModifier(seq);
			SequenceEntityModifier seqLoop = new SequenceEntityModifier(loop);
			s.registerEntityModifier(seqLoop);

			mScene.attachChild(s);
			Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
			b.setLinearVelocity(new Vector2(100, 0));
		}
		// Vertical patrol enemies rock 1.5 seconds each way and start at velocity 60 along y.
		for (Sprite s : listaOvnisY) {
			mPhysicsWorld.getPhysicsConnectorManager().add(
					new PhysicsConnector(s, PhysicsFactory.createCircleBody(mPhysicsWorld, s,
							BodyType.KinematicBody, wallFixtureDef)));

			RotationModifier rotation1 = new RotationModifier(1.5f, -34, 34);
			RotationModifier rotation2 = new RotationModifier(1.5f, 34, -34);
			SequenceEntityModifier seq = new SequenceEntityModifier(rotation1, rotation2);
			LoopEntityModifier loop = new LoopEntityModifier(seq);
			SequenceEntityModifier seqLoop = new SequenceEntityModifier(loop);
			s.registerEntityModifier(seqLoop);

			mScene.attachChild(s);
			Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
			b.setLinearVelocity(new Vector2(0, 60));
		}

		// Tilt input from here on reaches onAccelerometerChanged.
		enableAccelerometerSensor(this);
		// Steps the physics world on every scene update.
		mScene.registerUpdateHandler(mPhysicsWorld);
		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (estrellita.collidesWith(estres)) {
					// Hiding estres and moving it outside the level ends the overlap, so the ding
					// plays once; colisiones later reads the hidden state to record the pickup.
					estres.setVisible(false);
					estres.setPosition(GAME_WIDTH + 5, GAME_HEIGHT + 5);
					if (Menu.sonidoActivo) {
						mSoundDing.play();
					}
				}

				for (Sprite s : listaOvnisX) {
					// Reverses the x velocity once the sprite is more than 150 pixels from its
					// start. Example: starting at x 300 and moving right, at x 451 the velocity
					// flips from 100 to -100.
					if (s.getX() > s.getInitialX() + 150 || s.getX() < s.getInitialX() - 150) {
						Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
						b.setLinearVelocity(new Vector2(-b.getLinearVelocity().x, 0));
					}
				}
				for (Sprite s : listaOvnisY) {
					// Same for vertical patrol with a 100-pixel range: started at y 200, passing y
					// 301 flips velocity 60 to -60.
					if (s.getY() > s.getInitialY() + 100 || s.getY() < s.getInitialY() - 100) {
						Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
						b.setLinearVelocity(new Vector2(0, -b.getLinearVelocity().y));
					}
				}

			}
		});

		// Walls are attached so they are drawn along the level edges.
		mScene.attachChild(ground);
		mScene.attachChild(roof);
		mScene.attachChild(left);
		mScene.attachChild(right);
		// Label built from the gamemundo and gamenivel strings plus the two numbers, right-aligned
		// 8 pixels from x 800 at y 2 in scene coordinates, so it sits at the top right of the
		// level's first screen width.
		final Text txtMundo = new Text(0, 0, mFont, getResources().getString(R.string.gamemundo) + " " + mundo + " - "
				+ getResources().getString(R.string.gamenivel) + " " + nivel);
		txtMundo.setPosition(CAMERA_WIDTH - txtMundo.getWidth() - 8, 2);

		mScene.attachChild(txtMundo);

		return mScene;

	}

	@Override
	public void onLoadComplete() {
	}

	/**
	 * While the round runs, a stroke shows trail particles at the finger and drops clouds along
	 * it; once the round has ended, a touch-down after a win opens the next screen and any touch
	 * after a loss opens the pop-up. Always returns true, so every touch counts as handled.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pTouchEvent) {

		if (!finJuegoValido && !finJuegoInvalido) {
			switch (pTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				particulasSystem.setParticlesSpawnEnabled(true);
				particulasEmitter.setCenter(pTouchEvent.getX(), pTouchEvent.getY());
				// Each stroke counts its own moves, so its first cloud takes its angle from it.
				numeroNubes = 0;
				// Shows menuPausa as a child scene for the length of the stroke; ACTION_UP removes
				// it with back().
				mEngine.getScene().setChildScene(menuPausa, false, true, true);
				break;
			case TouchEvent.ACTION_UP:
				particulasSystem.setParticlesSpawnEnabled(false);
				menuPausa.back();
				// Lifting the finger allows cloud drops again after a cloud was touched.
				nubeTocada = false;
				break;
			case TouchEvent.ACTION_MOVE:
				particulasSystem.setParticlesSpawnEnabled(true);
				particulasEmitter.setCenter(pTouchEvent.getX(), pTouchEvent.getY());

				// One cloud per few move events: the counter starts at 0 with each stroke and is reset to 0 by
				// crearNubita, then incremented below. That gives the first cloud on the 4th move
				// and one on every 3rd move after that. nubeTocada blocks new clouds while a
				// finger is on an existing cloud.
				if (!nubeTocada && numeroNubes > 2) {
					crearNubita(pTouchEvent.getX(), pTouchEvent.getY());
				}
				// Saved after crearNubita so the next cloud measures its angle from this point.
				touchX = pTouchEvent.getX();
				touchY = pTouchEvent.getY();
				numeroNubes++;
				break;
			}
		} else {
			// After a win, only a touch-down moves on, so one tap starts one screen.
			if (finJuegoValido && pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
				// Levels below 24 start this activity again with nivel + 1 in the same world, and
				// finish() takes this one off the back stack. At 24 or above,
				// MetodosComunes1.getFinMundo picks an activity for the world and only its class
				// is used to build the intent.
				if (nivel < 24) {
					Intent i = new Intent(this, Game1.class);
					i.putExtra("level", nivel + 1);
					i.putExtra("mundo", mundo);
					startActivity(i);
					finish();
				} else {
					BaseGameActivity bga = MetodosComunes1.getFinMundo(mundo);
					Intent i = new Intent(this, bga.getClass());
					startActivity(i);
					finish();
				}
			} else if (finJuegoInvalido) {
				mEngine.getScene().setChildScene(mPopUpMenuScene, false, true, true);
				popupDisplayed = true;

			}
		}
		return true;
	}

	/** Tecla menu: muestra u oculta el pop up menu; tecla atras: sale */
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Returning true after a handled key keeps it from the default handling; every other key
		// falls through to super.
		if (pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if (this.popupDisplayed) {
				this.mPopUpMenuScene.back();
				popupDisplayed = false;
			} else {
				this.mEngine.getScene().setChildScene(this.mPopUpMenuScene, false, true, true);
				popupDisplayed = true;
			}
			return true;
		} else if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}

		return super.onKeyDown(pKeyCode, pEvent);
	}

	/**
	 * Serves both menus, but only mPopUpMenuScene has items, so only restart and quit arrive here;
	 * an unknown ID returns false so the click is not treated as handled.
	 */
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		case MENU_QUIT:
			finish();
			return true;
		case MENU_RESTART:
			restartJuego();
			return true;
		default:
			return false;
		}

	}

	/**
	 * Only during play: tilt becomes gravity at a third of the reading, so x 9 and y 3 give
	 * gravity (3, 1). After a win or loss, gravity stays where tocadoFin or the last reading left
	 * it. The pooled Vector2 avoids a new object per sensor event and goes back to the pool right
	 * after setGravity has taken its x and y.
	 */
	@Override
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {
		if (!finJuegoValido && !finJuegoInvalido) {
			final Vector2 gravity = Vector2Pool.obtain(pAccelerometerData.getX() / 3, pAccelerometerData.getY() / 3);
			mPhysicsWorld.setGravity(gravity);
			Vector2Pool.recycle(gravity);
		}
	}

	/** Creacion de las nubes mediante toque */
	private void crearNubita(final float x, final float y) {
		// Each cloud handles its own touches: a touch-down on it sets nubeTocada so no new cloud
		// appears under the finger, and dragging it moves both body and sprite outside the level,
		// taking it out of play without detaching it.
		Sprite nubi = new Sprite(x, y, nubitaTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				switch (pTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					particulasSystem.setParticlesSpawnEnabled(true);
					nubeTocada = true;
					break;
				case TouchEvent.ACTION_MOVE:
					Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(this);
					b.setTransform(new Vector2(GAME_WIDTH + 5, GAME_HEIGHT + 5), 0);
					this.setPosition(GAME_WIDTH + 5, GAME_HEIGHT + 5);
					break;
				}
				return true;
			}
		};
		// Pulses between scale 1.2 and 0.8, one second each way, without end; only the sprite
		// scales, and the physics box keeps the size it had at creation.
		org.anddev.andengine.entity.modifier.ScaleModifier scale1 = new org.anddev.andengine.entity.modifier.ScaleModifier(
				1, 1.2f, 0.8f);
		org.anddev.andengine.entity.modifier.ScaleModifier scale2 = new org.anddev.andengine.entity.modifier.ScaleModifier(
				1, 0.8f, 1.2f);

		SequenceEntityModifier seq = new SequenceEntityModifier(scale1, scale2);
		LoopEntityModifier loop = new LoopEntityModifier(seq);
		SequenceEntityModifier seqLoop = new SequenceEntityModifier(loop);
		nubi.registerEntityModifier(seqLoop);
		mEngine.getScene().attachChild(nubi);
		// Registering the touch area is what lets the override above receive touches.
		mEngine.getScene().registerTouchArea(nubi);

		// Direccion desde el toque anterior hasta el actual
		float anguloRadianes = (float) Math.atan2(y - touchY, x - touchX);

		// Cuerpo físico
		final Body b = PhysicsFactory.createBoxBody(mPhysicsWorld, nubi, BodyType.KinematicBody,
				PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.5f));
		// Kinematic box, unaffected by gravity and impacts, with density 0.5, elasticity 0.1 and
		// friction 0.5; the connector keeps the sprite on the body and copies its angle.
		mPhysicsWorld.getPhysicsConnectorManager().add(new PhysicsConnector(nubi, b));
		// Keeps the position and sets only the angle. Example: previous move at (100, 100) and
		// this one at (130, 130) give atan2(30, 30), a quarter of pi, so the box lies at 45
		// degrees along the stroke.
		b.setTransform(b.getPosition(), anguloRadianes);

		numeroNubes = 0;
		// Kept so restartJuego can clear this attempt's clouds.
		listaNubes.add(nubi);

	}

	/** Crea el menu pop up */
	private void createPopUpMenuScene() {
		// Takes the camera, so it must run after onLoadEngine built camara.
		this.mPopUpMenuScene = new MenuScene(camara);

		final SpriteMenuItem restartMenuItem = new SpriteMenuItem(MENU_RESTART, menurestartTextureRegion);

		// Cambia el blendfunction para limpiar todo lo que queda detras de las
		// imagenes
		restartMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Items stack in the order added: restart above quit.
		this.mPopUpMenuScene.addMenuItem(restartMenuItem);

		final SpriteMenuItem quitMenuItem = new SpriteMenuItem(MENU_QUIT, menusalirTextureRegion);
		quitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mPopUpMenuScene.addMenuItem(quitMenuItem);

		this.mPopUpMenuScene.setMenuAnimator(new SlideMenuAnimator());
		// Lays out the items for the slide animation; it must run after every item is added.
		this.mPopUpMenuScene.buildAnimations();

		// No backdrop, so the game stays visible behind the items.
		this.mPopUpMenuScene.setBackgroundEnabled(false);

		// Clicks go to onMenuItemClicked.
		this.mPopUpMenuScene.setOnMenuItemClickListener(this);
	}

	/** Crea el menu pausa */
	private void createPopUpMenuPause() {
		// Same setup as the pop-up but with no items, so it shows nothing and sends no clicks.
		this.menuPausa = new MenuScene(camara);
		this.menuPausa.setMenuAnimator(new SlideMenuAnimator());
		this.menuPausa.buildAnimations();
		this.menuPausa.setBackgroundEnabled(false);
		this.menuPausa.setOnMenuItemClickListener(this);
	}

	/** Devuelve los elementos del juego a su estado inicial para reiniciarlo */
	private void restartJuego() {
		// Frame 0 undoes the frame change left by tocadoFin's animation.
		estrellita.setCurrentTileIndex(0);
		finJuegoValido = false;
		finJuegoInvalido = false;
		// Replaces the zero gravity set by tocadoFin or any tilt gravity.
		mPhysicsWorld.setGravity(new Vector2(GRAVEDADX, GRAVEDADY));
		Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(estrellita);
		b.setLinearVelocity(0, 0);
		b.setAngularVelocity(0);
		b.setAngularDamping(0);
		// All motion is stopped first, then the body is teleported to the start saved in physics
		// units; the connector moves the sprite to match.
		b.setTransform(inicioBodyX, inicioBodyY, 0);
		estrellaMadre.setVisible(true);
		estrellita.setVisible(true);
		estrellas.setVisible(false);
		// estres goes back to its level position, so it can be collected again.
		estres.setPosition(estres.getInitialX(), estres.getInitialY());
		estres.setVisible(true);
		// The win burst exists only after a win; its spawning is switched off but the system stays
		// attached.
		if (particulasFinSystem != null) {
			particulasFinSystem.setParticlesSpawnEnabled(false);
		}

		// Clouds are not destroyed: body and sprite are parked outside the level and then dropped
		// from the list.
		for (Sprite nube : listaNubes) {
			mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(nube)
					.setTransform(new Vector2(GAME_WIDTH + 5, GAME_HEIGHT + 5), 0);
			nube.setPosition(GAME_WIDTH + 5, GAME_HEIGHT + 5);
		}
		listaNubes.clear();
		// Closes the pop-up, the only place restart is chosen from.
		mPopUpMenuScene.back();
		popupDisplayed = false;
	}

	/** Colision con la estrella MADRE o con los enemigos */
	private void colisiones(final Contact contacto) {

		// Runs only while no outcome is set, so contacts after a win or loss change nothing.
		if (!finJuegoInvalido && !finJuegoValido) {

			// The win test uses sprite overlap rather than the contact's fixtures, so any contact
			// of estrellita while it overlaps estrellaMadre counts.
			if (estrellita.collidesWith(estrellaMadre)) {
				Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(estrellita);
				b.setLinearVelocity(0, 0);
				b.setAngularVelocity(0);
				b.setAngularDamping(0);
				// Stopped and moved outside the level; restartJuego brings it back.
				b.setTransform(GAME_WIDTH, GAME_HEIGHT, 0);
				estrellaMadre.setVisible(false);
				estrellita.setVisible(false);
				estrellas.setVisible(true);

				// Centers the shared emitter on estrellaMadre for the burst.
				particulasEmitter.setCenter(estrellaMadre.getX() + estrellaMadre.getWidth() / 2 - 8,
						estrellaMadre.getY() + estrellaMadre.getHeightScaled() / 2);

				// EFECTO PARTICULAS EXPLOSION
				particulasFinSystem = new ParticleSystem(particulasEmitter, 200.0f, 20.0f, 200,
						particulasTextureRegion);

				// Slower, longer burst than the touch trail: speeds up to 50, particles scaling to
				// 2 and fading over 4 seconds, expiring after 2 to 4 seconds, at most 200 alive.
				particulasFinSystem.addParticleInitializer(new VelocityInitializer(-50, 50, -50, 50));
				particulasFinSystem.addParticleInitializer(new ColorInitializer(1, 1, 1));
				particulasFinSystem.addParticleInitializer(new AlphaInitializer(1));
				particulasFinSystem.addParticleInitializer(new RotationInitializer(0, 360));
				particulasFinSystem.addParticleModifier(new ScaleModifier(0, 2, 0, 4));
				particulasFinSystem.addParticleModifier(new org.anddev.andengine.entity.particle.modifier.RotationModifier(0,
						360, 0, 4));
				particulasFinSystem.addParticleModifier(new AlphaModifier(1, 0, 0, 4));
				particulasFinSystem.addParticleModifier(new ExpireModifier(2, 4));

				particulasFinSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particulasFinSystem.setParticlesSpawnEnabled(true);
				mEngine.getScene().attachChild(particulasFinSystem);
				// From here touch, tilt and further collisions are ignored until restart, and a
				// touch-down moves on.
				finJuegoValido = true;

				// Progress is saved on every win; the estres flag only when estres was collected,
				// which the onUpdate handler marks by hiding it.
				setNivel(mundo, nivel);
				if (!estres.isVisible()) {
					setEstres(mundo, nivel);
				}
				if (Menu.sonidoActivo) {
					mSoundWin.play();
				}
			}

			// Loss test: the contact involves one of the enemy bodies. Floors and walls are not in
			// these lists, so touching them never ends the round.
			for (Sprite s : listaMarcianos) {
				if ((contacto.getFixtureA().getBody() == mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s))
						|| (contacto.getFixtureB().getBody() == mPhysicsWorld.getPhysicsConnectorManager()
								.findBodyByShape(s))) {
					tocadoFin();
				}
			}
			for (Sprite s : listaOvnisX) {
				if ((contacto.getFixtureA().getBody() == mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s))
						|| (contacto.getFixtureB().getBody() == mPhysicsWorld.getPhysicsConnectorManager()
								.findBodyByShape(s))) {
					tocadoFin();
				}
			}
			for (Sprite s : listaOvnisY) {
				if ((contacto.getFixtureA().getBody() == mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s))
						|| (contacto.getFixtureB().getBody() == mPhysicsWorld.getPhysicsConnectorManager()
								.findBodyByShape(s))) {
					tocadoFin();
				}
			}
		}
	}

	/**
	 * Marks a loss and stops estrellita: gravity is zeroed and its linear velocity cleared, and
	 * because onAccelerometerChanged is now gated, gravity stays zero until restartJuego. The
	 * 5-frame strip plays once at 60 ms per frame, about 300 ms, and does not loop.
	 */
	private void tocadoFin() {
		finJuegoInvalido = true;
		mPhysicsWorld.setGravity(new Vector2(0, 0));
		mPhysicsWorld.clearForces();
		Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(estrellita);
		b.setLinearVelocity(0, 0);
		estrellita.animate(60, false);
		if (Menu.sonidoActivo) {
			mSoundBad.play();
		}
	}

	/**
	 * Writes a true flag under the level key; calling it again for the same level rewrites the
	 * same key.
	 */
	public final void setNivel(final int mundo, final int nivel) {
		final SharedPreferences mGameSettings = getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE);
		final Editor editor = mGameSettings.edit();
		String ruta = "";
		// Key is the world number plus a two-digit level. For example, world 1 level 7 gives
		// "Nivel107" and level 12 gives "Nivel112". Preference files are private to the app, and
		// commit() writes synchronously.
		if (nivel < 10) {
			ruta = mundo + "0" + nivel;
		} else {
			ruta = mundo + "" + nivel;
		}
		editor.putBoolean(GAME_PREFERENCES_LEVEL + ruta, true);
		editor.commit();
	}

	/**
	 * Same key scheme as setNivel with the Estrellitas prefix: world 2 level 3 gives
	 * "Estrellitas203" and level 15 gives "Estrellitas215".
	 */
	public final void setEstres(final int mundo, final int nivel) {
		final SharedPreferences mGameSettings = getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE);
		final Editor editor = mGameSettings.edit();
		String ruta = "";
		if (nivel < 10) {
			ruta = mundo + "0" + nivel;
		} else {
			ruta = mundo + "" + nivel;
		}
		editor.putBoolean(GAME_PREFERENCES_ESTRELLITAS + ruta, true);
		editor.commit();
	}

}
