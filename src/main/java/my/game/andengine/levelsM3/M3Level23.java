/*
 * Builds an 800 by 1930 level as five stacked sections, 300 apart from y 300 to 1500. Each section
 * appends a row of eight listaSuelos tiles, a vertical trio of listaOvnisX entries with a bar at
 * the trio's highest y, and a pair of listaOvnisY entries 150 above the row. Sections alternate
 * sides, so the tile row and the trio swap between left and right.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level23 extends Level {

	public M3Level23() {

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
																		

		for (int i = 0; i < 8; i++) {
			// Tile x runs from 2 to 450 in steps of 64, so the trio that follows at x 600 lies
			// past the last tile.
			listaSuelos.add(new Vector2(64 * i + 2,300f));
			
		}
		
		// GAME_WIDTH / 8 * 6 is 600. The trio sits at the row's y - 64, y and y + 64, and the
		// listaBarrasX entry repeats the last of those positions.
		listaOvnisX.add(new Vector2(GAME_WIDTH / 8 * 6, 300f - 64f));  
		listaOvnisX.add(new Vector2(GAME_WIDTH / 8 * 6, 300f));  
		listaOvnisX.add(new Vector2(GAME_WIDTH / 8 * 6, 300f + 64f));  
		listaBarrasX.add(new Vector2(GAME_WIDTH / 8 * 6, 300f + 64f));  
		
		// The pair sits at x 375 and 425, 50 apart around the centre 400.
		listaOvnisY.add(new Vector2(GAME_WIDTH / 2 - 25, 450f));  
		listaOvnisY.add(new Vector2(GAME_WIDTH / 2 + 25, 450f));  
		
		for (int i = 0; i < 8; i++) {
			// This row starts at 286 and covers x 286 to 734, so its trio at x 200 lies before the
			// first tile.
			listaSuelos.add(new Vector2(64 * i + 286,600f));
			
		}
		
		listaOvnisX.add(new Vector2(GAME_WIDTH / 8 * 2, 600f - 64f));  
		listaOvnisX.add(new Vector2(GAME_WIDTH / 8 * 2, 600f));  
		listaOvnisX.add(new Vector2(GAME_WIDTH / 8 * 2, 600f + 64f));  
		// Sections whose trio is at x 200 put their bar in listaBarrasY, and sections at x 600 put
		// it in listaBarrasX.
		listaBarrasY.add(new Vector2(GAME_WIDTH / 8 * 2, 600f + 64f));  
		
		listaOvnisY.add(new Vector2(GAME_WIDTH / 2 - 25, 750f));  
		listaOvnisY.add(new Vector2(GAME_WIDTH / 2 + 25, 750f));  
		
		for (int i = 0; i < 8; i++) {
			// 300f * 3 writes the section's y as a multiple of 300. Sections four and five repeat
			// the same pattern at 1200 and 1500.
			listaSuelos.add(new Vector2(64 * i + 2f,300f * 3));
			
		}
		
		listaOvnisX.add(new Vector2(GAME_WIDTH / 8 * 6, 300f * 3 - 64f));  
		listaOvnisX.add(new Vector2(GAME_WIDTH / 8 * 6, 300f * 3));  
		listaOvnisX.add(new Vector2(GAME_WIDTH / 8 * 6, 300f * 3 + 64f));  
		listaBarrasX.add(new Vector2(GAME_WIDTH / 8 * 6, 300f * 3 + 64f));  
		
		listaOvnisY.add(new Vector2(GAME_WIDTH / 2 - 25, 300f * 3 + 150f));  
		listaOvnisY.add(new Vector2(GAME_WIDTH / 2 + 25, 300f * 3 + 150f)); 
		
		for (int i = 0; i < 8; i++) {
			listaSuelos.add(new Vector2(64 * i +286,300f * 4));
			
		}
		
		listaOvnisX.add(new Vector2(GAME_WIDTH / 8 * 2, 300f * 4 - 64f));  
		listaOvnisX.add(new Vector2(GAME_WIDTH / 8 * 2, 300f * 4 ));  
		listaOvnisX.add(new Vector2(GAME_WIDTH / 8 * 2, 300f * 4 + 64f));  
		listaBarrasY.add(new Vector2(GAME_WIDTH / 8 * 2, 300f * 4 + 64f));  
		
		listaOvnisY.add(new Vector2(GAME_WIDTH / 2 - 25, 300f * 4 + 150f));  
		listaOvnisY.add(new Vector2(GAME_WIDTH / 2 + 25, 300f * 4 + 150f));  
		
		for (int i = 0; i < 8; i++) {
			listaSuelos.add(new Vector2(64 * i + 2f,300f * 5));
			
		}
		
		listaOvnisX.add(new Vector2(GAME_WIDTH / 8 * 6, 300f * 5 - 64f));  
		listaOvnisX.add(new Vector2(GAME_WIDTH / 8 * 6, 300f * 5));  
		listaOvnisX.add(new Vector2(GAME_WIDTH / 8 * 6, 300f * 5 + 64f));  
		listaBarrasX.add(new Vector2(GAME_WIDTH / 8 * 6, 300f * 5 + 64f));  
		
		listaOvnisY.add(new Vector2(GAME_WIDTH / 2 - 25, 300f * 5 + 150f));  
		listaOvnisY.add(new Vector2(GAME_WIDTH / 2 + 25, 300f * 5 + 150f)); 

	}

}
