/*
 * Sets up a square 800x800 level that starts at the top centre, with inicio at (375,5), and ends
 * at the bottom centre, with fin at (336,672). Three identical wall-and-bar groups are laid out
 * 200 apart across the middle.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level12 extends Level {
	 
	public M2Level12(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 800;
		 
		estresX = (GAME_WIDTH/2)-25;
		estresY = (GAME_HEIGHT/2)-100;
		 
		inicioX = (GAME_WIDTH/2)-25;
		inicioY = 5;
		 
		finX = (GAME_WIDTH/2)-64;
		finY = GAME_HEIGHT-128;
		 
		dificultad = 0.5f;
		listaSuelos.add(new Vector2(GAME_WIDTH/2-32,75));
		listaSuelos.add(new Vector2(2,GAME_HEIGHT/2-16));
		// The side floors come in pairs 64 apart, at x 2 and 66 on the left and x 670 and 734 on
		// the right, all at y 384.
		listaSuelos.add(new Vector2(66,GAME_HEIGHT/2-16));
		listaSuelos.add(new Vector2(GAME_WIDTH-64-2,GAME_HEIGHT/2-16));
		listaSuelos.add(new Vector2(GAME_WIDTH-2-128,GAME_HEIGHT/2-16));
		 
		 
		/**MURO*/
		listaSaltas.add(new Vector2(GAME_WIDTH/2-20,GAME_HEIGHT/2-20));
		// The walls sit at x 180, 380 and 580, y 380, each 20 left of and 20 above a listaBarrasX
		// point at (200,400), (400,400) or (600,400).
		listaSaltas.add(new Vector2(GAME_WIDTH/2-20-200,GAME_HEIGHT/2-20));
		listaSaltas.add(new Vector2(GAME_WIDTH/2-20+200,GAME_HEIGHT/2-20));
		 
		 
		/**BARRAS*/
		listaBarrasX.add(new Vector2(GAME_WIDTH/2,GAME_HEIGHT/2));
		listaBarrasX.add(new Vector2(GAME_WIDTH/2-200,GAME_HEIGHT/2));
		listaBarrasX.add(new Vector2(GAME_WIDTH/2+200,GAME_HEIGHT/2));
		 
		 
		// Along x 368 the entries run listaOvnisY at y 240, listaMarcianos at y 368 and
		// listaOvnisX at y 560.
		listaOvnisX.add(new Vector2(GAME_WIDTH/2-32,GAME_HEIGHT/2+160));
		listaOvnisY.add(new Vector2(GAME_WIDTH/2-32,GAME_HEIGHT/2-160));
		listaMarcianos.add(new Vector2(GAME_WIDTH/2-32,GAME_HEIGHT/2-32));
	}

}
