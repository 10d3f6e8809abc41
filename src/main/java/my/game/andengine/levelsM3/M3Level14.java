/*
 * Builds an 800x480 level that runs right to left. It starts at (750, 5) with a floor at (730, 75)
 * and ends on the left at (2, 350), with difficulty 0.0.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level14 extends Level {
	public M3Level14(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		

		estresX = GAME_WIDTH / 2 - 25;
		estresY = GAME_HEIGHT / 2 - 25;
		
		inicioX = 750;
		inicioY = 5;
		finX = 2;
		finY = GAME_HEIGHT - 130;
		

		dificultad=0.0f;

		
		
				
		listaSuelos.add(new Vector2(730,75));
		
		
		
		// Five listaOvnisY ovnis spread from x 50 to x 650.
		listaOvnisY.add(new Vector2(50,100));
		listaOvnisY.add(new Vector2(200,200));
		listaOvnisY.add(new Vector2(350,350));
		listaOvnisY.add(new Vector2(500,250));
		listaOvnisY.add(new Vector2(650,100));
		
		// The bar and the marciano share the same point, (400, 140).
		listaBarrasY.add(new Vector2(GAME_WIDTH/2 ,GAME_HEIGHT/2 -100));
		listaMarcianos.add(new Vector2(GAME_WIDTH/2 ,GAME_HEIGHT/2 -100));
	}
}
