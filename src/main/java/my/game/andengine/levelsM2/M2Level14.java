/*
 * Mirrors the layout of M2Level13 with inicio at (750,5) and fin at (2,350). It uses five
 * listaOvnisY entries, a floor entry at (730,75) and one listaBarrasY entry at (400,140).
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level14 extends Level{

	public M2Level14(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		
		estresX = GAME_WIDTH/2-25;//400-25
		estresY = GAME_HEIGHT/2-25;//240-25
		
		inicioX = 750;
		inicioY = 5;
		
		finX = 2;
		finY = (GAME_HEIGHT-130);
		
		dificultad = 0.0f;
		listaSuelos.add(new Vector2(730,75));
		
		/**5 OVNIS HORIZONTALES*/
		listaOvnisY.add(new Vector2(50,100));
		listaOvnisY.add(new Vector2(200,200));
		listaOvnisY.add(new Vector2(350,350));
		listaOvnisY.add(new Vector2(500,250));
		listaOvnisY.add(new Vector2(650,100));
		
		/**1 BARRA*/
		listaBarrasY.add(new Vector2(GAME_WIDTH/2,GAME_HEIGHT/2-100));
		
		}
}
