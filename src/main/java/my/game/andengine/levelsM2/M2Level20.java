/*
 * Fills an 800 by 1930 level with seven rows of three Marcianos spaced 256 apart, then three Y and
 * X bar pairs on the outer columns.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level20 extends Level{

    public M2Level20(){
		
		GAME_WIDTH=800;
		GAME_HEIGHT=1930;
		
		estresX=GAME_WIDTH/2-25;
		estresY=GAME_HEIGHT/2+45;
		
		inicioX=25;
		inicioY=5;
		
		finX=GAME_WIDTH/2-65;
		finY=GAME_HEIGHT-130;

		dificultad=0.f;
		
		listaSuelos.add(new Vector2(2,75));			
		
		for (int i = 0; i < 7; i++) {
			
			// Columns sit at a quarter, half and three quarters of the width less 32, so x is 168,
			// 368 and 568. Rows run from y 128 to 1664.
			listaMarcianos.add(new Vector2(GAME_WIDTH/4*1-32,128+i*256));	
			listaMarcianos.add(new Vector2(GAME_WIDTH/4*2-32,128+i*256));
			listaMarcianos.add(new Vector2(GAME_WIDTH/4*3-32,128+i*256));	
		}
		
		
		// Each bar takes the exact position of an outer Marciano in rows 1, 3 and 5 (y 384, 896,
		// 1408), with Y bars on the left and X bars on the right.
		listaBarrasY.add(new Vector2(GAME_WIDTH/4*1-32,384));
		listaBarrasX.add(new Vector2(GAME_WIDTH/4*3-32,384));	
		listaBarrasY.add(new Vector2(GAME_WIDTH/4*1-32,896));   
		listaBarrasX.add(new Vector2(GAME_WIDTH/4*3-32,896));	
		listaBarrasY.add(new Vector2(GAME_WIDTH/4*1-32,1408));  
		listaBarrasX.add(new Vector2(GAME_WIDTH/4*3-32,1408));	
		

	}
}
