/*
 * Sets up an 800 by 480 level, with dificultad 0.5f, with a row of listaMarcianos entries across
 * the middle. At y 120 and at y 380 it places a listaMarcianos entry flanked by two bars.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level4 extends Level {

	public M3Level4() {

		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;

		estresX = GAME_WIDTH - 60;
		estresY = GAME_HEIGHT / 2 + 20;

		inicioX = GAME_WIDTH - 50 - 5;
		inicioY = 5;


		finX = GAME_WIDTH - 128f;
		finY = GAME_HEIGHT - 128f;

		dificultad = 0.5f;

		for (int i = 0; i < 11; i++) {
			// x runs from 798 down to 158 in steps of 64, and y is 240 - 16 = 224.
			listaMarcianos.add(new Vector2(GAME_WIDTH - 2 - 64 * i, GAME_HEIGHT / 2 - 16)); 
		}
			// Integer division puts the bars at x 266 and 533, with the listaMarcianos entry at
			// 400f between them.
			listaBarrasY.add(new Vector2(GAME_WIDTH * 1 / 3, 120f));
			listaMarcianos.add(new Vector2(GAME_WIDTH * 1.5f / 3, 120f)); 
			listaBarrasY.add(new Vector2(GAME_WIDTH * 2 / 3, 120f));
			
			listaBarrasX.add(new Vector2(GAME_WIDTH * 1 / 3, 380f));
			listaMarcianos.add(new Vector2(GAME_WIDTH * 1.5f / 3, 380f)); 
			listaBarrasX.add(new Vector2(GAME_WIDTH * 2 / 3, 380f));

	}

}
