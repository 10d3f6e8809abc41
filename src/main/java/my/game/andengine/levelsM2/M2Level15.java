/*
 * Sets up an 800x800 level with estres at (375,375) and fin at (335,670). Two floor columns split
 * the lower half, with marcianos, bars, walls and ovnis placed between them.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level15 extends Level{
	public M2Level15(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 800;
		
		estresX = GAME_WIDTH/2-25;//400-25
		estresY = GAME_HEIGHT/2-25;//400-25
		
		inicioX = 25;
		inicioY = 5;
		
		finX = (GAME_WIDTH/2)-65;
		finY = (GAME_HEIGHT-130);
		
		dificultad = 0.0f;
		listaSuelos.add(new Vector2(2,75));
		
		// Each of the 14 passes adds one entry at x 168 and one at x 568, giving 28 entries with y
		// stepping by 32 from 368 to 784.
		for(int i = 0; i< 14; i++){
			listaSuelos.add(new Vector2(168,GAME_HEIGHT/2-32+i*32));
			listaSuelos.add(new Vector2(568,GAME_HEIGHT/2-32+i*32));
		}
		
		listaMarcianos.add(new Vector2(500,290));
		listaMarcianos.add(new Vector2(270,590));
		
		/**3 BARRAS: 2 X, 1 Y*/
		listaBarrasX.add(new Vector2(600,300));
		listaBarrasX.add(new Vector2(300,300));
		listaBarrasY.add(new Vector2(400,600));
		
		/**2 MUROS*/
		listaSaltas.add(new Vector2(480,600));
		listaSaltas.add(new Vector2(280,500));
		
		/**OVNIS : 3*/
		listaOvnisX.add(new Vector2(450,200));
		listaOvnisX.add(new Vector2(600,400));
		listaOvnisX.add(new Vector2(300,600));
	}
}
