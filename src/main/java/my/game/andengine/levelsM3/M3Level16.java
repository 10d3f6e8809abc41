/*
 * Sets up an 800 by 1280 level in its constructor. The dimensions are assigned first because every
 * later coordinate reads GAME_WIDTH or GAME_HEIGHT. It then sets fixed start, end and estres
 * points and appends Vector2 positions to the inherited lists.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level16 extends Level {

	public M3Level16() {

		GAME_WIDTH = 800;
		GAME_HEIGHT = 1280;

		// Integer arithmetic: 400 - 25 gives x 375, and 640 + 75 gives estresY 715.
		estresX = GAME_WIDTH / 2 - 25;
		estresY = GAME_HEIGHT / 2 + 75;

		inicioX = GAME_WIDTH / 2 - 25;
		inicioY = 5;

		finX = GAME_WIDTH / 2 - 65;
		finY = GAME_HEIGHT - 130;

		dificultad = 0.0f;

		listaSuelos.add(new Vector2(GAME_WIDTH / 2 - 32, 75f)); // Suelo
																		// inicial
																		// pequeño

		for (int i = 0; i < 8; i++) {
			// Eight columns at x 240, 280, … 520, each getting one listaOvnisX entry at y 500 and
			// one listaSaltas entry at y 1000.
			listaOvnisX.add(new Vector2(40 * i + 240, 500f)); // OVNI
			listaSaltas.add(new Vector2(40 * i + 240, 1000f)); // Peatón
																		// saltarin
		}

		for (int i = 0; i < 5; i++) {
			// Four staircases of five steps each; for i = 4 the first line gives (0, 176). Paired
			// lines mirror each other: their x values sum to 736 for every i, centred on 368 = 400
			// - 32.
			listaMarcianos.add(new Vector2(GAME_WIDTH / 4 - 50 * i, 336 - 40 * i)); // Peatón Marciano
			listaMarcianos.add(new Vector2((GAME_WIDTH / 4 * 3) + 50 * i - 64, 336 - 40 * i)); // Peatón Marciano
			listaMarcianos.add(new Vector2(GAME_WIDTH / 4 + 50 * i, 775 - 40 * i)); // Peatón Marciano
			listaMarcianos.add(new Vector2((GAME_WIDTH / 4 * 3) - 50 * i - 64, 775 - 40 * i)); // Peatón Marciano
		}
		listaMarcianos.add(new Vector2(GAME_WIDTH / 2 - 32, 1050f)); // Peatón
		listaMarcianos.add(new Vector2(GAME_WIDTH / 4, 1150f)); // Peatón
		listaMarcianos.add(new Vector2(GAME_WIDTH / 4 * 3 - 64, 1150f)); // Peatón

		listaBarrasX.add(new Vector2(250f, 1000f));

		listaBarrasY.add(new Vector2(550f, 1000f));


		listaOvnisY.add(new Vector2(50f, 1000f));
		listaOvnisY.add(new Vector2(700f, 1000f));

		// These two come after the loop's eight, so listaOvnisX ends with ten entries.
		listaOvnisX.add(new Vector2(100f, 1050f));
		listaOvnisX.add(new Vector2(700f, 1050f));
	}

}
