/*
 * Sets up an 800 by 1280 level whose middle is a column of 35 listaMarcianos entries with a
 * listaBarrasY entry at its foot, flanked by OVNI entries. The dimensions come first because later
 * coordinates read them.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level18 extends Level {

	public M3Level18() {

		GAME_WIDTH = 800;
		GAME_HEIGHT = 1280;

		estresX = GAME_WIDTH / 2 - 25;
		estresY = GAME_HEIGHT / 2 - 25;

		inicioX = 2; 
		inicioY = 5;

		finX = GAME_WIDTH - 130;
		finY = 2f;

		dificultad = 0.0f;

		listaSuelos.add(new Vector2(2f, 75f)); // Suelo
																		// inicial
																		// pequeño

		for (int i = 0; i < 35; i++) {
			// x is 368 for every i, and y runs 2, 34, … 1090 in steps of 32.
			listaMarcianos.add(new Vector2(GAME_WIDTH / 2 - 32, 32 * i + 2)); // Peatón Marciano
		}
		
		listaBarrasY.add(new Vector2(GAME_WIDTH / 2, 0f));

		// The spots (175, 450), (175, 750), (575, 450) and (575, 750) appear in both listaOvnisY
		// and listaOvnisX, so each spot holds two entries.
		listaOvnisY.add(new Vector2(GAME_WIDTH / 4 * 1 - 25, 450f)); 
		listaOvnisY.add(new Vector2(GAME_WIDTH / 4 * 1 - 25, 750f)); 
		listaOvnisY.add(new Vector2(GAME_WIDTH / 4 * 3 - 25, 450f)); 
		listaOvnisY.add(new Vector2(GAME_WIDTH / 4 * 3 - 25, 750f)); 
		
		listaOvnisX.add(new Vector2(GAME_WIDTH / 4 * 1 - 25, 450f)); 
		listaOvnisX.add(new Vector2(GAME_WIDTH / 4 * 1 - 25, 750f)); 
		listaOvnisX.add(new Vector2(GAME_WIDTH / 4 * 3 - 25, 450f)); 
		listaOvnisX.add(new Vector2(GAME_WIDTH / 4 * 3 - 25, 750f)); 
		
		listaOvnisX.add(new Vector2(GAME_WIDTH / 2, 300f)); 
		listaOvnisX.add(new Vector2(GAME_WIDTH / 2, 600f)); 
		listaOvnisX.add(new Vector2(GAME_WIDTH / 2, 900f)); 
	}

}
