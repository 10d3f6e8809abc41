/*
 * Fixed level layout: the board size is set first, then the finish, estres and object positions
 * are derived from it.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level9 extends Level {

	public M3Level9() {
		super();

		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;

		estresX = (GAME_WIDTH / 2) - 25;
		estresY = (GAME_HEIGHT / 2) - 25;

		inicioX = 5;
		inicioY = 5;

		finX = (GAME_WIDTH - 128);
		// Finish at x 672 and y 240 − 64 = 176.
		finY = (GAME_HEIGHT / 2 - 64);

		dificultad = 0.5f;

		listaSuelos.add(new Vector2(2, 75));

		// A column of five ovnis at x 400, spaced 64 apart at y 80, 144, 208, 272 and 336; only
		// the middle one (208) goes into listaOvnisY.
		listaOvnisX.add(new Vector2(GAME_WIDTH * 1.5f / 3, (GAME_HEIGHT / 2)
				- 32 - 128));
		listaOvnisX.add(new Vector2(GAME_WIDTH * 1.5f / 3, (GAME_HEIGHT / 2)
				- 32 - 64));

		listaOvnisY.add(new Vector2(GAME_WIDTH * 1.5f / 3, (GAME_HEIGHT / 2)
				- 32));

		listaOvnisX.add(new Vector2(GAME_WIDTH * 1.5f / 3, (GAME_HEIGHT / 2)
				+ 64 - 32));

		listaOvnisX.add(new Vector2(GAME_WIDTH * 1.5f / 3, (GAME_HEIGHT / 2)
				+ 128 - 32));

		listaBarrasX.add(new Vector2(GAME_WIDTH * 1.5f / 3 + 300,
				(GAME_HEIGHT / 2) - 150));

		listaBarrasY.add(new Vector2(GAME_WIDTH * 1.5f / 3 + 300,
				(GAME_HEIGHT / 2) + 150));

	}
}
