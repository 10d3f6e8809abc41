/*
 * Sets up an 800x480 level with estres in the lower-left corner at (2,428), fin at (672,176) and a
 * column of listaSaltas entries.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level10 extends Level{
	public M2Level10(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		 
		estresX = 2;
		estresY = GAME_HEIGHT-52;
		 
		inicioX = 5;
		inicioY = 5;
		 
		finX = GAME_WIDTH-128;
		finY = (GAME_HEIGHT/2)-64;
		 
		dificultad = 0.5f;
		listaSuelos.add(new Vector2(2,75));
		
		/**MURO*/
		listaSaltas.add(new Vector2(GAME_WIDTH/2-20,GAME_HEIGHT/2-20));
		// The three listaSaltas entries share x 380 and sit at y 220, 40 and 400.
		listaSaltas.add(new Vector2(GAME_WIDTH/2-20,GAME_HEIGHT/2-200));
		listaSaltas.add(new Vector2(GAME_WIDTH/2-20,GAME_HEIGHT/2+160));
	}		 
}
