/*
 * Builds a fixed level: after super() the constructor overwrites Level's board size, positions and
 * dificultad, then appends Vector2 positions to its lists.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level5 extends Level {

	public M3Level5() {
		super();

		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;

		// Uses the size set above: x is 800 − 65 = 735 and y is 480 / 2 − 25 = 215.
		estresX = GAME_WIDTH - 65;
		estresY = (GAME_HEIGHT / 2) - 25;

		inicioX = 5;
		inicioY = 5;

		finX = 0;
		finY = (GAME_HEIGHT - 128);

		dificultad = 0.5f;

		listaSuelos.add(new Vector2(2, 75));
		// Eleven tiles 64 apart at y 224, with x running from 2 to 642.
		for (int i = 0; i < 11; i++) {
			listaSuelos.add(new Vector2(i * 64 + 2, GAME_HEIGHT / 2 - 16));
		}

		listaOvnisX.add(new Vector2(GAME_WIDTH * 1.5f / 3, GAME_HEIGHT / 2
				- 100 - 32));

		listaOvnisX.add(new Vector2(GAME_WIDTH * 1.5f / 3, GAME_HEIGHT / 2
				+ 100 - 32));

		listaMarcianos.add(new Vector2(GAME_WIDTH * 2 / 3, GAME_HEIGHT / 2 - 32
				- 100));
		listaMarcianos.add(new Vector2(GAME_WIDTH * 2 / 3, GAME_HEIGHT / 2 - 32
				+ 100));
	}
}
