/*
 * Sets up an 800 by 480 level with a floor by inicio, one X bar at the centre (400, 240), and four
 * Marcianos at one and two thirds of the width with y 108 and 308.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level6 extends Level{
    
	public M2Level6(){

		GAME_WIDTH=800;
		GAME_HEIGHT=480;
		
		estresX=GAME_WIDTH/2-25;
		estresY=GAME_HEIGHT/2-25;
		
		inicioX=5;
		inicioY=5;
		
		finX=0;
		finY=GAME_HEIGHT-128;

		dificultad=0.5f;
		
		listaSuelos.add(new Vector2(2,75));			
		
		 listaBarrasX.add(new Vector2(GAME_WIDTH/2, GAME_HEIGHT/2));
		 listaMarcianos.add(new Vector2(GAME_WIDTH*1/3, GAME_HEIGHT/2-32-100));
		 listaMarcianos.add(new Vector2(GAME_WIDTH*1/3, GAME_HEIGHT/2-32+100));
		 listaMarcianos.add(new Vector2(GAME_WIDTH*2/3, GAME_HEIGHT/2-32-100));
		 listaMarcianos.add(new Vector2(GAME_WIDTH*2/3, GAME_HEIGHT/2-32+100));
	}
}
