/*
 * Builds an 800x800 level that starts at (25, 5) and ends at (335, 670), with difficulty 0.0. Two
 * floor columns run down the lower half, and the other items sit at fixed coordinates.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level15 extends Level {
	public M3Level15(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 800;
		
		estresX = GAME_WIDTH / 2 - 25;
		estresY = GAME_HEIGHT / 2 - 25;
		inicioX = 25;
		inicioY = 5;

		finX = GAME_WIDTH /2 - 65;
		finY = GAME_HEIGHT - 130;

		dificultad=0.0f;

		listaSuelos.add(new Vector2(2,75));
		
		// Fourteen passes each add a floor at x 168 and one at x 568, with y stepping by 32 from
		// 368 to 784. With the first floor, listaSuelos holds 29 entries.
		for(int i = 0; i < 14; i++)
		{
			listaSuelos.add(new Vector2(168, GAME_HEIGHT/2 - 32 + i*32));
			listaSuelos.add(new Vector2(568, GAME_HEIGHT/2 - 32 + i*32));
		}
		
		listaMarcianos.add(new Vector2(500, 290));
		listaMarcianos.add(new Vector2(270, 590));
		listaBarrasX.add(new Vector2(600, 300));
		listaBarrasX.add(new Vector2(300, 300));
		listaBarrasY.add(new Vector2(400, 600));
		listaSaltas.add(new Vector2(480,600));
		listaSaltas.add(new Vector2(280,500));
		listaOvnisX.add(new Vector2(450,200));
		listaOvnisX.add(new Vector2(600,400));
		listaOvnisX.add(new Vector2(300,600));
		listaOvnisY.add(new Vector2(400,600));
	}
}
