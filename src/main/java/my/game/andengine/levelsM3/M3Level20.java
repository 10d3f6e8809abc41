/*
 * Builds an 800 by 1930 level of seven rows 256 apart, from y 128 to 1664. Each row has
 * listaOvnisX entries at x 168 and 568 with a listaMarcianos entry at x 368 between them.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level20 extends Level {

	public M3Level20() {

		GAME_WIDTH = 800;
		GAME_HEIGHT = 1930;

		estresX = GAME_WIDTH / 2 - 25;
		estresY = GAME_HEIGHT / 2 + 45;

		inicioX = 25;
		inicioY = 5;

		// 400 - 64 - 1 gives finX 335.
		finX = GAME_WIDTH / 2 - 64 - 1;
		finY = GAME_HEIGHT - 130;

		dificultad = 0.0f;

		listaSuelos.add(new Vector2(2f, 75f)); // Suelo
																		// inicial
																		// pequeño

		for (int i = 0; i < 7; i++) {
			listaOvnisX.add(new Vector2(GAME_WIDTH / 4 - 32, 256 * i + 128)); // OVNI
			listaMarcianos.add(new Vector2(GAME_WIDTH / 4 * 2 - 32, 256 * i + 128));
			listaOvnisX.add(new Vector2(GAME_WIDTH / 4 * 3 - 32, 256 * i + 128));

		}

		// Bars sit on rows i = 1, 3 and 5 (y 384, 896 and 1408), with listaBarrasY on the left
		// OVNI column and listaBarrasX on the right.
		listaBarrasY.add(new Vector2(GAME_WIDTH / 4 - 32, 384f));
		listaBarrasX.add(new Vector2(GAME_WIDTH / 4 * 3 - 32, 384f));
		listaBarrasY.add(new Vector2(GAME_WIDTH / 4 - 32, 896f));
		listaBarrasX.add(new Vector2(GAME_WIDTH / 4 * 3 - 32, 896f));
		listaBarrasY.add(new Vector2(GAME_WIDTH / 4 - 32, 1408f));
		listaBarrasX.add(new Vector2(GAME_WIDTH / 4 * 3 - 32, 1408f));

	}

}
