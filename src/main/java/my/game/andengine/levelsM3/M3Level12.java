/*
 * Builds a square 800x800 level that starts at top centre (375, 5) and ends near bottom centre
 * (336, 672), with a row of floors and obstacles across the middle.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level12 extends Level {
	public M3Level12(){
		GAME_WIDTH =800;
		GAME_HEIGHT =800;		
		
		estresX = GAME_WIDTH / 2 - 25;
		estresY = GAME_HEIGHT / 2 - 100;
		
		inicioX = GAME_WIDTH /2 - 25;
		inicioY = 5;

		finX = GAME_WIDTH /2 - 64;
		finY = GAME_HEIGHT - 128;
	
		dificultad =0.5f;
		
		// The first floor is at (368, 75). The next four sit at y 384: x 2 and 66 on the left, and
		// 734 and 670 on the right, leaving the middle open.
		listaSuelos.add(new Vector2(GAME_WIDTH /2 - 32,75));
		listaSuelos.add(new Vector2(2, GAME_HEIGHT /2 - 16));
		listaSuelos.add(new Vector2(66, GAME_HEIGHT /2 - 16));
		listaSuelos.add(new Vector2(GAME_WIDTH-64 - 2, GAME_HEIGHT /2 - 16));
		listaSuelos.add(new Vector2(GAME_WIDTH- 2-128, GAME_HEIGHT /2 - 16));
		
		
		// The row at y 380 holds a salta at x 380 and ovnis at x 180 and 580.
		listaSaltas.add(new Vector2(GAME_WIDTH/2 - 20, GAME_HEIGHT/2 - 20));
		
		listaOvnisX.add(new Vector2(GAME_WIDTH/2 - 20 - 200, GAME_HEIGHT/2 - 20));
		listaOvnisX.add(new Vector2(GAME_WIDTH/2 - 20 + 200, GAME_HEIGHT/2 - 20));
		
		// Bars at y 400: listaBarrasX entries at x 400 and 600, and a listaBarrasY entry at x 200.
		listaBarrasX.add(new Vector2(GAME_WIDTH/2 , GAME_HEIGHT/2));
		listaBarrasY.add(new Vector2(GAME_WIDTH/2 -200 , GAME_HEIGHT/2));
		listaBarrasX.add(new Vector2(GAME_WIDTH/2 +200, GAME_HEIGHT/2));
		
		// Ovnis at x 368, at y 560 and 240, with the marciano at (368, 368) between them.
		listaOvnisX.add(new Vector2(GAME_WIDTH/2 - 32, GAME_HEIGHT/2+160));
		listaOvnisY.add(new Vector2(GAME_WIDTH/2 - 32, GAME_HEIGHT/2-160));
		
		listaMarcianos.add(new Vector2(GAME_WIDTH/2 - 32, GAME_HEIGHT/2 -32));
		
		
		
		

	}
}
