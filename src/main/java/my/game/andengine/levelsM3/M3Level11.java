/*
 * Builds an 800x480 level with the star box at (375, 140), the end at (672, 176), two marcianos
 * with a salta, and a centre column of bars and an ovni.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level11 extends Level {

	public M3Level11(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;

		estresX = GAME_WIDTH / 2 - 25;
		estresY = GAME_HEIGHT / 2 - 100;
		inicioX = 5;
		inicioY = 5;
		finX = GAME_WIDTH - 128;
		finY = GAME_HEIGHT/2 - 64;
		
		dificultad=0.5f;
		listaSuelos.add(new Vector2(2,75));
		

		// Integer math gives 480*2/5 = 192 and 480*4/5 = 384, so the marcianos are at (380, 172)
		// and (380, 364); the salta is at (380, 40).
		listaMarcianos.add(new Vector2(GAME_WIDTH/2 -20,GAME_HEIGHT *2 /5 - 20 ));
		listaSaltas.add(new Vector2(GAME_WIDTH/2 -20,GAME_HEIGHT/2 - 200));
		listaMarcianos.add(new Vector2(GAME_WIDTH/2 -20,GAME_HEIGHT *4 /5 - 20 ));

		// The listaBarrasY bar is at the centre (400, 240), a listaOvnisY ovni is 180 above at
		// (400, 60), and a listaBarrasX bar is 180 below at (400, 420).
		listaBarrasY.add(new Vector2(GAME_WIDTH/2 ,GAME_HEIGHT/2));
		listaOvnisY.add(new Vector2(GAME_WIDTH/2 ,GAME_HEIGHT/2 -180));
		listaBarrasX.add(new Vector2(GAME_WIDTH/2,GAME_HEIGHT/2 + 180));
										
	}
}
