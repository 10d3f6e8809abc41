/*
 * Fills an 800 by 480 level, with dificultad 0.8f, with four listaMarcianos entries and four
 * listaSaltas entries across its middle.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level2 extends Level {

	public M3Level2() {

		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;

		estresX = GAME_WIDTH / 2 - 25;
		estresY = GAME_HEIGHT / 2 - 25;

		inicioX = 5;
		inicioY = 5;

		finX = GAME_WIDTH - 130;
		finY = GAME_HEIGHT - 130;

		dificultad = 0.8f;

		listaSuelos.add(new Vector2(2f, 75f)); // Suelo inicial pequeño

		for (int i = 1; i < 5; i++) {
			// Integer math GAME_WIDTH * i / 5 gives x 160, 320, 480 and 640. The float cast keeps
			// y at 208 here and at 220 in the next loop.
			listaMarcianos.add(new Vector2(GAME_WIDTH * i / 5, (float)GAME_HEIGHT / 2 - 32)); // Peatón Marciano
		}

		for (int i = 1; i < 5; i++) {
			listaSaltas.add(new Vector2(GAME_WIDTH * i / 5, (float)GAME_HEIGHT / 2 - 20)); // Peatón saltarin
		}

	}

}
