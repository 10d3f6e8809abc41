/*
 * Fixed level layout: the board size is set first, so the positions below can be derived from it
 * and appended to Level's lists.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level6 extends Level {

	public M3Level6() {
		super();

		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;

		estresX = (GAME_WIDTH / 2) - 25;
		estresY = (GAME_HEIGHT / 2) - 25;

		inicioX = 5;
		inicioY = 5;

		finX = 0;
		finY = (GAME_HEIGHT - 128);

		dificultad = 0.5f;

		listaSuelos.add(new Vector2(2, 75));

		// One listaBarrasX entry at the board centre, (400, 240).
		listaBarrasX.add(new Vector2(GAME_WIDTH / 2, GAME_HEIGHT / 2));

		// Four listaMarcianos in columns at one third and two thirds of the width, each at y 108
		// or 308 (centre ∓ 100, minus 32).
		listaMarcianos.add(new Vector2(GAME_WIDTH * 1 / 3, GAME_HEIGHT / 2 - 32
				- 100));
		listaMarcianos.add(new Vector2(GAME_WIDTH * 1 / 3, GAME_HEIGHT / 2 - 32
				+ 100));

		listaMarcianos.add(new Vector2(GAME_WIDTH * 2 / 3, GAME_HEIGHT / 2 - 32
				- 100));
		listaMarcianos.add(new Vector2(GAME_WIDTH * 2 / 3, GAME_HEIGHT / 2 - 32
				+ 100));

	}

}
