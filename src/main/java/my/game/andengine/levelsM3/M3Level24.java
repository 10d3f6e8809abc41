/*
 * Builds an 800 by 1930 level of eight rows 200 apart, from y 200 to 1600, alternating rows of
 * eleven listaSaltas and listaMarcianos entries. Four bars at x 400 alternate between listaBarrasY
 * and listaBarrasX.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level24 extends Level {

	public M3Level24() {

		GAME_WIDTH = 800;
		GAME_HEIGHT = 1930;

		estresX = GAME_WIDTH / 2 - 25;
		estresY = GAME_HEIGHT / 2 - 25;

		inicioX = 25f;
		inicioY = 5f;

		finX = GAME_WIDTH / 2 - 65;
		finY = GAME_HEIGHT  - 130;

		dificultad = 0.0f;

		listaSuelos.add(new Vector2(2f, 75f));
																		

		for (int i = 0; i < 11; i++) {
			// listaSaltas rows start at x 2 or 82 in turn, and listaMarcianos rows start at 94
			// each time, each stepping 64 across eleven columns.
			listaSaltas.add(new Vector2(64 * i + 2,200f));
			listaMarcianos.add(new Vector2(64 * i + 94f,400f));
			listaSaltas.add(new Vector2(64 * i + 82,600f));
			listaMarcianos.add(new Vector2(64 * i + 94f,800f));
			listaSaltas.add(new Vector2(64 * i + 2f,1000f));
			listaMarcianos.add(new Vector2(64 * i + 94f,1200f));
			listaSaltas.add(new Vector2(64 * i + 82,1400f));
			listaMarcianos.add(new Vector2(64 * i + 94f,1600f));
			
		}
		// Each bar's y is a listaSaltas row plus 8: 208, 608, 1008 and 1408.
		listaBarrasY.add(new Vector2(GAME_WIDTH / 2, 208f));
		listaBarrasX.add(new Vector2(GAME_WIDTH / 2, 608f));
		listaBarrasY.add(new Vector2(GAME_WIDTH / 2, 1008f));
		listaBarrasX.add(new Vector2(GAME_WIDTH / 2, 1408f));
		

	}

}
