/*
 * Runs one playable level. The launching intent names a level and a world, and the matching Level
 * description supplies the sizes, the start and goal points and the obstacle positions, which
 * onLoadScene turns into sprites backed by Box2D bodies. The engine calls onLoadEngine,
 * onLoadResources and onLoadScene in that order, and init runs inside onLoadScene because its
 * sprites need the texture regions loaded earlier. Device tilt sets the world's gravity, finger
 * strokes leave small kinematic cloud bodies the star can bounce on, and a per-frame handler
 * drives the moving obstacles and the bonus pickup. Begin-contacts involving the star go to
 * colisiones, which sets one of two end flags; those flags switch touch and tilt handling from
 * play to the next-level or restart paths.
 */
package my.game.andengine.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.os.Bundle;
import android.util.Log;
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

import my.game.andengine.levelsM3.Level;
import my.game.andengine.levelsM3.MetodosComunes3;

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

public class Game3 extends BaseGameActivity  implements IAccelerometerListener, Scene.IOnSceneTouchListener, MenuScene.IOnMenuItemClickListener {

	// ===========================================================
	// Constants
	// ===========================================================
	private static final int CAMERA_WIDTH = 800;
	/**
	 * Fixed view size in pixels; the level itself is GAME_WIDTH by GAME_HEIGHT and the camera
	 * scrolls inside it.
	 */
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * Preference file name and key prefixes; setNivel and setEstres append a world-and-level code
	 * to the two prefixes.
	 */
	public static final String GAME_PREFERENCES = "GameStar";
	public static final String GAME_PREFERENCES_ESTRELLITAS = "Estrellitas";
	public static final String GAME_PREFERENCES_LEVEL = "Nivel";

	// ===========================================================
	// Fields
	// ===========================================================

	// VARIABLES DE CONFIGURACION
	private int GAME_WIDTH = 0;
	/**
	 * Level size in pixels, copied from the Level in init; it sizes the walls and the camera
	 * bounds, and it sets the spot just outside the level where hidden objects are parked.
	 */
	private int GAME_HEIGHT = 0;
	private float GRAVEDADX = 0.0f;
	/**
	 * Starting gravity of the world, also restored by restartJuego; tilt replaces it while a level
	 * is running.
	 */
	private float GRAVEDADY = 1.5f;

	/**
	 * Read from the intent extras; they label the on-screen text, form the saved-progress keys and
	 * carry over into the next-level intent.
	 */
	private int nivel = 0;
	private int mundo = 0;

	//punto donde empieza la nube
	private float touchX;
	/**
	 * Last touch point of the current stroke; crearNubita aims each new cloud from this point
	 * towards the new one.
	 */
	private float touchY;
	/**
	 * Move events since the last cloud or touch-down.
	 */
	private int numeroNubes;
	//Para saber si se ha empezado a ser una nube
	private boolean nubeTocada = false;

	//Para pintar el menu
	private boolean popupDisplayed = false;

	//Para saber el final del juego
	private boolean finJuegoValido = false;
	/**
	 * finJuegoValido is set on reaching the goal and finJuegoInvalido on touching an enemy; while
	 * either is set, strokes, tilt and further collision handling are skipped, and restartJuego
	 * clears both.
	 */
	private boolean finJuegoInvalido = false;

	//Variables de posicion
	private float inicioX;
	/**
	 * Star start position in pixels, used as the sprite's top-left corner.
	 */
	private float inicioY;

	/**
	 * The star body's start position as Box2D reports it right after the body is created, in
	 * physics units. restartJuego moves the body back here, which is why the pixel start position
	 * is not reused.
	 */
	private float inicioBodyX;
	private float inicioBodyY;

	private float estresX;
	/**
	 * Bonus pickup position; taking the bonus before winning also records the Estrellitas key.
	 */
	private float estresY;

	private float finX;
	/**
	 * Goal position, the top-left corner of estrellaMadre.
	 */
	private float finY;

	//Dificultad
	private float dificultad;

	//Listas con los objetos
	ArrayList<Sprite>listaNubes;
	/**
	 * Obstacle sprites built by init from the Level's point lists and given bodies in onLoadScene.
	 * listaNubes holds the clouds drawn in this run, so restartJuego can move them away.
	 */
	ArrayList<Sprite>listaSuelos;
	ArrayList<Sprite>listaMarcianos;
	ArrayList<Sprite>listaOvnisX;
	ArrayList<Sprite>listaOvnisY;
	ArrayList<Sprite>listaBarrasX;
	ArrayList<Sprite>listaBarrasY;
	ArrayList<Sprite>listaSaltas;

	//BorderCamera
	BoundCamera camara;

	AutoParallaxBackground background;

	MenuScene mPopUpMenuScene;
	MenuScene menuPausa;

	// SOUNDS
	Sound mSoundBad = null;
	/**
	 * Played only when Menu.sonidoActivo is true.
	 */
	Sound mSoundWin = null;
	Sound mSoundDing = null;

	//Bordes
	Shape ground;
	/**
	 * Thin 2-pixel static boxes along the level's four edges; they are also attached to the scene
	 * as rectangles.
	 */
	Shape roof;
	Shape left;
	Shape right;

	// MANEJO FISICAS
	PhysicsWorld mPhysicsWorld;

	//LA FUENTE
	Font mFont;
	BitmapTextureAtlas mFontTexture;

	// TEXTURAS DE LOS FONDOS
	BitmapTextureAtlas paisajeTexture;
	BitmapTextureAtlas fondoTexture;
	BitmapTextureAtlas marcianosTexture;
	BitmapTextureAtlas ovnisTexture;
	BitmapTextureAtlas suelosTexture;
	BitmapTextureAtlas barraTexture;
	BitmapTextureAtlas saltaTexture;

