/*
 * Sets up an 800 by 480 level with a floor next to inicio and two rows of four bars: X bars at y
 * 150 and Y bars at y 350.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level2 extends Level{
    
	public M2Level2(){
		
		GAME_WIDTH=800;
		GAME_HEIGHT=480;
		
		estresX=GAME_WIDTH/2-25;
		estresY=GAME_HEIGHT/2-25;
		
		inicioX=5;
		inicioY=5;
		
		finX=GAME_WIDTH-130;
		finY=GAME_HEIGHT-130;
		
		dificultad=0.5f;
		
		listaSuelos.add(new Vector2(2,75));			
		
			// Because i runs from 1 to 4, x takes 160, 320, 480 and 640, which keeps bars off both
			// edges.
			for (int i = 1; i < 5; i++) {

				listaBarrasX.add(new Vector2((GAME_WIDTH*i)/5, 150));
			}

			for (int i = 1; i < 5; i++) {

				listaBarrasY.add(new Vector2((GAME_WIDTH*i)/5, 350));
			}

	}
}
