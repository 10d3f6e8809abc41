/*
 * Sets up an 800x480 level with estres at (375,215), fin at (670,350), one listaSuelos entry at
 * (2,75) and one listaBarrasX entry at the centre (400,240).
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level1 extends Level{
	public M2Level1(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		 
		estresX = GAME_WIDTH/2-25;//400-25
		estresY = GAME_HEIGHT/2-25;//240-25
		 
		inicioX = 5;
		inicioY = 5;
		 
		finX = (GAME_WIDTH-130);
		finY = (GAME_HEIGHT-130);
		 
		dificultad = 0.5f;
		listaSuelos.add(new Vector2(2,75));
		listaBarrasX.add(new Vector2(GAME_WIDTH/2,GAME_HEIGHT/2));
	}		 
}
