/*
 * Sets up an 800 by 480 level with a floor by inicio and four Ovnis at the corners of a rectangle
 * around the centre.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level7 extends Level{
    
	public M2Level7(){

		GAME_WIDTH=800;
		GAME_HEIGHT=480;
		
		estresX=GAME_WIDTH/2-25;
		estresY=GAME_HEIGHT/2-25;
		
		inicioX=5;
		inicioY=5;
		
		finX=GAME_WIDTH-128;
		finY=GAME_HEIGHT-128;

		dificultad=0.5f;
		
		listaSuelos.add(new Vector2(2,75));			
		
		 // Heights are 108 and 308. Each x gets one X and one Y Ovni, so X Ovnis lie on one
		 // diagonal and Y Ovnis on the other.
		 listaOvnisX.add(new Vector2(GAME_WIDTH*1/3, GAME_HEIGHT/2-32-100));
		 listaOvnisY.add(new Vector2(GAME_WIDTH*1/3, GAME_HEIGHT/2-32+100));
		 listaOvnisY.add(new Vector2(GAME_WIDTH*2/3, GAME_HEIGHT/2-32-100));
		 listaOvnisX.add(new Vector2(GAME_WIDTH*2/3, GAME_HEIGHT/2-32+100));
	}
}
