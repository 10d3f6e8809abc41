/*
 * Runs one playable level: it reads the level and world numbers from the launching intent, builds
 * sprites and Box2D bodies from the chosen Level, and moves the dynamic body estrellita under
 * gravity taken from the accelerometer. Dragging a finger spawns particles and, every few move
 * events, a kinematic cloud body tilted along the drag. Box2D contacts that involve estrellita go
 * to colisiones, which ends the round as won (estrellaMadre reached, progress saved to shared
 * preferences) or lost (an enemy body touched). The flags finJuegoValido and finJuegoInvalido gate
 * touch, accelerometer and collision handling, and restartJuego clears them and puts the level
 * back. The base activity calls onLoadEngine, onLoadResources and onLoadScene in that order, and
 * onLoadScene relies on the camera and texture regions the first two create.
 */
package my.game.andengine.activitys;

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

import javax.microedition.khronos.opengles.GL10;

import my.game.andengine.levelsM2.Level;
import my.game.andengine.levelsM2.MetodosComunes2;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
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
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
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
 * Registers itself as the scene touch listener, the accelerometer listener and the click listener
 * of both menu scenes, so all player input arrives through the methods of this class.
 */
public class Game2 extends BaseGameActivity implements IAccelerometerListener,
		Scene.IOnSceneTouchListener, MenuScene.IOnMenuItemClickListener {
	// ===========================================================
	// Constants
	// ===========================================================
	private static final int CAMERA_WIDTH = 800;
	/**
	 * The visible area is 800 by 480. The level map is GAME_WIDTH by GAME_HEIGHT, and the camera
	 * chases estrellita inside those bounds.
	 */
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * The preference file name and the two key prefixes used by setNivel and setEstres; each
	 * prefix is followed by the world and a two-digit level, e.g. "Nivel" + "207".
	 */
	public static final String GAME_PREFERENCES = "GameStar";
	public static final String GAME_PREFERENCES_LEVEL = "Nivel";
	public static final String GAME_PREFERENCES_ESTRELLITAS = "Estrellitas";

	// ===========================================================
	// Fields
	// ===========================================================
	
	private int GAME_WIDTH = 0;
	/**
	 * GAME_WIDTH and GAME_HEIGHT stay 0 until init copies them from the Level, so any code that
	 * runs before onLoadScene sees zeros.
	 */
	private int GAME_HEIGHT = 0;
	private float GRAVEDADX = 0;
	/**
	 * Starting gravity (0, 1), used when the world is created and again by restartJuego. While a
	 * round is live, onAccelerometerChanged replaces it.
	 */
	private float GRAVEDADY = 1;
	/**
	 * Added to the density, restitution and friction of estrellita's fixture, so a larger value
	 * makes the body heavier, bouncier and rougher all at once.
	 */
	private float dificultad;
	
	private int nivel = 0;
	private int mundo = 0;
	/**
	 * Counts move events since the last ACTION_DOWN or the last cloud; a cloud is placed once it
	 * passes 2.
	 */
	private int numeroNubes;
	/**
	 * touchX/touchY hold the previous move point, used to angle each new cloud.
	 * inicioBodyX/inicioBodyY hold estrellita's starting body position in physics-world units,
	 * which restartJuego passes back to setTransform.
	 */
	private float touchX,touchY,inicioBodyX,inicioBodyY;
	/**
	 * Level coordinates in pixels, copied from the Level in init: the start of estrellita, the
	 * goal estrellaMadre and the collectable estres.
	 */
	private float inicioX,inicioY,finX,finY,estresX,estresY;
	
	AutoParallaxBackground background;

	BoundCamera camara;

	PhysicsWorld mPhysicsWorld;
	
	BitmapTextureAtlas fondoTexture;
	TextureRegion fondo1TextureRegion,fondo2TextureRegion,fondo3TextureRegion;
	
	BitmapTextureAtlas lunaTexture;
	TextureRegion lunaTextureRegion;
	
	BitmapTextureAtlas paisajeTexture;
	TextureRegion paisajeTextureRegion;
	
	BitmapTextureAtlas estrellitaTexture;
	TiledTextureRegion estrellitaTiledTextureRegion;
	TiledTextureRegion estrellitaTiled;
	AnimatedSprite estrellita;
	
	BitmapTextureAtlas estrellaMadreTexture;
	TextureRegion estrellaMadreTextureRegion;
	Sprite estrellaMadre;
	
	BitmapTextureAtlas estrellasTexture;
	TextureRegion estrellasTextureRegion;
	Sprite estrellas;
	
	BitmapTextureAtlas nubitaTexture;
	TextureRegion nubitaTextureRegion;
	
	/**
	 * Every cloud created in the current round. restartJuego moves each one past the map edges and
	 * then empties the list.
	 */
	ArrayList<Sprite> listaNubes;
	
	BitmapTextureAtlas particulasTexture;
	TextureRegion particulasTextureRegion;
	PointParticleEmitter particulasEmitter;
	ParticleSystem particulasSystem;
	/**
	 * Built only on a win in colisiones, so it stays null until the first win; restartJuego checks
	 * for null before stopping it.
	 */
	ParticleSystem particulasFinSystem;
	
	
	BitmapTextureAtlas menurestartTexture;
	TextureRegion menurestartTextureRegion;
	BitmapTextureAtlas menusalirTexture;
	TextureRegion menusalirTextureRegion;
	
	MenuScene mPopUpMenuScene;
	/**
	 * A menu scene with no items. It is set as the child scene on each touch-down and removed with
	 * back() on touch-up.
	 */
	MenuScene menuPausa;
	
	/**
	 * Set when a cloud receives ACTION_DOWN. While it is true, move events do not create clouds;
	 * ACTION_UP on the scene clears it.
	 */
	private boolean nubeTocada = false;
	/**
	 * Mirrors whether mPopUpMenuScene is currently the child scene, so the menu key can toggle it.
	 */
	private boolean popupDisplayed = false;
	/**
	 * Round outcome: valid means won and invalid means lost. At most one is set per round, and
	 * both are cleared by restartJuego.
	 */
	private boolean finJuegoValido = false;
	private boolean finJuegoInvalido = false;
	
	BitmapTextureAtlas suelosTexture;
	TextureRegion suelosTextureRegion;
	ArrayList<Sprite> listaSuelos;
	
	BitmapTextureAtlas marcianosTexture;
	TextureRegion marcianosTextureRegion;
	ArrayList<Sprite> listaMarcianos;
	
	BitmapTextureAtlas ovnisTexture;
	TextureRegion ovnisTextureRegion;
	ArrayList<Sprite> listaOvnisX;
	ArrayList<Sprite> listaOvnisY;
	
	BitmapTextureAtlas estresTexture;
	TextureRegion estresTextureRegion;
	Sprite estres;
	
	BitmapTextureAtlas barraTexture;
	TextureRegion barraTextureRegion;
	ArrayList<Sprite> listaBarrasX;
	ArrayList<Sprite> listaBarrasY;
	
	BitmapTextureAtlas saltaTexture;
	TextureRegion saltaTextureRegion;
	ArrayList<Sprite> listaSaltas;
	
	/**
	 * Map edges, each a 2-pixel rectangle backed by a static box body, which keep estrellita
	 * inside GAME_WIDTH by GAME_HEIGHT.
	 */
	Shape ground;
	Shape roof;
	Shape left;
	Shape right;

	/**
	 * Created in onLoadResources and played only when Menu.sonidoActivo is true.
	 */
	Sound mSoundBad = null;
	Sound mSoundWin = null;
	Sound mSoundDing = null;

	Font mFont;
	/**
	 * Item IDs given to the popup's sprite menu items and matched in onMenuItemClicked.
	 */
	protected static final int MENU_QUIT = 0;
	protected static final int MENU_RESTART = 1;
	BitmapTextureAtlas mFontTexture;

	/**
	 * Needs the texture regions from onLoadResources, because every sprite built here uses them,
	 * so it is called from onLoadScene. The launching intent must carry a Bundle of extras with
	 * "level" and "mundo".
	 */
	private void init() {
		Bundle extras = getIntent().getExtras();
		nivel = extras.getInt("level");
		mundo = extras.getInt("mundo");
		// traemos el nivel desde el codigo generico
		Level l = MetodosComunes2.elegirNivel(nivel);
		// Copies the level's scalar settings into fields so that the scene setup, the update
		// handler and restartJuego can read them without keeping the Level.
		dificultad = l.dificultad;
		GAME_WIDTH = l.GAME_WIDTH;
		GAME_HEIGHT = l.GAME_HEIGHT;
		estresX = l.estresX;
		estresY = l.estresY;
		inicioX = l.inicioX;
		inicioY = l.inicioY;
		finX = l.finX;
		finY = l.finY;

		// Each list becomes one sprite per Level vector. An empty vector list just leaves that
		// kind of object out of the level.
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
		listaBarrasX = new ArrayList<Sprite>();
		for (Vector2 v : l.listaBarrasX) {
			// Subtracting 87.5 and 4, half of 175 by 8, turns the level point into the bar's
			// top-left corner, so the level point acts as the bar's centre. Rotating bars spin
			// about that point.
			listaBarrasX.add(new Sprite(v.x - 87.5f, v.y - 4, barraTextureRegion));
		}
		listaBarrasY = new ArrayList<Sprite>();
		for (Vector2 v : l.listaBarrasY) {
			listaBarrasY.add(new Sprite(v.x - 87.5f, v.y - 4, barraTextureRegion));
		}
		listaSaltas = new ArrayList<Sprite>();
		for (Vector2 v : l.listaSaltas) {
			listaSaltas.add(new Sprite(v.x, v.y, saltaTextureRegion));
		}
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public Engine onLoadEngine() {
		
		// The camera starts with the view size. It is bounded and set to chase estrellita later,
		// in onLoadScene.
		camara = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// GAME_HEIGHT is still 0 here because init has not yet run, so the centre starts at (400,
		// -240) until the chase set in onLoadScene moves the camera.
		camara.setCenter(CAMERA_WIDTH / 2, GAME_HEIGHT - CAMERA_HEIGHT / 2);
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), camara).setNeedsSound(true));
	}

	/**
	 * Creates one atlas per image, fills it from assets, and loads each atlas into the texture
	 * manager. A region whose atlas is never loaded would not draw.
	 */
	@Override
	public void onLoadResources() {

		// Set up the texture atlas that will hold our image
		fondoTexture = new BitmapTextureAtlas(4096, 512,
				TextureOptions.BILINEAR);
		lunaTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		paisajeTexture = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR);
		estrellitaTexture = new BitmapTextureAtlas(256, 64,
				TextureOptions.BILINEAR);
		estrellaMadreTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		estrellasTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		nubitaTexture = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);
		particulasTexture = new BitmapTextureAtlas(16, 16,
				TextureOptions.BILINEAR);
		menurestartTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		menusalirTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		suelosTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR);
		marcianosTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR);
		ovnisTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR);
		estresTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR);
		barraTexture = new BitmapTextureAtlas(256, 8,
				TextureOptions.BILINEAR);
		saltaTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR);

		// Load bitmap in Texture Atlas
		fondo1TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(fondoTexture, this, "img/fondos/autoback21.png", 0, 0);
		// The three background layers sit side by side at x 0, 800 and 1600 in the 4096-wide
		// atlas, so each may be up to 800 pixels wide without overlapping.
		fondo2TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(fondoTexture, this, "img/fondos/autoback22.png",
						800, 0);
		fondo3TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(fondoTexture, this, "img/fondos/autoback23.png",
						1600, 0);
		lunaTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(lunaTexture, this, "img/fondos/sol.png",
						0, 0);
		paisajeTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(paisajeTexture, this, "img/fondos/paisaje2.png",
						0, 0);
		
		// Five columns by one row give estrellita five frames. Frame 0 is the resting look that
		// restartJuego restores, and tocadoFin plays through all five once.
		estrellitaTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(estrellitaTexture, this, "img/sprites/estrellita.png",
						0, 0, 5, 1);
		estrellaMadreTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(estrellaMadreTexture, this,"img/sprites/estrellamadre.png", 0, 0);
		estrellasTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(estrellasTexture, this,"img/sprites/estrellas.png", 0, 0);
		nubitaTextureRegion  = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(nubitaTexture, this, "img/sprites/nubita.png", 0, 0);
		particulasTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(particulasTexture, this, "img/sprites/estrella.png", 0, 0);
		menurestartTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menurestartTexture, this, "img/sprites/menurestart.png", 0, 0);
		menusalirTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menusalirTexture, this, "img/sprites/menusalir.png", 0, 0);
		suelosTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(suelosTexture, this, "img/sprites/nubesuelo2.png", 0, 0);
		marcianosTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(marcianosTexture, this, "img/sprites/marciano2.png", 0, 0);
		ovnisTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(ovnisTexture, this, "img/sprites/ovni2.png", 0, 0);
		estresTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(estresTexture, this, "img/sprites/estres.png", 0, 0);
		barraTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(barraTexture, this, "img/sprites/barra.png", 0, 0);
		saltaTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(saltaTexture, this, "img/sprites/salta.png", 0, 0);
		

		// Load texture in TextureManager
		this.mEngine.getTextureManager().loadTexture(fondoTexture);
		// Loading order does not matter here, but all of these must be loaded before the scene
		// first draws.
		this.mEngine.getTextureManager().loadTexture(lunaTexture);
		this.mEngine.getTextureManager().loadTexture(paisajeTexture);
		this.mEngine.getTextureManager().loadTexture(estrellitaTexture);
		this.mEngine.getTextureManager().loadTexture(estrellaMadreTexture);
		this.mEngine.getTextureManager().loadTexture(estrellasTexture);
		this.mEngine.getTextureManager().loadTexture(nubitaTexture);
		this.mEngine.getTextureManager().loadTexture(particulasTexture);
		this.mEngine.getTextureManager().loadTexture(menurestartTexture);
		this.mEngine.getTextureManager().loadTexture(menusalirTexture);
		this.mEngine.getTextureManager().loadTexture(suelosTexture);
		this.mEngine.getTextureManager().loadTexture(marcianosTexture);
		this.mEngine.getTextureManager().loadTexture(ovnisTexture);
		this.mEngine.getTextureManager().loadTexture(estresTexture);
		this.mEngine.getTextureManager().loadTexture(barraTexture);
		this.mEngine.getTextureManager().loadTexture(saltaTexture);
	
		// The font atlas uses premultiplied alpha, and the font renders bold sans-serif white text
		// at size 18 with antialiasing on.
		mFontTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont = new Font(mFontTexture, Typeface.create(Typeface.SANS_SERIF,
				Typeface.BOLD), 18, true, Color.WHITE);

		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getFontManager().loadFont(mFont);

		// Any exception from these three calls is caught and ignored.
		try {
			this.mSoundBad = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), getApplicationContext(),
					"ogg/explode.ogg");
			this.mSoundWin = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), getApplicationContext(),
					"ogg/win.ogg");
			this.mSoundDing = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), getApplicationContext(),
					"ogg/ding.ogg");

		} catch (final Exception e) {
		}

	}

	/**
	 * Order matters here. The menus need camara from onLoadEngine, listaNubes must exist before
	 * any touch, and init must run before sprites, bodies and walls use the level sizes and lists.
	 */
	@Override
	public Scene onLoadScene() {

		Scene mScene = new Scene();
		/* Makes the Scene propagate touches to listeners. */
		mScene.setOnSceneTouchListenerBindingEnabled(true);
		mScene.setOnSceneTouchListener(this);
		// Builds the restart/quit popup and the empty menuPausa now, so the touch and key handlers
		// can attach them as child scenes at any time.
		createPopUpMenuScene();
		createPopUpMenuPause();
		
		listaNubes = new ArrayList<Sprite>();
		
		// cargamos el nivel y los objetos asociados
		init();
		// A black background whose parallax value grows by 10 per second. Layers with factor 0
		// stay still, and the third layer, at -0.4, drifts 4 units per second.
		background = new AutoParallaxBackground(0, 0, 0, 10);
		
		Sprite autoback1,autoback2,autoback3;
		autoback1 = new Sprite(0, 0, fondo1TextureRegion);
		autoback2 = new Sprite(0, 0, fondo2TextureRegion);
		autoback3 = new Sprite(0, 0, fondo3TextureRegion);
		
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, autoback1));
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, autoback2));
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-0.4f, autoback3));
		
		mScene.setBackground(background);
		
		Sprite luna;
		Sprite paisaje;
			
		luna = new Sprite(10, 10, lunaTextureRegion);
		paisaje = new Sprite(0, 0, paisajeTextureRegion);
		
		mScene.attachChild(luna);
		mScene.attachChild(paisaje);
		
		estrellita = new AnimatedSprite(inicioX,inicioY,estrellitaTiledTextureRegion);
		mScene.attachChild(estrellita);
		
		estrellaMadre = new Sprite(finX, finY, estrellaMadreTextureRegion);
		mScene.attachChild(estrellaMadre);
		
		// Placed on estrellaMadre and hidden. colisiones shows it in place of estrellaMadre on a
		// win, and restartJuego hides it again.
		estrellas = new Sprite(estrellaMadre.getX(),estrellaMadre.getY(),
				estrellasTextureRegion);
		mScene.attachChild(estrellas);
		estrellas.setVisible(false);
		
		// Spins a full turn every 4 seconds, looping forever. The update handler collects it when
		// estrellita's sprite overlaps it.
		estres = new Sprite(estresX, estresY, estresTextureRegion);
		RotationModifier rotationEs = new RotationModifier(4, 0, 360);
		SequenceEntityModifier seqEs = new SequenceEntityModifier(rotationEs);
		LoopEntityModifier loopEs = new LoopEntityModifier(seqEs);
		estres.registerEntityModifier(new SequenceEntityModifier(loopEs));
		mScene.attachChild(estres);
		
		// Touch trail: 50 particles per second, at most 50 alive, each flying up to 150 px/s in
		// any direction and fading and growing over 1 second. Particles expire after 0.5 to 1
		// second.
		particulasEmitter = new PointParticleEmitter(0, 0);
		particulasSystem = new ParticleSystem(
				particulasEmitter, 50, 50, 50, particulasTextureRegion);
		
		particulasSystem.addParticleInitializer(new VelocityInitializer(-150, 150,
				-150, 150));
		particulasSystem.addParticleInitializer(new ColorInitializer(1, 1, 1));
		particulasSystem.addParticleInitializer(new AlphaInitializer(1));
		particulasSystem.addParticleInitializer(new RotationInitializer(0.0f,
				360.0f));
		particulasSystem
				.addParticleModifier(new ScaleModifier(0.0f, 2.0f, 0, 1));
		particulasSystem
				.addParticleModifier(new org.anddev.andengine.entity.particle.modifier.RotationModifier(
						0, 360, 0, 1));
		particulasSystem.addParticleModifier(new AlphaModifier(1, 0, 0, 1));
		particulasSystem.addParticleModifier(new ExpireModifier(0.5f, 1));
		// Additive blending (GL_ONE destination) makes overlapping particles brighten rather than
		// cover each other.
		particulasSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		// Spawning starts off and is switched on only by touch-down and move events on the scene
		// or a cloud.
		particulasSystem.setParticlesSpawnEnabled(false);
		mScene.attachChild(particulasSystem);
			
		// Create new physics world with gravity force
		mPhysicsWorld = new PhysicsWorld(new Vector2(GRAVEDADX, GRAVEDADY), false);
		// PhysicsFactory takes density, elasticity and friction in that order, so walls get
		// density 0, restitution 0.5 and friction 0.5.
		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f,
				0.5f);

		
		// Each edge rectangle is 2 pixels thick and lies inside the map, along the bottom, top,
		// left and right borders.
		ground = new Rectangle(0, GAME_HEIGHT-2, GAME_WIDTH, 2);
		
		
		roof = new Rectangle(0, 0, GAME_WIDTH, 2);
		left = new Rectangle(0, 0, 2, GAME_HEIGHT);
		right = new Rectangle(GAME_WIDTH-2, 0, 2, GAME_HEIGHT);

		PhysicsFactory.createBoxBody(mPhysicsWorld, ground,
				BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyType.StaticBody,
				wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyType.StaticBody,
				wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyType.StaticBody,
				wallFixtureDef);

		// With dificultad 0.1, for example, the fixture gets density 0.9, restitution 0.3 and
		// friction 0.6.
		FixtureDef estrellitaFixture = PhysicsFactory.createFixtureDef(
				0.8f + dificultad, 0.2f + dificultad, 0.5f+dificultad);

		// The two true flags make the connector copy both the body's position and its rotation
		// onto estrellita each step.
		mPhysicsWorld.getPhysicsConnectorManager().add(
				new PhysicsConnector(estrellita, PhysicsFactory.createCircleBody(
						mPhysicsWorld, estrellita, BodyType.DynamicBody,
						estrellitaFixture), true, true)
				);
		// Read immediately after the body is created, so it is estrellita's starting point in
		// physics units, not pixels.
		inicioBodyX = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(estrellita).getPosition().x;
		inicioBodyY = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(estrellita).getPosition().y;
		
		// The goal is a static circle with the same fixture as estrellita. Touching it is detected
		// in colisiones by sprite overlap.
		mPhysicsWorld.getPhysicsConnectorManager().add(
				new PhysicsConnector(estrellaMadre,
						PhysicsFactory.createCircleBody(mPhysicsWorld, estrellaMadre,
								BodyType.StaticBody, estrellitaFixture), true, true)
		);
		
		// Only beginContact does work. It forwards a contact to colisiones when either fixture's
		// body is estrellita's, so contacts between other bodies are ignored.
		mPhysicsWorld.setContactListener(new ContactListener() {

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {

			}

			@Override
			public void endContact(Contact contact) {

			}

			@Override
			public void beginContact(Contact contact) {
				// solo se tratan los contactos en los que participa la estrellita
				if (contact.getFixtureA().getBody() == mPhysicsWorld.getPhysicsConnectorManager()
						.findBodyByShape(estrellita)
						|| contact.getFixtureB().getBody() == mPhysicsWorld
								.getPhysicsConnectorManager().findBodyByShape(estrellita)) {
					colisiones(contact);
				}
			}
		});
		
		// Set the camera bounds to the map size.
		camara.setBounds(0, GAME_WIDTH, 0, GAME_HEIGHT);
		// With bounds enabled, chasing estrellita keeps the 800x480 view inside the map rectangle
		// set just above.
		camara.setChaseEntity(estrellita);
		camara.setBoundsEnabled(true);

		// Floor pieces get static bodies but no connector, because they never move.
		for (Sprite s:listaSuelos ){
			
			PhysicsFactory.createBoxBody(mPhysicsWorld, s, BodyType.StaticBody, wallFixtureDef);
			mScene.attachChild(s);
		}
		
		// Martians are kinematic circles. Gravity does not affect them, and they move only at the
		// velocity set here, which the update handler flips.
		for (Sprite s:listaMarcianos ){
			
			mPhysicsWorld.getPhysicsConnectorManager().add(
					new PhysicsConnector(s,
							PhysicsFactory.createCircleBody(mPhysicsWorld, s,
									BodyType.KinematicBody, wallFixtureDef))
			);
			RotationModifier rotation1 = new RotationModifier(4, 0, 360);
			SequenceEntityModifier seq= new SequenceEntityModifier(rotation1);
			LoopEntityModifier loop = new LoopEntityModifier(seq);
			s.registerEntityModifier(new SequenceEntityModifier(loop));
			
			mScene.attachChild(s);
			Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
			// Starts each martian moving along x at 40 units per second. The update handler
			// reverses it once the sprite drifts more than 150 pixels from its start.
			b.setLinearVelocity(new Vector2(40, 0));
		}
		
		// UFOs in listaOvnisX rock between -34 and 34 degrees every 2 seconds and move diagonally
		// inside a box of ±125 by ±75 pixels around their start.
		for (Sprite s:listaOvnisX){
			
			mPhysicsWorld.getPhysicsConnectorManager().add(
					new PhysicsConnector(s,
							PhysicsFactory.createCircleBody(mPhysicsWorld, s,
									BodyType.KinematicBody, wallFixtureDef))
			);
			RotationModifier rotation1 = new RotationModifier(2, -34, 34);
			RotationModifier rotation2 = new RotationModifier(2, 34, -34);
			SequenceEntityModifier seq= new SequenceEntityModifier(rotation1,rotation2);
			LoopEntityModifier loop = new LoopEntityModifier(seq);
			s.registerEntityModifier(new SequenceEntityModifier(loop));
			
			mScene.attachChild(s);
			Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
			// Both components are set, so the path is a diagonal that bounces off the sides of
			// that box.
			b.setLinearVelocity(new Vector2(100, 70));
		}
		
		// Same as listaOvnisX, but with a faster 1.5-second rock and a tall box of ±50 by ±125
		// pixels.
		for (Sprite s:listaOvnisY){
			
			mPhysicsWorld.getPhysicsConnectorManager().add(
					new PhysicsConnector(s,
							PhysicsFactory.createCircleBody(mPhysicsWorld, s,
									BodyType.KinematicBody, wallFixtureDef))
			);
			RotationModifier rotation1 = new RotationModifier(1.5f, -34, 34);
			RotationModifier rotation2 = new RotationModifier(1.5f, 34, -34);
			SequenceEntityModifier seq= new SequenceEntityModifier(rotation1,rotation2);
			LoopEntityModifier loop = new LoopEntityModifier(seq);
			s.registerEntityModifier(new SequenceEntityModifier(loop));
			
			mScene.attachChild(s);
			Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
			b.setLinearVelocity(new Vector2(60, 110));
		}
		
		// Bars are kinematic boxes with no linear motion. The two lists spin at 4 rad/s in
		// opposite directions.
		for (Sprite s:listaBarrasX){
			
			mPhysicsWorld.getPhysicsConnectorManager().add(
					new PhysicsConnector(s,
							PhysicsFactory.createBoxBody(mPhysicsWorld, s,
									BodyType.KinematicBody, wallFixtureDef))
			);
			mScene.attachChild(s);
			mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s).setAngularVelocity(4f);
		}
		for (Sprite s:listaBarrasY){
			
			mPhysicsWorld.getPhysicsConnectorManager().add(
					new PhysicsConnector(s,
							PhysicsFactory.createBoxBody(mPhysicsWorld, s,
									BodyType.KinematicBody, wallFixtureDef))
			);
			mScene.attachChild(s);
			mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s).setAngularVelocity(-4f);
		}
		// Bouncers use restitution 1.5. Box2D mixes restitution by taking the larger of the two
		// fixtures' values, so estrellita leaves them faster than it arrived.
		for (Sprite s:listaSaltas){
			mPhysicsWorld.getPhysicsConnectorManager().add(
					new PhysicsConnector(s,
							PhysicsFactory.createBoxBody(mPhysicsWorld, s,
									BodyType.KinematicBody, PhysicsFactory.createFixtureDef(1.5f, 1.5f, 1.5f)))
			);
			mScene.attachChild(s);
		}
		
		// Turns on accelerometer callbacks, which replace gravity from now on while a round is
		// live.
		this.enableAccelerometerSensor(this);
		mScene.registerUpdateHandler(mPhysicsWorld);
		// Runs every frame after the physics world, registered just before. It collects estres and
		// keeps the moving enemies inside their ranges.
		mScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				// Uses sprite overlap, not Box2D contacts. Moving estres past the map's
				// bottom-right corner keeps it from matching again, and its hidden state is what
				// colisiones reads on a win to record the collection.
				if (estrellita.collidesWith(estres)) {
					estres.setVisible(false);
					estres.setPosition(GAME_WIDTH + 5, GAME_HEIGHT + 5);
					if (Menu.sonidoActivo) {
						mSoundDing.play();
					}
					
				}
				for (Sprite s:listaMarcianos){
					// Flipping the velocity whenever the sprite is outside ±150 pixels of
					// getInitialX makes it bounce inside a 300-pixel span. The y component is
					// forced to 0.
					if(s.getX()>s.getInitialX()+150 || s.getX()<s.getInitialX()-150){
						Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
						b.setLinearVelocity(new Vector2(-b.getLinearVelocity().x,0));
					}
				}
				// The y and x ranges are checked separately, so a UFO that reaches a corner
				// reverses both components in the same frame.
				for (Sprite s:listaOvnisX){
					if(s.getY()>s.getInitialY()+75||s.getY()<s.getInitialY()-75){
						Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
						b.setLinearVelocity(new Vector2(b.getLinearVelocity().x,-b.getLinearVelocity().y));
					}
					if(s.getX()>s.getInitialX()+125 || s.getX()<s.getInitialX()-125){
						Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
						b.setLinearVelocity(new Vector2(-b.getLinearVelocity().x,b.getLinearVelocity().y));
					}
				}
				for (Sprite s:listaOvnisY){
					if(s.getY()>s.getInitialY()+125||s.getY()<s.getInitialY()-125){
						Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
						b.setLinearVelocity(new Vector2(b.getLinearVelocity().x,-b.getLinearVelocity().y));
					}
					if(s.getX()>s.getInitialX()+50 || s.getX()<s.getInitialX()-50){
						Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
						b.setLinearVelocity(new Vector2(-b.getLinearVelocity().x,b.getLinearVelocity().y));
					}
				}	
			}
		});
		// The edge rectangles are attached after the scene objects, so they draw on top of them.
		mScene.attachChild(ground);
		mScene.attachChild(roof);
		mScene.attachChild(left);
		mScene.attachChild(right);

		// etiqueta con el mundo y el nivel
		final Text txtMundo = new Text(0, 0, mFont, getResources().getString(R.string.gamemundo) + " " + mundo
				+ " - " + getResources().getString(R.string.gamenivel) + " " + nivel);
		// Right-aligned with an 8-pixel margin against the camera width. It is attached to the
		// scene, so it sits at these map coordinates rather than following the camera.
		txtMundo.setPosition(CAMERA_WIDTH - txtMundo.getWidth() - 8, 2);
		mScene.attachChild(txtMundo);

		

		return mScene;
	}


	@Override
	public void onLoadComplete() {
		

	}

	/**
	 * Returns true for every event, so the scene always treats the touch as handled, whatever the
	 * round state.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent evento) {

		// While the level is being played, touches draw clouds and particles. After a win a
		// touch-down moves on to the next level; after a loss any touch opens the restart/quit menu.
		if (!finJuegoValido && !finJuegoInvalido) {
			switch (evento.getAction()) {
			case TouchEvent.ACTION_DOWN:
				particulasSystem.setParticlesSpawnEnabled(true);
				particulasEmitter.setCenter(evento.getX(), evento.getY());
				// Each stroke counts its own moves, so its first cloud takes its angle from it.
				numeroNubes = 0;
				// The flags are: not modal for drawing, modal for updates and touches. menuPausa
				// stays attached until ACTION_UP calls back().
				mEngine.getScene().setChildScene(menuPausa, false, true, true);
				break;
			case TouchEvent.ACTION_MOVE:
				particulasSystem.setParticlesSpawnEnabled(true);
				particulasEmitter.setCenter(evento.getX(), evento.getY());
				
				if (!nubeTocada) {
					// A cloud is created only when the counter is above 2. crearNubita resets it
					// to 0 and the increment below makes it 1, so after the first cloud a new one
					// appears on every third move event. ACTION_DOWN resets the count for each
					// stroke.
					if (numeroNubes > 2) {
						crearNubita(evento.getX(), evento.getY());
					}
				}
				touchX = evento.getX();
				touchY = evento.getY();
				numeroNubes++;			
				break;
			case TouchEvent.ACTION_UP:
				particulasSystem.setParticlesSpawnEnabled(false);
				menuPausa.back();
				nubeTocada = false;
				break;
			}
		} else if (finJuegoValido && evento.getAction() == TouchEvent.ACTION_DOWN) {

			// Levels below 24 chain to the next one in the same world. For example, winning level
			// 23 starts level 24, and winning level 24 opens the end-of-world activity instead.
			if (nivel < 24) {
				Intent i = new Intent(this, Game2.class);
				i.putExtra("level", nivel + 1);
				i.putExtra("mundo", mundo);
				startActivity(i);
				finish();
			} else {

				// Only the class of the returned activity is used, to build the intent. The
				// instance itself is not started.
				BaseGameActivity bga = MetodosComunes2.getFinMundo(mundo);
				Intent i = new Intent(this, bga.getClass());
				startActivity(i);
				finish();
			}
		} else if (finJuegoInvalido) {
			// After a loss, any touch action, not only touch-down, opens the restart/quit popup.
			mEngine.getScene().setChildScene(mPopUpMenuScene, false, true, true);
			popupDisplayed = true;
		}

		return (true);
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		boolean res = false;
		if (pKeyCode == KeyEvent.KEYCODE_MENU
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {

			// The menu key toggles the popup, using popupDisplayed to decide whether to show it or
			// call back() on it.
			if (this.popupDisplayed) {
				this.mPopUpMenuScene.back();
				this.popupDisplayed = false;
			} else {
				mEngine.getScene().setChildScene(mPopUpMenuScene, false, true, true);
				this.popupDisplayed = true;
			}
			res = true;
		} else if (pKeyCode == KeyEvent.KEYCODE_BACK
			&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// The back key closes the activity immediately, without showing the popup.
			this.finish();
			res = true;
		} else {
			res = super.onKeyDown(pKeyCode, pEvent);
		}
		return res;
	}



	/**
	 * Quit finishes the activity and restart resets the round. Unknown IDs return false so the
	 * menu can treat the click as unhandled.
	 */
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		case MENU_QUIT:
			this.finish();
			return true;
		case MENU_RESTART:
			this.restartJuego();
			return true;
		default:
			return false;
		}
	}

	/**
	 * Ignored once a round has ended, so the zero gravity set by tocadoFin and the win state are
	 * not overwritten.
	 */
	@Override
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {
		if (!finJuegoValido && !finJuegoInvalido) {
			// floats for acceleration
			final Vector2 gravity = Vector2Pool.obtain(
					pAccelerometerData.getX() / 3,
					pAccelerometerData.getY() / 3);
			// Dividing each axis by 3 softens the tilt. A reading of (0, 9.8), for example,
			// becomes gravity (0, about 3.27). The pooled vector is returned to the pool right
			// after the call.
			this.mPhysicsWorld.setGravity(gravity);
			Vector2Pool.recycle(gravity);
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================
	private void crearNubita(float x, float y) {
		// Each cloud handles its own touches. Touch-down marks nubeTocada so the same drag does
		// not spawn more clouds, and a drag across the cloud moves it away.
		Sprite nubi = new Sprite(x, y, nubitaTextureRegion) {

			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					particulasSystem.setParticlesSpawnEnabled(true);
					nubeTocada = true;
					break;
				// Moves the body first and then the sprite, both past the map's bottom-right
				// corner, which takes the cloud out of play without removing it from the world.
				case TouchEvent.ACTION_MOVE:
					Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(this);
					b.setTransform(new Vector2(GAME_WIDTH + 5, GAME_HEIGHT + 5), 0);
					this.setPosition(GAME_WIDTH + 5, GAME_HEIGHT + 5);
					break;
				case TouchEvent.ACTION_UP:
					
					break;
				}
				return true;
			}
		};
		// The two scale steps pulse the cloud between 1.2 and 0.8 once per second each, looping
		// forever.
		org.anddev.andengine.entity.modifier.ScaleModifier scale1 = new org.anddev.andengine.entity.modifier.ScaleModifier(1, 1.2f, 0.8f);
		org.anddev.andengine.entity.modifier.ScaleModifier scale2 = new org.anddev.andengine.entity.modifier.ScaleModifier(1, 0.8f, 1.2f);
		SequenceEntityModifier seq = new SequenceEntityModifier(scale1, scale2);
		LoopEntityModifier loop = new LoopEntityModifier(seq);
		nubi.registerEntityModifier(new SequenceEntityModifier(loop));
		mEngine.getScene().attachChild(nubi);
		// Without registering as a touch area, onAreaTouched above would never be called.
		mEngine.getScene().registerTouchArea(nubi);
		// touchX/touchY still hold the previous move point, because ACTION_MOVE updates them after
		// this call. From (100,100) to (110,110), for example, atan2(10, 10) gives π/4, a
		// 45-degree tilt.
		float anguloRadianes = (float) Math.atan2(y - touchY, x - touchX);
		// A kinematic box sized from the sprite, so estrellita can rest on or bounce off the cloud
		// while gravity does not pull it down.
		final Body b = PhysicsFactory.createBoxBody(mPhysicsWorld, nubi,
				BodyType.KinematicBody,
				PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.5f));
		mPhysicsWorld.getPhysicsConnectorManager().add(
				new PhysicsConnector(nubi, b));
		// Keeps the body's position and only sets its angle. The connector then rotates the sprite
		// to match.
		b.setTransform(b.getPosition(), anguloRadianes);
		// Resetting here, plus the increment after this call, spaces clouds one per three move
		// events.
		numeroNubes = 0;
		listaNubes.add(nubi);
	}
	
	/**
	 * Uses camara and the menu texture regions, so it must run after onLoadEngine and
	 * onLoadResources.
	 */
	private void createPopUpMenuScene() {
		this.mPopUpMenuScene = new MenuScene(camara);
		final SpriteMenuItem restartMenuItem = new SpriteMenuItem(
				MENU_RESTART, this.menurestartTextureRegion);
		restartMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mPopUpMenuScene.addMenuItem(restartMenuItem);

		final SpriteMenuItem quitMenuItem = new SpriteMenuItem(MENU_QUIT,
				this.menusalirTextureRegion);
		quitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mPopUpMenuScene.addMenuItem(quitMenuItem);

		// buildAnimations comes after both items are added, so the slide animator lays out both of
		// them.
		this.mPopUpMenuScene.setMenuAnimator(new SlideMenuAnimator());
		this.mPopUpMenuScene.buildAnimations();

		// With the background off, the game stays visible behind the menu items.
		this.mPopUpMenuScene.setBackgroundEnabled(false);

		this.mPopUpMenuScene.setOnMenuItemClickListener(this);
	}

	/**
	 * Built the same way as the popup but with no items.
	 */
	private void createPopUpMenuPause() {
		this.menuPausa = new MenuScene(camara);

		this.menuPausa.setMenuAnimator(new SlideMenuAnimator());
		this.menuPausa.buildAnimations();

		this.menuPausa.setBackgroundEnabled(false);

		this.menuPausa.setOnMenuItemClickListener(this);
	}

	
	/**
	 * Puts the round back to its start without rebuilding the scene. It resets the flags, gravity,
	 * estrellita's frame, body and motion, the goal, estres and the clouds, then closes the popup.
	 */
	private void restartJuego() {
		estrellita.setCurrentTileIndex(0);
		finJuegoValido = false;
		finJuegoInvalido = false;
		mPhysicsWorld.setGravity(new Vector2(GRAVEDADX, GRAVEDADY));
		Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(estrellita);
		b.setLinearVelocity(0, 0);
		b.setAngularVelocity(0);
		b.setAngularDamping(0);
		// Uses the starting position captured in physics units right after the body was created.
		b.setTransform(inicioBodyX , inicioBodyY ,0);
		estrellaMadre.setVisible(true);
		estrellita.setVisible(true);
		estrellas.setVisible(false);
		estres.setPosition(estres.getInitialX(), estres.getInitialY());
		estres.setVisible(true);
		if (particulasFinSystem != null) {
			particulasFinSystem.setParticlesSpawnEnabled(false);
		}
		// Cloud bodies and sprites are moved past the map edges before the list is emptied. They
		// stay in the world and scene but are out of play.
		for (Sprite nube : listaNubes) {
			mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(nube).setTransform(
					new Vector2(GAME_WIDTH + 5, GAME_HEIGHT + 5), 0);
			nube.setPosition(GAME_WIDTH + 5, GAME_HEIGHT + 5);
		}
		listaNubes.clear();
		mPopUpMenuScene.back();
		popupDisplayed = false;
		
	}

	/**
	 * Runs inside Box2D's beginContact for every contact that involves estrellita. It does nothing
	 * once the round already has an outcome.
	 */
	private void colisiones(final Contact contacto) {
		if (!finJuegoInvalido && !finJuegoValido) {

			// The win test is sprite overlap with estrellaMadre, checked on any estrellita
			// contact, not a check of which fixture was hit.
			if (estrellita.collidesWith(estrellaMadre)) {
				Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(estrellita);
				b.setLinearVelocity(0, 0);
				b.setAngularVelocity(0);
				b.setAngularDamping(0);
				// Stops estrellita and moves its body far outside the map, so it can trigger no
				// further contacts.
				b.setTransform(GAME_WIDTH,GAME_HEIGHT,0);
				estrellaMadre.setVisible(false);
				estrellita.setVisible(false);
				estrellas.setVisible(true);
				// Centres the burst on estrellaMadre, shifted left by 8, half of the 16-wide
				// particle atlas. The emitter is the one the touch trail also uses.
				particulasEmitter.setCenter(estrellaMadre.getX()
						+ (estrellaMadre.getWidth()/2)-8, estrellaMadre.getY()
						+ (estrellaMadre.getHeightScaled()/2));

				// A larger, slower burst that lives up to 4 seconds. Spawning goes on until
				// restartJuego turns it off.
				particulasFinSystem = new ParticleSystem(particulasEmitter, 200,
						20, 200, particulasTextureRegion);

				particulasFinSystem.addParticleInitializer(new VelocityInitializer(-50, 50,
						-50, 50));
				particulasFinSystem.addParticleInitializer(new ColorInitializer(1, 1,
						1));
				particulasFinSystem.addParticleInitializer(new AlphaInitializer(1));
				particulasFinSystem.addParticleInitializer(new RotationInitializer(0.0f,
						360.0f));
				particulasFinSystem.addParticleModifier(new ScaleModifier(0.0f, 2.0f,
						0, 4));
				particulasFinSystem
						.addParticleModifier(new org.anddev.andengine.entity.particle.modifier.RotationModifier(
								0, 360, 0, 4));
				particulasFinSystem.addParticleModifier(new AlphaModifier(1, 0, 0, 4));
				particulasFinSystem.addParticleModifier(new ExpireModifier(2f, 4));
				particulasFinSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				particulasFinSystem.setParticlesSpawnEnabled(true);
				mEngine.getScene().attachChild(particulasFinSystem);

				// Set before saving and playing the sound, so later contacts and touches already
				// see the round as won.
				finJuegoValido = true;
				setNivel(mundo, nivel);
				// estres is hidden only when the update handler has collected it, so the
				// collection is recorded only in that case.
				if (!estres.isVisible()){
					setEstres(mundo, nivel);
				}
				
				if (Menu.sonidoActivo) {
					mSoundWin.play();
				}
			}
			

			// A contact whose fixtures include any martian or UFO body ends the round as lost.
			for (Sprite s:listaMarcianos){
				if (contacto.getFixtureA().getBody() == mPhysicsWorld
						.getPhysicsConnectorManager().findBodyByShape(s)
						|| contacto.getFixtureB().getBody() == mPhysicsWorld
								.getPhysicsConnectorManager().findBodyByShape(s)) {
	
					tocadoFin();
	
				}
			}
			for (Sprite s:listaOvnisX){
				if (contacto.getFixtureA().getBody() == mPhysicsWorld
						.getPhysicsConnectorManager().findBodyByShape(s)
						|| contacto.getFixtureB().getBody() == mPhysicsWorld
								.getPhysicsConnectorManager().findBodyByShape(s)) {
	
					tocadoFin();
	
				}
			}
			for (Sprite s:listaOvnisY){
				if (contacto.getFixtureA().getBody() == mPhysicsWorld
						.getPhysicsConnectorManager().findBodyByShape(s)
						|| contacto.getFixtureB().getBody() == mPhysicsWorld
								.getPhysicsConnectorManager().findBodyByShape(s)) {
	
					tocadoFin();
	
				}
			}
		}
	}
	
	/**
	 * Freezes play by zeroing gravity, clearing pending forces and stopping estrellita. It then
	 * plays the five frames of estrellita once at 60 ms each.
	 */
	private void tocadoFin(){
		
			finJuegoInvalido = true;
			// With gravity at 0, onAccelerometerChanged now skips updates, so it stays 0 until
			// restartJuego restores the default.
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
	 * Marks level nivel of world mundo as completed under key "Nivel" + world + two-digit level.
	 */
	public final void setNivel(int mundo, int nivel) {
		SharedPreferences mGameSettings = getSharedPreferences(GAME_PREFERENCES,
				MODE_PRIVATE);
		Editor editor = mGameSettings.edit();
		// Levels below 10 get a leading zero. World 2 level 7 gives "207", and world 2 level 12
		// gives "212".
		String ruta = "";
		if (nivel < 10) {
			ruta = mundo + "0" + nivel;
		} else {
			ruta = "" + mundo + nivel;
		}
		editor.putBoolean(
				GAME_PREFERENCES_LEVEL + ruta, true);
		// commit writes the change synchronously before returning.
		editor.commit();
	}

	/**
	 * Same key scheme as setNivel, with the "Estrellitas" prefix, recording that the level's
	 * estres was collected.
	 */
	public final void setEstres(int mundo, int nivel) {
		SharedPreferences mGameSettings = getSharedPreferences(GAME_PREFERENCES,
				MODE_PRIVATE);
		Editor editor = mGameSettings.edit();
		String ruta = "";
		if (nivel < 10) {
			ruta = mundo + "0" + nivel;
		} else {
			ruta = "" + mundo + nivel;
		}
		editor.putBoolean(
				GAME_PREFERENCES_ESTRELLITAS + ruta, true);
		editor.commit();
	}

}
