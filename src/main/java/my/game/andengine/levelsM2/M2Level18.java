/*
 * Sets up a tall 800x1280 level with estres at (375,615), inicio at (2,5) and fin in the top-right
 * corner at (670,2). A column of marcianos splits the map, and ovnis are placed on both sides of
 * it.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level18 extends Level{
	public M2Level18(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 1280;
		
		estresX = GAME_WIDTH/2-25;//400-25
		estresY = (GAME_HEIGHT/2)-25;//640-25
		
		inicioX = 2;
		inicioY = 5;
		
		finX = (GAME_WIDTH)-130;
		finY = 2;
		
		dificultad = 0.0f;
		listaSuelos.add(new Vector2(2,75));
		 
		// The 35 passes fill x 368 with y from 2 to 1090 in steps of 32.
		for(int i = 0; i< 35; i++){
			listaMarcianos.add(new Vector2(GAME_WIDTH/2-32,i*32+2));
		}
		/*OVNI*/
		listaOvnisY.add(new Vector2((GAME_WIDTH/4*1)-25,450));
		listaOvnisY.add(new Vector2((GAME_WIDTH/4*1)-25,750));
		listaOvnisY.add(new Vector2((GAME_WIDTH/4*3)-25,450));
		listaOvnisY.add(new Vector2((GAME_WIDTH/4*3)-25,750));
		
		listaOvnisX.add(new Vector2((GAME_WIDTH/4*1)-25,450));
		listaOvnisX.add(new Vector2((GAME_WIDTH/4*1)-25,750));
		listaOvnisX.add(new Vector2((GAME_WIDTH/4*3)-25,450));
		listaOvnisX.add(new Vector2((GAME_WIDTH/4*3)-25,750));
		
		// Three more listaOvnisX entries sit on the centre line x 400 at y 300, 600 and 900.
		listaOvnisX.add(new Vector2((GAME_WIDTH/2),300));
		listaOvnisX.add(new Vector2((GAME_WIDTH/2),600));
		listaOvnisX.add(new Vector2((GAME_WIDTH/2),900));
	}
}
