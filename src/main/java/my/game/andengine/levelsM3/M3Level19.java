/*
 * Lays out an 800 by 1600 level as five rows 300 apart, from y 200 to 1400. Each row has a
 * listaBarrasX entry at x 250, a listaBarrasY entry at x 550, and listaSaltas and listaMarcianos
 * entries sharing x 380. OVNI entries at x 368 then alternate between the two lists every 250 in
 * y, from 500 to 1500.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level19 extends Level {

	public M3Level19() {

		GAME_WIDTH = 800;
		GAME_HEIGHT = 1600;

		estresX = GAME_WIDTH / 2 - 25;
		// 400 - 25 and 800 - 100 give the point (375, 700).
		estresY = GAME_HEIGHT / 2 - 100;

		inicioX = GAME_WIDTH / 2 - 25;
		inicioY = 2;

		finX = GAME_WIDTH / 2 - 64f;
		finY = GAME_HEIGHT - 128f;

		dificultad = 0.0f;

		listaSuelos.add(new Vector2(GAME_WIDTH / 2 - 32, 75f)); // Suelo
																		// inicial
																		// pequeño

		for (int i = 0; i < 5; i++) {
			listaBarrasX.add(new Vector2(250f, 300 * i + 200));
			listaBarrasY.add(new Vector2(550f, 300 * i + 200));
			listaSaltas.add(new Vector2(GAME_WIDTH / 2 - 20, 300 * i + 200));
			listaMarcianos.add(new Vector2(GAME_WIDTH / 2 - 20, 300 * i + 200));

		}

		listaOvnisX.add(new Vector2(GAME_WIDTH / 2 - 32, 500f));
		listaOvnisX.add(new Vector2(GAME_WIDTH / 2 - 32, 1000f));
		listaOvnisX.add(new Vector2(GAME_WIDTH / 2 - 32, 1500f));
		
		listaOvnisY.add(new Vector2(GAME_WIDTH / 2 - 32, 750f));
		listaOvnisY.add(new Vector2(GAME_WIDTH / 2 - 32, 1250f));
		
	}

}
