package my.game.andengine.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Start screen: shows a background and a tilted title, then hands over to Menu after a fixed
 * delay.
 */
public class Splash extends BaseGameActivity{
	
    private static final int CAMERA_WIDTH = 800;
    private static final int CAMERA_HEIGHT = 480;
    Camera camara;
    // Atributos
    TextureRegion fondoTextureRegion;
    BitmapTextureAtlas fondoTexture;
    BitmapTextureAtlas mFontTexture;
    StrokeFont mStrokeFont;
    @Override
    public Engine onLoadEngine() {
    	this.camara = new Camera(0,0, CAMERA_WIDTH, CAMERA_HEIGHT);		
    	return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.camara));
   }

   @Override
   public void onLoadResources() {
    	//FONDO, TEXTURA DEL TAMAÑO DE LO QUE VAS A UTILIZAR CUADROS POTENCIAS A LA QUE SE PUEDA AJUSTAR AL OJO
       this.fondoTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR);		
       // COGEMOS LA IMAGEN DE BACKGROUND
       this.fondoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fondoTexture, this, "img/fondos/splash.png", 0,0);		
       // CARGAS LA TEXTURA AL MOTOR. SI NO LA CARGAS ESA TEXTURA QUEDA EXTERNA Y AUNQUE TENGA REFERENCIAS DE DIBUJO DARÁ ERROR PORQUE NO ESTÁ VISIBLE
       this.mEngine.getTextureManager().loadTexture(this.fondoTexture);
       mFontTexture = new BitmapTextureAtlas(256,256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
       // 64 px bold white text with a 2 px black outline.
       this.mStrokeFont = new StrokeFont(mFontTexture, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 64, true, Color.WHITE, 2, Color.BLACK);
       this.mEngine.getTextureManager().loadTexture(mFontTexture);
       this.mEngine.getFontManager().loadFont(this.mStrokeFont);
   }

   @Override
   public Scene onLoadScene() {
   	// Escena que va atener todos los objetos que vayamos a mostrar en pantalla.
   	final Scene mScene = new Scene();
   	//Creamos el fondo para poner la imagen
   	final Sprite fondo = new Sprite(0,0, this.fondoTextureRegion);
   	mScene.attachChild(fondo);
    Text txtSplash = new Text(0, 0, this.mStrokeFont, getResources().getString(R.string.splash));
    txtSplash.setPosition(250, 50);
    // Tilted 10 degrees counter-clockwise.
    txtSplash.setRotation(-10);
    mScene.registerTouchArea(txtSplash);

    mScene.attachChild(txtSplash);
   	return mScene;

   }
   
   @Override
   public void onLoadComplete() {
	    // ESPERA 5 SEGUNDOS MOSTRANDO EL SPLASH
	    Handler h = new Handler();
	    // 5000 ms, so the menu opens five seconds after loading ends.
	    h.postDelayed(irAMenu, 5000);
   }

   // PASA AL MENU Y PONE FIN A LA ACTIVIDAD
   private Runnable irAMenu = new Runnable() {  
	    public void run(){
	    	Intent i  = new Intent(Splash.this, Menu.class);
	        startActivity(i);
	        // Finishing removes the splash from the back stack, so Back from Menu does not return
	        // here.
	        finish();
	    }
   };
}
