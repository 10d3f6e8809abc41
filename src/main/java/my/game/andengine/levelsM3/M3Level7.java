/*
 * Fixed level layout: the board size is set first, so the finish, estres and object positions
 * below can be derived from it.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level7 extends Level {

	public M3Level7() {
		super();

		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;

		estresX = (GAME_WIDTH / 2) - 25;
		estresY = (GAME_HEIGHT / 2) - 25;

		inicioX = 5;
		inicioY = 5;

		// Finish at x 800 − 128 = 672 and y 480 − 128 = 352.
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

		// One listaBarrasY entry at the board centre, (400, 240).
		listaBarrasY.add(new Vector2(GAME_WIDTH / 2, GAME_HEIGHT / 2));
	}
}
