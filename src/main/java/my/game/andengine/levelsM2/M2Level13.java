/*
 * Sets up an 800x480 level with inicio at (75,5) on a floor entry at (75,75), fin at (670,350),
 * dificultad 0, five listaOvnisX entries at fixed points and one listaSaltas entry at (380,220).
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level13 extends Level {

	public M2Level13(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		
		estresX = GAME_WIDTH/2-25;//400-25
		estresY = GAME_HEIGHT/2-25;//240-25
		
		inicioX = 75;
		inicioY = 5;
		
		finX = (GAME_WIDTH-130);
		finY = (GAME_HEIGHT-130);
		
		dificultad = 0.0f;
		listaSuelos.add(new Vector2(75,75));
		
		/**5 OVNIS VERTICALES*/
		listaOvnisX.add(new Vector2(500,100));
		listaOvnisX.add(new Vector2(200,200));
		listaOvnisX.add(new Vector2(600,200));
		listaOvnisX.add(new Vector2(300,300));
		listaOvnisX.add(new Vector2(400,400));
		
		/**1 MURO*/
		listaSaltas.add(new Vector2(GAME_WIDTH/2-20,GAME_HEIGHT/2-20));
		
		}
}