	// TEXTURAS DE LOS PERSONAJES
	BitmapTextureAtlas estrellitaTexture;
	BitmapTextureAtlas estrellasTexture;
	BitmapTextureAtlas estrellaMadreTexture;
	BitmapTextureAtlas estresTexture;
	BitmapTextureAtlas nubitaTexture;
	BitmapTextureAtlas particulasTexture;

	// TEXTURAS DE LOS MENUS
	BitmapTextureAtlas menurestartTexture;
	BitmapTextureAtlas menusalirTexture;

	//TEXTURES DE LOS FONDOS
	TextureRegion fondo1TextureRegion;
	TextureRegion fondo2TextureRegion;
	TextureRegion fondo3TextureRegion;
	TextureRegion paisajeTextureRegion;
	TextureRegion suelosTextureRegion;
	TextureRegion marcianosTextureRegion;
	TextureRegion ovnisTextureRegion;
	TextureRegion saltaTextureRegion;

	//TEXTURE REGION DE LOS PERSONAJES
	TiledTextureRegion estrellitaTiledTextureRegion;
	TiledTextureRegion estrellitaTiled;
	TextureRegion estrellasTextureRegion;
	TextureRegion estrellaMadreTextureRegion;
	TextureRegion estresTextureRegion;
	TextureRegion nubitaTextureRegion;
	TextureRegion particulasTextureRegion;

	//TEXTURAS DE LOS MENUS
	TextureRegion menurestartTextureRegion;
	TextureRegion menusalirTextureRegion;

	//TEXTURAS DE LAS BARRAS
	TextureRegion barraTextureRegion;

	/**
	 * The player-controlled star. Its body is looked up again by shape through the connector
	 * manager wherever it is needed.
	 */
	AnimatedSprite estrellita;

	Sprite estrellaMadre;
	/**
	 * estrellas takes the goal's position and stays hidden until a win shows it in place of the
	 * goal and the star.
	 */
	Sprite estrellas;
	/**
	 * Bonus pickup, spinning once every 4 seconds.
	 */
	Sprite estres;


	/**
	 * One emitter is shared: strokes move it under the finger, and a win moves it to the goal for
	 * particulasFinSystem.
	 */
	PointParticleEmitter particulasEmitter;
	ParticleSystem particulasSystem;
	/**
	 * Created only on a win, so restartJuego checks it for null.
	 */
	ParticleSystem particulasFinSystem;


	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	private void init(){
		// Fills the level fields and builds every obstacle sprite from the chosen Level. getInt
		// gives 0 for a missing key. The sprites take texture regions, so this must run after
		// onLoadResources.
		Bundle extras = getIntent().getExtras();
		nivel = extras.getInt("level");
		mundo = extras.getInt("mundo");

		// Only nivel selects the Level; mundo is kept for the label, the saved keys and the
		// next-level intent.
		Level l = MetodosComunes3.elegirNivel(nivel);

		dificultad = l.dificultad;

		GAME_WIDTH = l.GAME_WIDTH;
		GAME_HEIGHT = l.GAME_HEIGHT;

		estresX = l.estresX;
		estresY = l.estresY;

		inicioX = l.inicioX;
		inicioY = l.inicioY;

		finX = l.finX;
		finY = l.finY;

		listaSuelos = new ArrayList<Sprite>();
		for(Vector2 v : l.listaSuelos){
			listaSuelos.add(new Sprite(v.x, v.y, suelosTextureRegion));
		}

		listaMarcianos = new ArrayList<Sprite>();
		for(Vector2 v : l.listaMarcianos){
			// Enemy points are shifted by 75 on each axis to give the sprite's top-left corner;
			// for example, a point (300, 200) becomes a sprite at (225, 125).
			listaMarcianos.add( new Sprite(v.x - 75, v.y - 75, marcianosTextureRegion));
		}

		listaOvnisX = new ArrayList<Sprite>();
		for(Vector2 v : l.listaOvnisX){
			listaOvnisX.add(new Sprite(v.x, v.y, ovnisTextureRegion));
		}

		listaOvnisY = new ArrayList<Sprite>();
		for(Vector2 v : l.listaOvnisY){
			listaOvnisY.add(new Sprite(v.x, v.y, ovnisTextureRegion));
		}

		listaBarrasX = new ArrayList<Sprite>();
		for(Vector2 v : l.listaBarrasX){
			// Bar points are shifted 87.5 left and 4 up, so a point (400, 100) gives a sprite at
			// (312.5, 96); both bar lists use the same offset.
			listaBarrasX.add(new Sprite(v.x - 87.5f, v.y - 4, barraTextureRegion));
		}

		listaBarrasY = new ArrayList<Sprite>();
		for(Vector2 v : l.listaBarrasY){
			listaBarrasY.add(new Sprite(v.x - 87.5f, v.y - 4, barraTextureRegion));
		}

		listaSaltas = new ArrayList<Sprite>();
		for(Vector2 v : l.listaSaltas){
			listaSaltas.add(new Sprite(v.x, v.y, saltaTextureRegion));
		}

	}

