/*
 * Fills an 800 by 1930 level with five rows of eleven Marcianos every 300 units of y, three X bars
 * on the centre line, and three Y Ovnis stepped diagonally.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level22 extends Level{

    public M2Level22(){
		
		GAME_WIDTH=800;
		GAME_HEIGHT=1930;
		
		estresX=GAME_WIDTH/2-25;
		estresY=GAME_HEIGHT/2+55;
		
		inicioX=25;
		inicioY=5;
		
		finX=GAME_WIDTH/2-65;
		finY=GAME_HEIGHT-130;

		dificultad=0.f;
		
		listaSuelos.add(new Vector2(2,75));			
		
		for (int i = 0; i < 11; i++) {
			
			// x runs from 20 to 660 in steps of 64.
			listaMarcianos.add(new Vector2(20+i*64,300));	
			listaMarcianos.add(new Vector2(20+i*64,600));
			listaMarcianos.add(new Vector2(20+i*64,900));	
			listaMarcianos.add(new Vector2(20+i*64,1200));	
			listaMarcianos.add(new Vector2(20+i*64,1500));
		}
		
		
		// The heights work out to 482.5, 965 and 1447.5, a quarter, half and three quarters of
		// GAME_HEIGHT, all at x 400.
		listaBarrasX.add(new Vector2(GAME_WIDTH/2,0.5f*GAME_HEIGHT/2));	
		listaBarrasX.add(new Vector2(GAME_WIDTH/2,GAME_HEIGHT/2));		
		listaBarrasX.add(new Vector2(GAME_WIDTH/2,1.5f*GAME_HEIGHT/2));
		
		// The Ovnis step together: x 200, 400, 600 against y 700, 900, 1100.
		listaOvnisY.add(new Vector2(GAME_WIDTH/4*1,700));
		listaOvnisY.add(new Vector2(GAME_WIDTH/4*2,900));
		listaOvnisY.add(new Vector2(GAME_WIDTH/4*3,1100));
		

	}
}
