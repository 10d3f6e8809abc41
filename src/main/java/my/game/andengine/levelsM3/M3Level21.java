/*
 * Builds an 800 by 1930 level of six floor rows 256 apart. Each row has three listaSuelos tiles
 * and four listaMarcianos entries placed 128 above the row. The dimensions come first because all
 * coordinates read them.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level21 extends Level {

	public M3Level21() {

		GAME_WIDTH = 800;
		GAME_HEIGHT = 1930;

		estresX = GAME_WIDTH / 2 - 25;
		estresY = GAME_HEIGHT / 2 - 25;

		inicioX = 25;
		inicioY = 5;

		finX = GAME_WIDTH / 2 - 65;
		finY = GAME_HEIGHT  - 130;

		dificultad = 0.0f;

		listaSuelos.add(new Vector2(2f, 75f));
																		

		for (int i = 0; i < 6; i++) {
			// Tile x values are 168, 368 and 568, and rows run from y 128 to 1408.
			listaSuelos.add(new Vector2(GAME_WIDTH / 4 - 32 ,  256 * i + 128));
			listaSuelos.add(new Vector2(GAME_WIDTH / 2 - 32,  256 * i + 128));
			listaSuelos.add(new Vector2(GAME_WIDTH / 4 * 3 - 32,  256 * i + 128));
			
			// GAME_WIDTH / 8 is 100, so these x values are 18, 318, 418 and 718, at y 256 up to
			// 1536.
			listaMarcianos.add(new Vector2(GAME_WIDTH / 8 * 0 +18,  256 * i + 256));
			listaMarcianos.add(new Vector2(GAME_WIDTH / 8 * 3 +18,  256 * i +256));
			listaMarcianos.add(new Vector2(GAME_WIDTH / 8 * 4 +18,  256 * i + 256));
			listaMarcianos.add(new Vector2(GAME_WIDTH / 8 * 7 +18,  256 * i + 256));
			
		}
		
		// Every other row (i = 0, 2, 4): y 128, 640, 1152 only; both OVNI lists get the outer floor spots.
		for (int i = 0; i < 6; i+=2) {
			listaOvnisX.add(new Vector2(GAME_WIDTH / 4 - 32 ,  256 * i + 128));
			listaOvnisX.add(new Vector2(GAME_WIDTH / 4 * 3 - 32,  256 * i + 128));
			listaOvnisY.add(new Vector2(GAME_WIDTH / 4 - 32 ,  256 * i + 128));
			listaOvnisY.add(new Vector2(GAME_WIDTH / 4 * 3 - 32,  256 * i + 128));

		}

	}

}
