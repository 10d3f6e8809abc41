/*
 * Sets up an 800 by 480 level with a floor by inicio, a line of floors across y 224, and one X bar
 * and one Y bar at x 400. Two Marcianos sit 100 units either side of the line.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level5 extends Level{
    
	public M2Level5(){

		GAME_WIDTH=800;
		GAME_HEIGHT=480;
		
		estresX=GAME_WIDTH-65;
		estresY=GAME_HEIGHT/2-25;
		
		inicioX=5;
		inicioY=5;
		
		finX=0;
		finY=GAME_HEIGHT-128;

		dificultad=0.5f;
		
		listaSuelos.add(new Vector2(2,75));			
		
		 for (int i = 0; i < 11; i++) {

             // x runs from 2 to 642, the same start as the first floor.
             listaSuelos.add(new Vector2(2+i*64,GAME_HEIGHT/2-16));
         }
		 listaBarrasX.add(new Vector2(GAME_WIDTH*1.5f/3, 120));
		 listaBarrasY.add(new Vector2(GAME_WIDTH*1.5f/3, 380));
		 
		 // y works out to 108 and 308, with both at two thirds of the width.
		 listaMarcianos.add(new Vector2(GAME_WIDTH*2/3, GAME_HEIGHT/2-32-100));
		 listaMarcianos.add(new Vector2(GAME_WIDTH*2/3, GAME_HEIGHT/2-32+100));
	}
}
