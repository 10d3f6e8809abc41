/*
 * Sets up an 800 by 480 level with estres at 748, 2. Four Ovnis are placed with X and Y on
 * opposite diagonals, plus a column of X bars at x 400.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level8 extends Level{
    
	public M2Level8(){

		GAME_WIDTH=800;
		GAME_HEIGHT=480;
		
		estresX=GAME_WIDTH-52;
		estresY=2;
		
		inicioX=5;
		inicioY=5;
		
		finX=GAME_WIDTH-128;
		finY=GAME_HEIGHT-128;

		dificultad=0.5f;
		
		listaSuelos.add(new Vector2(2,75));			
		
		 // The Ovnis use heights 108 and 308, with X at the first and second x of each pair so the
		 // two kinds cross.
		 listaOvnisX.add(new Vector2(GAME_WIDTH*1/3, GAME_HEIGHT/2-32-100));
		 listaOvnisY.add(new Vector2(GAME_WIDTH*1/3, GAME_HEIGHT/2-32+100));
		 listaOvnisY.add(new Vector2(GAME_WIDTH*2/3, GAME_HEIGHT/2-32-100));
		 listaOvnisX.add(new Vector2(GAME_WIDTH*2/3, GAME_HEIGHT/2-32+100));
		 
		 // The bars sit at y 240, 90 and 390. The Y bar shares y 90 but moves 300 to x 700.
		 listaBarrasX.add(new Vector2(GAME_WIDTH*1.5f/3, GAME_HEIGHT/2));
		 listaBarrasX.add(new Vector2(GAME_WIDTH*1.5f/3, GAME_HEIGHT/2-150));
		 listaBarrasX.add(new Vector2(GAME_WIDTH*1.5f/3, GAME_HEIGHT/2+150));
		 listaBarrasY.add(new Vector2(GAME_WIDTH*1.5f/3+300, GAME_HEIGHT/2-150));
	}
}
