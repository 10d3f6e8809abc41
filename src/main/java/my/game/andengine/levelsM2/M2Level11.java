/*
 * Sets up an 800x480 level with estres at (375,140), fin at (672,176), the same three-entry
 * listaSaltas column at x 380 as M2Level10, and bars added on top of it.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level11 extends Level{
	public M2Level11(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		 
		estresX = (GAME_WIDTH/2)-25;
		estresY = (GAME_HEIGHT/2)-100;
		 
		inicioX = 5;
		inicioY = 5;
		 
		finX = GAME_WIDTH-128;
		finY = (GAME_HEIGHT/2)-64;
		 
		dificultad = 0.5f;
		listaSuelos.add(new Vector2(2,75));
		 
		/**MURO*/
		listaSaltas.add(new Vector2(GAME_WIDTH/2-20,GAME_HEIGHT/2-20));
		listaSaltas.add(new Vector2(GAME_WIDTH/2-20,GAME_HEIGHT/2-200));
		listaSaltas.add(new Vector2(GAME_WIDTH/2-20,GAME_HEIGHT/2+160));
		 
		/**BARRAS ESTAT*/
		listaBarrasY.add(new Vector2(GAME_WIDTH/2,GAME_HEIGHT/2));
		
		/**BARRAS HORIZ*/
		listaBarrasX.add(new Vector2(GAME_WIDTH/2,GAME_HEIGHT/2-180));
		// The two listaBarrasX entries sit at (400,60) and (400,420), 180 above and below the
		// listaBarrasY entry at the centre (400,240).
		listaBarrasX.add(new Vector2(GAME_WIDTH/2,GAME_HEIGHT/2+180));
		
	}
	 
}
