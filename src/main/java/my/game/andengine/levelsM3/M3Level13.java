/*
 * Builds an 800x480 level with difficulty 0.0. It starts at (75, 5) with a floor at (75, 75), has
 * five fixed listaOvnisX ovnis and one salta at (380, 220), and ends at (670, 350).
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level13 extends Level {
	public M3Level13(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;

		estresX = GAME_WIDTH / 2 - 25;
		estresY = GAME_HEIGHT / 2 - 25;
		
		inicioX = 75;
		inicioY = 5;
		finX = GAME_WIDTH - 130;
		finY = GAME_HEIGHT - 130;
		
		dificultad=0.0f;

	
		
				
		listaSuelos.add(new Vector2(75,75));
		

		listaOvnisX.add(new Vector2(500,100));
		listaOvnisX.add(new Vector2(200,200));
		listaOvnisX.add(new Vector2(600,200));
		listaOvnisX.add(new Vector2(300,300));
		listaOvnisX.add(new Vector2(400,400));	
		
		listaSaltas.add(new Vector2(GAME_WIDTH   /2 - 20,GAME_HEIGHT   /2-20 ));

	}
}
