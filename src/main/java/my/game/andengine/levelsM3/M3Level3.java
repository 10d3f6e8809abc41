/*
 * Sets up an 800 by 480 level, with dificultad 0.8f, holding two listaBarrasX entries at y 250 and
 * three listaMarcianos entries 50 below them at y 200.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level3 extends Level {

	public M3Level3() {

		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;

		estresX = GAME_WIDTH - 65;
		estresY = GAME_HEIGHT - 65;

		inicioX = 5;
		inicioY = 5;


		finX = GAME_WIDTH / 2 - 64;
		finY = GAME_HEIGHT / 2 - 64;

		dificultad = 0.8f;

		listaSuelos.add(new Vector2(2f, 75f)); // Suelo inicial pequeño
		
			// Integer division truncates, so 800 * 1 / 3 is 266 and 800 * 2 / 3 is 533. The float
			// expression 800 * 1.5f / 3 on the middle entry gives 400.
			listaBarrasX.add(new Vector2(GAME_WIDTH * 1 / 3, 250f));
			listaBarrasX.add(new Vector2(GAME_WIDTH * 2 / 3, 250f));
			listaMarcianos.add(new Vector2(GAME_WIDTH * 1 / 3, 200f)); 
			listaMarcianos.add(new Vector2(GAME_WIDTH * 1.5f / 3, 200f)); 
			listaMarcianos.add(new Vector2(GAME_WIDTH * 2 / 3, 200f)); 

	}

}
