/*
 * Sets up an 800 by 480 level with a floor by inicio, a wall of five X Ovnis at x 400, and two
 * bars at x 700 facing fin at 672, 176.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level9 extends Level{
    
	public M2Level9(){

		GAME_WIDTH=800;
		GAME_HEIGHT=480;
		
		estresX=GAME_WIDTH/2-25;
		estresY=GAME_HEIGHT/2-25;
		
		inicioX=5;
		inicioY=5;
		
		finX=GAME_WIDTH-128;
		finY=GAME_HEIGHT/2-64;

		dificultad=0.5f;
		
		listaSuelos.add(new Vector2(2,75));			
		
		// Heights step by 64 from 80 to 336, centred on y 208.
		listaOvnisX.add(new Vector2(GAME_WIDTH*1.5f/3, GAME_HEIGHT/2-32-128));
		listaOvnisX.add(new Vector2(GAME_WIDTH*1.5f/3, GAME_HEIGHT/2-32-64));
		listaOvnisX.add(new Vector2(GAME_WIDTH*1.5f/3, GAME_HEIGHT/2-32));
		listaOvnisX.add(new Vector2(GAME_WIDTH*1.5f/3, GAME_HEIGHT/2-32+64));
		listaOvnisX.add(new Vector2(GAME_WIDTH*1.5f/3, GAME_HEIGHT/2-32+128));
		
		// The X bar lands at y 90 and the Y bar at y 390.
		listaBarrasX.add(new Vector2(GAME_WIDTH*1.5f/3+300, GAME_HEIGHT/2-150));
		listaBarrasY.add(new Vector2(GAME_WIDTH*1.5f/3+300, GAME_HEIGHT/2+150));
	}
}
