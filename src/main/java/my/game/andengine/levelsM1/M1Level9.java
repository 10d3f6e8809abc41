/*
 * An 800 by 480 level with one starting floor tile and three columns of five listaMarcianos 64
 * apart: the middle column at x 368 from y 2, and the side columns at x 150 and 586 from y 160.
 */
package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level9 extends Level{
	public M1Level9(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		estresX = (GAME_WIDTH/2)-25;
		estresY = GAME_HEIGHT-80;
		inicioX = 75;
		inicioY = 5;
		finX = GAME_WIDTH-130;
		finY = GAME_HEIGHT-130;
		dificultad = 0;	
		listaSuelos.add(new Vector2(75, 75));
		for (int i = 0; i < 5; i++) {
			listaMarcianos.add(new Vector2(150 ,160+i*64));
			listaMarcianos.add(new Vector2((GAME_WIDTH/2)-32 ,2+i*64));
			listaMarcianos.add(new Vector2(586 ,160+i*64));
		}			
	}
}
