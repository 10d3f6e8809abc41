/*
 * Builds an 800 by 1280 level from five rows of listaSuelos tiles at y 200, 400, 600, 800 and
 * 1000, offset alternately by 2 and 94. Each row carries a bar and a listaMarcianos entry at x
 * 400, 8 above the row's y, and the level also gets OVNI entries. The dimensions are set first
 * because later coordinates read them.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level17 extends Level {

	public M3Level17() {

		GAME_WIDTH = 800;
		GAME_HEIGHT = 1280;

		estresX = 10f;
		estresY = GAME_HEIGHT - 65;

		inicioX = 5f; 
		inicioY = 5f;

		finX = GAME_WIDTH / 2 - 65f;
		finY = GAME_HEIGHT - 130f;

		dificultad = 0.0f;

		listaSuelos.add(new Vector2(2f, 75f)); // Suelo
																		// inicial
																		// pequeño

		for (int i = 0; i < 11; i++) {
			// Steps of 64 across eleven columns: rows offset by 2 span x 2 to 642, and rows offset
			// by 94 span x 94 to 734. Together with the first floor this gives 56 tiles.
			listaSuelos.add(new Vector2(i * 64 + 2f, 200f)); 
			listaSuelos.add(new Vector2(i * 64 + 94f, 400f));
			listaSuelos.add(new Vector2(i * 64 + 2f, 600f));
			listaSuelos.add(new Vector2(i * 64 + 94f, 800f));
			listaSuelos.add(new Vector2(i * 64 + 2f, 1000f));
		}
		
		// Bars alternate between listaBarrasY and listaBarrasX row by row. The (float) cast makes
		// GAME_WIDTH / 2 the float 400f.
		listaBarrasY.add(new Vector2((float) GAME_WIDTH / 2, 208f));  
		
		listaBarrasX.add(new Vector2((float) GAME_WIDTH / 2, 408f));		
		
		listaBarrasY.add(new Vector2((float) GAME_WIDTH / 2, 608f));   
	
		listaBarrasX.add(new Vector2((float) GAME_WIDTH / 2, 808f));		
		
		listaBarrasY.add(new Vector2((float) GAME_WIDTH / 2, 1008f)); 
	
		listaMarcianos.add(new Vector2((float) GAME_WIDTH / 2, 208f)); 
		listaMarcianos.add(new Vector2((float) GAME_WIDTH / 2, 408f)); 
		listaMarcianos.add(new Vector2((float) GAME_WIDTH / 2, 608f)); 
		listaMarcianos.add(new Vector2((float) GAME_WIDTH / 2, 808f)); 
		listaMarcianos.add(new Vector2((float) GAME_WIDTH / 2, 1008f)); 
		
		listaOvnisX.add(new Vector2((float) GAME_WIDTH / 2, 475f));

		listaOvnisY.add(new Vector2(700f, 200f));
		listaOvnisY.add(new Vector2(50f, 400f)); 
		listaOvnisY.add(new Vector2(700f, 600f));
		
		// GAME_WIDTH / 4 * k is integer arithmetic giving 200, 400 and 600, and each entry sits
		// 200 higher in y than the one before.
		listaOvnisY.add(new Vector2(GAME_WIDTH / 4 * 1, 700f)); 
		listaOvnisY.add(new Vector2(GAME_WIDTH / 4 * 2, 900f));  
		listaOvnisY.add(new Vector2(GAME_WIDTH / 4 * 3, 1100f)); 

	}

}
