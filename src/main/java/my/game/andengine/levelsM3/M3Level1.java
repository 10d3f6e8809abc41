/*
 * Sets up an 800x480 level with one floor, one horizontal bar at the centre and two marcianos.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level1 extends Level {

	public M3Level1()
	{
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;

		// Places the star box at (375, 165).
		estresX = GAME_WIDTH / 2 - 25;
		estresY = GAME_HEIGHT / 2 - 25 - 50;
		
		inicioX = 5;
		inicioY = 5;
		finX = GAME_WIDTH - 130;
		finY = GAME_HEIGHT - 130;
		
		dificultad = 0.8f;
		
		listaSuelos.add(new Vector2(2,75));
		
		listaBarrasX.add(new Vector2(GAME_WIDTH/2 ,GAME_HEIGHT/2));
		
		// Marcianos at (400, 88) and (400, 328): 120 above and below the bar's y of 240, each
		// shifted by 32.
		listaMarcianos.add(new Vector2(GAME_WIDTH /2, GAME_HEIGHT /2 - 120 - 32));
		listaMarcianos.add(new Vector2(GAME_WIDTH /2, GAME_HEIGHT /2 + 120 - 32));
		
	}
}
