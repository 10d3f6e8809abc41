package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level22 extends Level {

	public M3Level22() {

		GAME_WIDTH = 800;
		GAME_HEIGHT = 1930;

		estresX = GAME_WIDTH / 2 - 25;
		estresY = GAME_HEIGHT / 2 + 55;

		inicioX = 25;
		inicioY = 5;

		finX = GAME_WIDTH / 2 - 65;
		finY = GAME_HEIGHT  - 130;

		dificultad = 0.0f;

		listaSuelos.add(new Vector2(2f, 75f));
																		

		for (int i = 0; i < 11; i++) {
			// Eleven Marcianos 64 apart, x 20 to 660, on each of five rows 300 apart.
			listaMarcianos.add(new Vector2(64 * i + 20, 300f));
			listaMarcianos.add(new Vector2(64 * i + 20, 600f));
			listaMarcianos.add(new Vector2(64 * i + 20, 900f));
			listaMarcianos.add(new Vector2(64 * i + 20, 1200f));
			listaMarcianos.add(new Vector2(64 * i + 20, 1500f));
			
		}
		
		// Bars at x 400, a quarter, half and three quarters up: y 482.5, 965, 1447.5.
		listaBarrasX.add(new Vector2(GAME_WIDTH / 2, 0.5f * GAME_HEIGHT / 2));
		listaBarrasX.add(new Vector2(GAME_WIDTH / 2, 1 * GAME_HEIGHT / 2));
		listaBarrasX.add(new Vector2(GAME_WIDTH / 2, 1.5f * GAME_HEIGHT / 2));
		
		listaOvnisY.add(new Vector2(GAME_WIDTH / 4 * 1 , 700f)); 
		listaOvnisY.add(new Vector2(GAME_WIDTH / 4 * 2, 900f));  
		listaOvnisY.add(new Vector2(GAME_WIDTH / 4 * 3, 1100f)); 

	}

}
