/*
 * Fixed level layout built in the constructor: the board size is set first, then derived positions
 * are appended to Level's lists.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level8 extends Level {

	public M3Level8() {
		super();

		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;

		// Near the top-right corner, at x 748 and y 2.
		estresX = GAME_WIDTH - 52;
		estresY = 2;

		inicioX = 5;
		inicioY = 5;

		finX = (GAME_WIDTH - 128);
		finY = (GAME_HEIGHT - 128);

		dificultad = 0.5f;

		listaSuelos.add(new Vector2(2, 75));

		listaMarcianos.add(new Vector2(GAME_WIDTH * 1 / 3, GAME_HEIGHT / 2 - 32
				- 100));
		listaMarcianos.add(new Vector2(GAME_WIDTH * 1 / 3, GAME_HEIGHT / 2 - 32
				+ 100));

		listaMarcianos.add(new Vector2(GAME_WIDTH * 2 / 3, GAME_HEIGHT / 2 - 32
				- 100));
		listaMarcianos.add(new Vector2(GAME_WIDTH * 2 / 3, GAME_HEIGHT / 2 - 32
				+ 100));

		// Three listaBarrasX at x 400 and y 240, 90 and 390; the single listaBarrasY entry sits
		// 300 further right, at (700, 90).
		listaBarrasX.add(new Vector2(GAME_WIDTH * 1.5f / 3, GAME_HEIGHT / 2));
		listaBarrasX.add(new Vector2(GAME_WIDTH * 1.5f / 3,
				(GAME_HEIGHT / 2) - 150));
		listaBarrasX.add(new Vector2(GAME_WIDTH * 1.5f / 3,
				(GAME_HEIGHT / 2) + 150));

		listaBarrasY.add(new Vector2(GAME_WIDTH * 1.5f / 3 + 300,
				(GAME_HEIGHT / 2) - 150));
	}
}