	/**
	 * Creates the 800 by 480 landscape camera and an engine with sound enabled;
	 * RatioResolutionPolicy keeps that aspect ratio on any screen. The camera's bounds and chase
	 * target are set later in onLoadScene, after init has read the level size.
	 */
	@Override
	public Engine onLoadEngine() {
		camara = new BoundCamera(0, 0,CAMERA_WIDTH,CAMERA_HEIGHT);
		camara.setCenter(CAMERA_WIDTH/2, GAME_HEIGHT-CAMERA_HEIGHT/2);

		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camara).setNeedsSound(true));
	}

	/**
	 * Places each image in its own atlas, then loads every atlas, the font and the sounds. The
	 * three background layers sit side by side in one 4096-wide atlas at x 0, 800 and 1600. The
	 * star sheet is cut into 5 columns by 1 row, the frames that tocadoFin plays.
	 */
	@Override
	public void onLoadResources() {
		this.fondoTexture = new BitmapTextureAtlas(4096, 512, TextureOptions.BILINEAR);
		this.paisajeTexture = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR);

		this.estrellitaTexture = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR);
		this.estrellaMadreTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		this.estrellasTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		this.nubitaTexture = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		this.particulasTexture = new BitmapTextureAtlas(16, 16, TextureOptions.BILINEAR);

		this.menurestartTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		this.menusalirTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);

		this.suelosTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
		this.marcianosTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
		this.ovnisTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
		this.estresTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
		this.barraTexture = new BitmapTextureAtlas(256, 8, TextureOptions.BILINEAR);
		this.saltaTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);

		this.fondo1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fondoTexture, this, "img/fondos/autoback31.png", 0, 0);
		this.fondo2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fondoTexture, this, "img/fondos/autoback32.png", 800, 0);
		this.fondo3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fondoTexture, this, "img/fondos/autoback33.png", 1600, 0);
		this.paisajeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paisajeTexture, this, "img/fondos/paisaje3.png", 0, 0);

		this.estrellitaTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.estrellitaTexture, this, "img/sprites/estrellita.png", 0, 0, 5, 1);
		this.estrellaMadreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.estrellaMadreTexture, this, "img/sprites/estrellamadre.png", 0, 0);
		this.estrellasTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.estrellasTexture, this, "img/sprites/estrellas.png", 0, 0);
		this.nubitaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.nubitaTexture, this, "img/sprites/nubita.png", 0, 0);
		this.particulasTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.particulasTexture, this, "img/sprites/estrella.png", 0, 0);

		this.menurestartTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menurestartTexture, this, "img/sprites/menurestart.png", 0, 0);
		this.menusalirTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menusalirTexture, this, "img/sprites/menusalir.png", 0, 0);

		this.suelosTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.suelosTexture, this, "img/sprites/nubesuelo3.png", 0, 0);
		this.marcianosTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.marcianosTexture, this, "img/sprites/marciano3.png", 0, 0);
		this.ovnisTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ovnisTexture, this, "img/sprites/ovni3.png", 0, 0);
		this.estresTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.estresTexture, this, "img/sprites/estres.png", 0, 0);
		this.barraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.barraTexture, this, "img/sprites/barra.png", 0, 0);
		this.saltaTextureRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.saltaTexture, this, "img/sprites/salta.png", 0, 0);

		this.mEngine.getTextureManager().loadTexture(this.fondoTexture);
		this.mEngine.getTextureManager().loadTexture(this.paisajeTexture);

		this.mEngine.getTextureManager().loadTexture(this.estrellitaTexture);
		this.mEngine.getTextureManager().loadTexture(this.estrellaMadreTexture);
		this.mEngine.getTextureManager().loadTexture(this.estrellasTexture);
		this.mEngine.getTextureManager().loadTexture(this.nubitaTexture);
		this.mEngine.getTextureManager().loadTexture(this.particulasTexture);

		this.mEngine.getTextureManager().loadTexture(this.menurestartTexture);
		this.mEngine.getTextureManager().loadTexture(this.menusalirTexture);

		this.mEngine.getTextureManager().loadTexture(this.suelosTexture);
		this.mEngine.getTextureManager().loadTexture(this.marcianosTexture);
		this.mEngine.getTextureManager().loadTexture(this.ovnisTexture);
		this.mEngine.getTextureManager().loadTexture(this.estresTexture);
		this.mEngine.getTextureManager().loadTexture(this.barraTexture);

		this.mEngine.getTextureManager().loadTexture(this.saltaTexture);

		this.mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 18, true, Color.WHITE);

		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);

		this.mEngine.getFontManager().loadFont(this.mFont);

		// A failure here is caught and ignored, so the failing sound and any after it keep their
		// null value.
		try {
			mSoundBad = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),	getApplicationContext(), "ogg/explode.ogg");
			mSoundWin = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),	getApplicationContext(), "ogg/win.ogg");
			mSoundDing = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),	getApplicationContext(), "ogg/ding.ogg");
		} catch (Exception e) {
		}

	}

	/**
	 * Builds the whole level scene. The menus are made first, since they need only the camera and
	 * textures. init then fills the lists and level fields that everything below reads, so it must
	 * come before the sprites, walls and camera bounds.
	 */
	@Override
	public Scene onLoadScene() {
		Scene mScene;
		mScene = new Scene();

		mScene.setOnSceneTouchListenerBindingEnabled(true);
		mScene.setOnSceneTouchListener(this);

		this.createPopUpMenuScene();
		this.createPopUpMenuPause();

		listaNubes = new ArrayList<Sprite>();

		this.init();

		// Black fill with parallax layers moving at rate 10 times each layer's factor: the first
		// two layers stay still and the third drifts at factor -0.4.
		this.background = new AutoParallaxBackground(0, 0, 0, 10);
		//coloco las capas del fondo
		Sprite autoback1 = new Sprite(0, 0, this.fondo1TextureRegion);
		Sprite autoback2 = new Sprite(0, 0, this.fondo2TextureRegion);
		Sprite autoback3 = new Sprite(0, 0, this.fondo3TextureRegion);
		this.background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, autoback1));
		this.background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, autoback2));
		this.background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-0.4f, autoback3));
		mScene.setBackground(background);

		//coloco el paisaje
		Sprite paisaje = new Sprite(0, 0, this.paisajeTextureRegion);
		mScene.attachChild(paisaje);

		//coloco a la heroina
		estrellita = new AnimatedSprite(inicioX, inicioY, this.estrellitaTiledTextureRegion);

		mScene.attachChild(estrellita);

		estrellaMadre = new Sprite(finX, finY, this.estrellaMadreTextureRegion);
		mScene.attachChild(estrellaMadre);

		estrellas= new Sprite(estrellaMadre.getX(), estrellaMadre.getY(), this.estrellasTextureRegion);
		mScene.attachChild(estrellas);
		estrellas.setVisible(false);

		estres = new Sprite(estresX, estresY, this.estresTextureRegion);
		RotationModifier rotationEs = new RotationModifier(4, 0, 360); 
		SequenceEntityModifier seqEs = new SequenceEntityModifier(rotationEs); 
		LoopEntityModifier loopEs = new LoopEntityModifier(seqEs); 
		estres.registerEntityModifier(new SequenceEntityModifier(loopEs));
		mScene.attachChild(estres);

		//coloco el emisor de particulas
		particulasEmitter = new PointParticleEmitter(0, 0);
		particulasSystem = new ParticleSystem(particulasEmitter, 50, 50, 50, particulasTextureRegion);
		particulasSystem.addParticleInitializer(new VelocityInitializer(-150, 150, -150, 150));
		particulasSystem.addParticleInitializer(new ColorInitializer(1, 1, 1));
		particulasSystem.addParticleInitializer(new AlphaInitializer(1));

		particulasSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));

		particulasSystem.addParticleModifier(new ScaleModifier(0, 2, 0, 1));
		particulasSystem.addParticleModifier(new org.anddev.andengine.entity.particle.modifier.RotationModifier(0, 360, 0, 1));
		particulasSystem.addParticleModifier(new AlphaModifier(1, 0, 0, 1));
		particulasSystem.addParticleModifier(new ExpireModifier(0.5f, 1f));

		particulasSystem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		particulasSystem.setParticlesSpawnEnabled(false);
		mScene.attachChild(particulasSystem);

		// Gravity starts at (0, 1.5); the second argument, false, keeps bodies from sleeping.
		this.mPhysicsWorld = new PhysicsWorld(new Vector2(this.GRAVEDADX,this.GRAVEDADY), false);
		// Walls, floors and obstacles use density 0, elasticity 0.5 and friction 0.5, in
		// createFixtureDef's argument order.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);

		//Añado las colisiones
		ground = new Rectangle(0, GAME_HEIGHT - 2, GAME_WIDTH, 2);
		roof = new Rectangle(0, 0, GAME_WIDTH, 2);
		left = new Rectangle(0, 0, 2, GAME_HEIGHT);
		right = new Rectangle(GAME_WIDTH - 2, 0, 2, GAME_HEIGHT);

		PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, left, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, right, BodyType.StaticBody, wallFixtureDef);

		//inicializo el cuerpo de la protagonista
		final FixtureDef estrellitaFixture = PhysicsFactory.createFixtureDef(0.8f + this.dificultad, 0.2f + this.dificultad, 0.5f + this.dificultad);
		mPhysicsWorld.getPhysicsConnectorManager().add(new PhysicsConnector(estrellita, PhysicsFactory.createCircleBody(mPhysicsWorld, estrellita, BodyType.DynamicBody, estrellitaFixture),true,true));
		// Read before any physics step, so this is the body's spawn point; restartJuego relies on
		// it.
		inicioBodyX = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(estrellita).getPosition().x;
		inicioBodyY	= mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(estrellita).getPosition().y;

		// The goal is a static circle with the star's fixture, so touching it produces a contact
		// that reaches colisiones.
		mPhysicsWorld.getPhysicsConnectorManager().add(new PhysicsConnector(estrellaMadre, PhysicsFactory.createCircleBody(mPhysicsWorld, estrellaMadre, BodyType.StaticBody, estrellitaFixture),true,true));

		// Only beginContact does any work, and it passes on only contacts where either fixture
		// belongs to the star.
		mPhysicsWorld.setContactListener(new ContactListener() {
			@Override
			public void endContact(Contact contact) {}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {}
			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {}

			@Override
			public void beginContact(Contact pContact) {
				if(pContact.getFixtureA().getBody() == mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(estrellita)|| pContact.getFixtureB().getBody() == mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(estrellita)) {
					colisiones(pContact);
				}
			}
		});

		// Limits scrolling to the level area and makes the camera follow the star.
		this.camara.setBounds(0,GAME_WIDTH,0,GAME_HEIGHT);
		this.camara.setChaseEntity(estrellita);
		this.camara.setBoundsEnabled(true);

		// Floors are static, so they get no connector: their sprites never need to follow a body.
		for(Sprite s : listaSuelos){
			PhysicsFactory.createBoxBody(this.mPhysicsWorld, s, BodyType.StaticBody, wallFixtureDef);
			mScene.attachChild(s);
		}

		// Enemies are kinematic circles: gravity and hits do not move them, only the velocities
		// set here and in the update handler. Each also spins once every 4 seconds.
		for(Sprite s : listaMarcianos){
			mPhysicsWorld.getPhysicsConnectorManager().add(new PhysicsConnector(s, PhysicsFactory.createCircleBody(mPhysicsWorld, s, BodyType.KinematicBody, wallFixtureDef)));
			RotationModifier rotation1 = new RotationModifier(4, 0, 360); 
			SequenceEntityModifier seq = new SequenceEntityModifier(rotation1); 
			LoopEntityModifier loop = new LoopEntityModifier(seq); 
			s.registerEntityModifier(new SequenceEntityModifier(loop));

			mScene.attachChild(s);
			Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
			b.setLinearVelocity(new Vector2(1 * 60, 1 * 60));
		}

		// Horizontal flyers rock between -34 and 34 degrees, 2 seconds each way, and start moving
		// at 100 on x; the update handler turns them around.
		for(Sprite s : listaOvnisX){
			mPhysicsWorld.getPhysicsConnectorManager().add(new PhysicsConnector(s, PhysicsFactory.createCircleBody(mPhysicsWorld, s, BodyType.KinematicBody, wallFixtureDef)));
			RotationModifier rotation1 = new RotationModifier(2, -34, 34); 
			RotationModifier rotation2 = new RotationModifier(2, 34, -34); 
			SequenceEntityModifier seq = new SequenceEntityModifier(rotation1, rotation2); 
			LoopEntityModifier loop = new LoopEntityModifier(seq); 
			s.registerEntityModifier(new SequenceEntityModifier(loop));

			mScene.attachChild(s);
			Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
			b.setLinearVelocity(new Vector2(2 * 50, 0));
		}

		// Vertical flyers rock the same way at 1.5 seconds per swing and start moving at 100 on y.
		for(Sprite s : listaOvnisY){
			mPhysicsWorld.getPhysicsConnectorManager().add(new PhysicsConnector(s, PhysicsFactory.createCircleBody(mPhysicsWorld, s, BodyType.KinematicBody, wallFixtureDef)));
			RotationModifier rotation1 = new RotationModifier(1.5f, -34, 34); 
			RotationModifier rotation2 = new RotationModifier(1.5f, 34, -34); 
			SequenceEntityModifier seq = new SequenceEntityModifier(rotation1, rotation2); 
			LoopEntityModifier loop = new LoopEntityModifier(seq); 
			s.registerEntityModifier(new SequenceEntityModifier(loop));

			mScene.attachChild(s);
			Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
			b.setLinearVelocity(new Vector2(0, 2 * 50));
		}

		// Bars turn in place without moving: the X list at 4 and the Y list at -4 radians per
		// second.
		for(Sprite s : listaBarrasX){
			mPhysicsWorld.getPhysicsConnectorManager().add(new PhysicsConnector(s, PhysicsFactory.createBoxBody(mPhysicsWorld, s, BodyType.KinematicBody, wallFixtureDef)));

			mScene.attachChild(s);
			mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s).setAngularVelocity(4);
		}

		for(Sprite s : listaBarrasY){
			mPhysicsWorld.getPhysicsConnectorManager().add(new PhysicsConnector(s, PhysicsFactory.createBoxBody(mPhysicsWorld, s, BodyType.KinematicBody, wallFixtureDef)));

			mScene.attachChild(s);
			mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s).setAngularVelocity(-4);
		}

		// Bouncers use elasticity 1.5. Box2D takes the larger elasticity of two touching fixtures,
		// so the star leaves them faster than it arrived.
		for(Sprite s : listaSaltas){
			mPhysicsWorld.getPhysicsConnectorManager().add(new PhysicsConnector(s, PhysicsFactory.createBoxBody(mPhysicsWorld, s, BodyType.KinematicBody, 
					PhysicsFactory.createFixtureDef(1.5f, 1.5f, 1.5f))));

			mScene.attachChild(s);

		}


		// From here on, onAccelerometerChanged replaces the starting gravity.
		this.enableAccelerometerSensor(this);

		//gestiono el modificador
		mScene.registerUpdateHandler(this.mPhysicsWorld);
		// Registered after the physics world, so each frame this handler sees positions after that
		// frame's step.
		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// The bonus is taken by sprite overlap. It is hidden and parked just outside the
				// level so it cannot be taken again, and colisiones reads its visibility to decide
				// whether to save the bonus.
				if(estrellita.collidesWith(estres)){
					estres.setVisible(false);
					estres.setPosition(GAME_WIDTH + 5, GAME_HEIGHT + 5);
					if(Menu.sonidoActivo) {mSoundDing.play();}
				} 
				// Each enemy runs a 150-pixel square from its initial corner: right along the top,
				// down the right side, left along the bottom, then up the left side. A velocity
				// changes only when a corner test matches, so between corners the last one holds.
				// For an enemy starting at (100, 100), it turns down once x passes 250 while y is
				// below 101, and turns left once y passes 250.
				for(Sprite s : listaMarcianos){
					//el vuelve a su estado
					if(s.getX() < s.getInitialX() + 1 && s.getY() < s.getInitialY() + 1){
						Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
						b.setLinearVelocity(new Vector2(2, 0));
						Log.e("ERR", "paso");
					}
					//el vuelve a su estado
					else if (s.getX() > s.getInitialX() + 150 && s.getY() < s.getInitialY() + 1){
						Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
						b.setLinearVelocity(new Vector2(0, 2));
					}
					else if (s.getX() > s.getInitialX() + 150 && s.getY() > s.getInitialY() + 150){
						Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
						b.setLinearVelocity(new Vector2(-2, 0));
					}
					else if (s.getX() < s.getInitialX() + 1 && s.getY() > s.getInitialY() + 150){
						Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
						b.setLinearVelocity(new Vector2(0, -2));
					}
				}

				// Flyers reverse when they pass 125 pixels either side of where they started,
				// giving a 250-pixel sweep.
				for(Sprite s : listaOvnisX){
					if(s.getX() > s.getInitialX() + 125 || s.getX() < s.getInitialX() - 125){
						Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
						b.setLinearVelocity(new Vector2(-b.getLinearVelocity().x, b.getLinearVelocity().y));
					}
				}

				for(Sprite s : listaOvnisY){
					if(s.getY() > s.getInitialY() + 125 || s.getY() < s.getInitialY() - 125){
						Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s);
						b.setLinearVelocity(new Vector2(b.getLinearVelocity().x, -b.getLinearVelocity().y));
					}
				}

			}

			public void reset() {
			}
		});

		// Walls are attached after the other children, so they draw above them.
		mScene.attachChild(this.ground);
		mScene.attachChild(this.roof);
		mScene.attachChild(this.left);
		mScene.attachChild(this.right);

		// World and level label built from string resources, right-aligned 8 pixels inside the
		// camera width and 2 pixels below the top.
		Text txtMundo = new Text(0, 0, mFont, getResources().getString(R.string.gamemundo)+" "+mundo+" - "+getResources().getString(R.string.gamenivel)+" "+nivel);
		txtMundo.setPosition(CAMERA_WIDTH - txtMundo.getWidth() - 8, 2);
		mScene.attachChild(txtMundo);

		return mScene;

	}

	@Override
	public void onLoadComplete() {
	}

	/**
	 * Handles three phases. While playing, a stroke draws clouds and shows menuPausa as a child
	 * scene. After a win, a touch-down moves on to the next level. After a loss, any touch opens
	 * the restart/quit popup. Every event is reported as handled.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		if(!finJuegoValido && !finJuegoInvalido){
			switch(pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				particulasSystem.setParticlesSpawnEnabled(true);
				particulasEmitter.setCenter(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				// Each stroke counts its own moves, so its first cloud takes its angle from it.
				numeroNubes = 0;
				// With these flags the level is still drawn, but while menuPausa is attached its
				// update handlers, physics included, do not run. The world therefore holds still
				// during the stroke until ACTION_UP calls back().
				this.mEngine.getScene().setChildScene(menuPausa, false, true, true);
				break;
			case TouchEvent.ACTION_MOVE:
				particulasSystem.setParticlesSpawnEnabled(true);
				particulasEmitter.setCenter(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				// numeroNubes counts move events since the last cloud or touch-down and is reset to 0
				// in crearNubita, so the first cloud comes on the 4th move event and then one every
				// 3rd. No cloud is made while a cloud is being dragged.
				if(!nubeTocada && numeroNubes > 2){
					this.crearNubita(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				}
				// Stored after any cloud is made, so the next cloud is aimed from this point.
				touchX = pSceneTouchEvent.getX();
				touchY = pSceneTouchEvent.getY();
				numeroNubes++;
				break;
			case TouchEvent.ACTION_UP:
				particulasSystem.setParticlesSpawnEnabled(false);
				menuPausa.back();
				// Lets the next stroke make clouds again after a cloud was touched.
				nubeTocada = false;
				break;
			}
		}else if (this.finJuegoValido && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
			// After a win, a touch-down goes on to the next level of the same world. Level 24 leads
			// to the world's ending activity.
			if(nivel < 24){
				//pruebo a acceder al siguiente nivel
				final Intent i = new Intent(this, Game3.class);
				//pongo el nivel
				i.putExtra("level", nivel + 1);
				i.putExtra("mundo", mundo);
				startActivity(i);
				finish();
			}else{
				// Only the class of the object MetodosComunes3 returns for this world is used, to
				// start that activity.
				BaseGameActivity bga = MetodosComunes3.getFinMundo(mundo);
				final Intent i = new Intent(this, bga.getClass());
				startActivity(i);
				finish();
			}
		}else if(this.finJuegoInvalido){
			// Any touch event after a loss, not only touch-down, opens the popup.
			mEngine.getScene().setChildScene(mPopUpMenuScene, false, true, true);
			popupDisplayed = true;
		}

		return true;
	}
	
    /**
     * The Menu key toggles the restart/quit popup, with popupDisplayed tracking its state. Back
     * closes the activity, and other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
            if(pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if(popupDisplayed) {
                            mPopUpMenuScene.back();
                            popupDisplayed = false;
                    } else {
                            mEngine.getScene().setChildScene(mPopUpMenuScene, false, true, true);
                            popupDisplayed = true;
                    }
                    return true;
            } else if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
            	finish();
            	return true;
            } else {
                    return super.onKeyDown(pKeyCode, pEvent);
            }
    }
	


	/**
	 * Item IDs come from createPopUpMenuScene. menuPausa has no items, so only the popup reaches
	 * the restart and quit cases.
	 */
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		switch(pMenuItem.getID()) {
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
	 * Tilt becomes gravity at a third of the sensor reading, so a reading of (9, -3) gives (3,
	 * -1). Readings are ignored once the level has ended, so the zero gravity set by tocadoFin
	 * stays.
	 */
	@Override 
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData) { 
		if(!finJuegoValido && !finJuegoInvalido){
			Vector2 gravity = Vector2Pool.obtain(pAccelerometerData.getX() / 3, pAccelerometerData.getY() / 3); 
			this.mPhysicsWorld.setGravity(gravity); 
			Vector2Pool.recycle(gravity);
		}
	} 

	// ===========================================================
	// Methods
	// ===========================================================
	private void crearNubita(float x, float y){
		// Makes one cloud at (x, y) during a stroke. Touching a cloud sets nubeTocada, which
		// blocks new clouds until the finger lifts. Dragging over a cloud moves its body and
		// sprite just outside the level, which removes it from play without detaching it.
		Sprite nubi = new Sprite(x, y, this.nubitaTextureRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch( pTouchEvent.getAction() ){

				case TouchEvent.ACTION_DOWN :

					particulasSystem.setParticlesSpawnEnabled(true);
					nubeTocada = true;
					break;
				case TouchEvent.ACTION_MOVE :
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

		// Pulses between scales 1.2 and 0.8, one second each way.
		org.anddev.andengine.entity.modifier.ScaleModifier scale1 = new org.anddev.andengine.entity.modifier.ScaleModifier(1, 1.2f, 0.8f); 
		org.anddev.andengine.entity.modifier.ScaleModifier scale2 = new org.anddev.andengine.entity.modifier.ScaleModifier(1, 0.8f, 1.2f); 
		SequenceEntityModifier seq = new SequenceEntityModifier(scale1, scale2); 
		LoopEntityModifier loop = new LoopEntityModifier(seq); 
		nubi.registerEntityModifier(new SequenceEntityModifier(loop));

		mEngine.getScene().attachChild(nubi);
		this.mEngine.getScene().registerTouchArea(nubi);

		// Angle from the previous touch point to this one, so the cloud lines up with the stroke:
		// from (100, 100) to (130, 160) gives atan2(60, 30), about 1.11 radians.
		float differenceX = x - touchX; 
		float differenceY = y - touchY; 
		float anguloRadianes = (float) Math.atan2 (differenceY, differenceX); 

		// A kinematic box does not fall or get pushed, but it still blocks the star. The
		// connector's defaults update position and rotation, so the sprite turns to the angle set
		// on the body.
		Body b = PhysicsFactory.createBoxBody(this.mPhysicsWorld, nubi, BodyType.KinematicBody, PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.5f));
		this.mPhysicsWorld.getPhysicsConnectorManager().add(new PhysicsConnector(nubi, b));
		b.setTransform(b.getPosition(), anguloRadianes); 

		// Restarts the move count for the next cloud and records this cloud for restartJuego.
		numeroNubes = 0;
		listaNubes.add(nubi);
	}

	/**
	 * IDs for the popup items, matched in onMenuItemClicked.
	 */
	protected static final int MENU_QUIT = 0;
	protected static final int MENU_RESTART = 1;

	/**
	 * Popup with restart and quit items. buildAnimations runs after the items are added so the
	 * slide animation covers them, and the background is disabled so the level shows behind it.
	 */
	private void createPopUpMenuScene()
	{
		this.mPopUpMenuScene = new MenuScene(this.camara);

		final SpriteMenuItem restartMenuItem = new SpriteMenuItem(MENU_RESTART, this.menurestartTextureRegion);
		restartMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.mPopUpMenuScene.addMenuItem(restartMenuItem);

		final SpriteMenuItem quitMenuItem = new SpriteMenuItem(MENU_QUIT, this.menusalirTextureRegion);
		quitMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.mPopUpMenuScene.addMenuItem(quitMenuItem);

		//aniamcion
		this.mPopUpMenuScene.setMenuAnimator(new SlideMenuAnimator());
		//construir las animaciones
		this.mPopUpMenuScene.buildAnimations();
		this.mPopUpMenuScene.setBackgroundEnabled(false);
		this.mPopUpMenuScene.setOnMenuItemClickListener(this);
	}

	/**
	 * Menu with no items, used only as the child scene that pauses updates during a stroke; with
	 * no items, its click listener never fires.
	 */
	private void createPopUpMenuPause()
	{
		menuPausa = new MenuScene(this.camara);
		//aniamcion
		menuPausa.setMenuAnimator(new SlideMenuAnimator());
		//construir las animaciones
		menuPausa.buildAnimations();
		menuPausa.setBackgroundEnabled(false);
		menuPausa.setOnMenuItemClickListener(this);
	}

	/**
	 * Puts the level back to its start without reloading: the flags, gravity, the star's body and
	 * frame, the goal, the bonus and the end particles. Enemies and bars keep their current
	 * motion. Clouds are moved out of the level rather than detached, and the list is cleared so
	 * later restarts skip them. Finally the popup closes.
	 */
	private void restartJuego() {
		//Empiezo el sprite
		estrellita.setCurrentTileIndex(0);
		finJuegoValido = false;
		finJuegoInvalido = false;

		mPhysicsWorld.setGravity(new Vector2(GRAVEDADX, GRAVEDADY));
		final Body bodyEstrellita = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(estrellita);
		bodyEstrellita.setLinearVelocity(0, 0);
		bodyEstrellita.setAngularVelocity(0);
		bodyEstrellita.setAngularDamping(0);
		// Uses the saved body coordinates, which are in physics units, not the pixel start
		// position.
		bodyEstrellita.setTransform(inicioBodyX, inicioBodyY, 0);
		estrellaMadre.setVisible(true);
		estrellita.setVisible(true);
		estrellas.setVisible(false);
		estres.setPosition(estres.getInitialX(), estres.getInitialY());
		estres.setVisible(true);
		if(particulasFinSystem != null){
			particulasFinSystem.setParticlesSpawnEnabled(false);
		}

		for(Sprite nube : listaNubes){
			mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(nube).setTransform(new Vector2(GAME_WIDTH +5, GAME_HEIGHT + 5), 0);
			nube.setPosition(GAME_WIDTH + 5, GAME_HEIGHT + 5);
		}

		listaNubes.clear();
		mPopUpMenuScene.back();
		popupDisplayed = false;
	}

	/**
	 * Called from beginContact for contacts involving the star, and does nothing once the level
	 * has ended. A win is detected by sprite overlap with the goal, not by the contact's fixtures.
	 * A loss is detected by matching either fixture's body against each enemy and flyer body.
	 */
	private void colisiones(Contact contacto){
		if(!this.finJuegoInvalido && !this.finJuegoValido){
			if(estrellita.collidesWith(estrellaMadre)){
				Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(estrellita);
				b.setLinearVelocity(0, 0);
				b.setAngularVelocity(0);
				b.setAngularDamping(0);
				// Stops the star and moves its body to (GAME_WIDTH, GAME_HEIGHT) in physics
				// coordinates, away from the goal.
				b.setTransform(GAME_WIDTH, GAME_HEIGHT, 0);
				
				estrellaMadre.setVisible(false);
				estrellita.setVisible(false);
				estrellas.setVisible(true);
				
				//Particulas
				particulasEmitter.setCenter(estrellaMadre.getX() + (estrellaMadre.getWidth() / 2) - 8, estrellaMadre.getY() + (estrellaMadre.getHeightScaled() / 2));
				// Up to 200 particles at 20 per second, slower (±50) and longer-lived (2 to 4
				// seconds) than the stroke trail.
				particulasFinSystem = new ParticleSystem(particulasEmitter, 200, 20, 200, particulasTextureRegion);
				particulasFinSystem.addParticleInitializer(new VelocityInitializer(-50, 50, -50, 50));
				particulasFinSystem.addParticleInitializer(new ColorInitializer(1, 1, 1));
				particulasFinSystem.addParticleInitializer(new AlphaInitializer(1));

				particulasFinSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));

				particulasFinSystem.addParticleModifier(new ScaleModifier(0, 2, 0, 4));
				particulasFinSystem.addParticleModifier(new org.anddev.andengine.entity.particle.modifier.RotationModifier(0, 360, 0, 4));
				particulasFinSystem.addParticleModifier(new AlphaModifier(1, 0, 0, 4));
				particulasFinSystem.addParticleModifier(new ExpireModifier(2, 4));

				particulasFinSystem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				particulasFinSystem.setParticlesSpawnEnabled(true);
				mEngine.getScene().attachChild(particulasFinSystem);
				
				this.finJuegoValido = true;
				// Saves the level as cleared. The bonus key is saved only if the pickup was taken,
				// since taking it is what hides it.
				setNivel(mundo, nivel);
				if(!estres.isVisible()){setEstres(mundo, nivel);}

				if(Menu.sonidoActivo) {this.mSoundWin.play();} 
			}

			// Any enemy or flyer in the contact ends the level as a loss.
			for(Sprite s : listaMarcianos){
				if(contacto.getFixtureA().getBody() == mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s) 
						|| contacto.getFixtureB().getBody() == mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s)){
					this.tocadoFin();
				}
			}

			for(Sprite s : listaOvnisX){
				if(contacto.getFixtureA().getBody() == mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s) 
						|| contacto.getFixtureB().getBody() == mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s)){
					this.tocadoFin();
				}
			}

			for(Sprite s : listaOvnisY){
				if(contacto.getFixtureA().getBody() == mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s) 
						|| contacto.getFixtureB().getBody() == mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(s)){
					this.tocadoFin();
				}
			}
		}

	}

	/**
	 * Ends the level as a loss. It sets the flag, zeroes gravity and forces, and stops the star's
	 * linear motion, leaving its spin as is. It then plays the star's 5 frames once at 60 ms each,
	 * about 300 ms, without looping; restartJuego shows frame 0 again.
	 */
	private void tocadoFin(){
		this.finJuegoInvalido = true;
		//paro al prota
		mPhysicsWorld.setGravity(new Vector2(0, 0));
		mPhysicsWorld.clearForces();
		Body b = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(estrellita);
		b.setLinearVelocity(0, 0);

		estrellita.animate(60, false);

		if(Menu.sonidoActivo) {this.mSoundBad.play();} 
	}

	/**
	 * Marks level nivel of world mundo as cleared under "Nivel" followed by the world and the
	 * two-digit level. Levels below 10 get a leading zero: world 3, level 7 gives "Nivel307", and
	 * level 12 gives "Nivel312".
	 */
	public final void setNivel(int mundo, int nivel) {
		// The preferences are private to the app, and commit writes at once.
		SharedPreferences mGameSettings = getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE); 
		SharedPreferences.Editor editor = mGameSettings.edit();

		String ruta = "";
		// The leading "" in the else branch makes + join the numbers as text; without it, 3 + 12
		// would add to 15.
		if(nivel < 10){ruta = mundo + "0" + nivel;}
		else{ruta = "" + mundo + nivel;}

		editor.putBoolean(GAME_PREFERENCES_LEVEL+ruta, true); 
		editor.commit();
	} 
	
	/**
	 * Uses the same key scheme as setNivel under the "Estrellitas" prefix, such as
	 * "Estrellitas307", to record that the bonus was taken on this level.
	 */
	public final void setEstres(int mundo, int nivel) {
		SharedPreferences mGameSettings = getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE); 
		SharedPreferences.Editor editor = mGameSettings.edit();

		String ruta = "";
		if(nivel < 10){ruta = mundo + "0" + nivel;}
		else{ruta = "" + mundo + nivel;}

		editor.putBoolean(GAME_PREFERENCES_ESTRELLITAS+ruta, true); 
		editor.commit();
	} 
}
