/*
 * Sets up a tall 800x1280 level with inicio at (375,5), estres at (375,715) and fin at (335,1150).
 * Two rows of walls are built, then diagonal marciano lines, then a final group of marcianos, bars
 * and ovnis near the bottom.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level16 extends Level{
	public M2Level16(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 1280;
		
		estresX = GAME_WIDTH/2-25;//400-25
		estresY = (GAME_HEIGHT/2)+75;
		
		inicioX = 375;
		inicioY = 5;
		
		finX = (GAME_WIDTH/2)-65;
		finY = GAME_HEIGHT-130;
		
		dificultad = 0.0f;
		listaSuelos.add(new Vector2(368,75));
		
		/**16 MUROS*/
		for(int i = 0; i< 8; i++){
			listaSaltas.add(new Vector2(240 + i*40,500));
			listaSaltas.add(new Vector2(240 + i*40,1000));
		}
		
		/**10 MARCIANOS EN CADA CRUZ*/
		for(int i = 0; i < 5; i++){
			listaMarcianos.add(new Vector2((GAME_WIDTH/4) - i*50,(336 - i*40)));
			listaMarcianos.add(new Vector2((GAME_WIDTH/4*3) + i*50-64,(336 - i*40)));
			listaMarcianos.add(new Vector2((GAME_WIDTH/4) + i*50,(775 - i*40)));
			listaMarcianos.add(new Vector2((GAME_WIDTH/4*3) - i*50-64,(775 - i*40)));
		}
		/*****BOSS*****************/
		listaMarcianos.add(new Vector2(368,1050));
		listaMarcianos.add(new Vector2(200,1150));
		listaMarcianos.add(new Vector2(536,1150));
		
		/**1 BARRA DE CADA COLOR*/
		listaBarrasX.add(new Vector2(250,1000));
		listaBarrasY.add(new Vector2(550,1000));
		
		/**2+2 OVNIS*/
		listaOvnisY.add(new Vector2(50,1000));
		listaOvnisY.add(new Vector2(700,1000));
		listaOvnisX.add(new Vector2(100,1050));
		listaOvnisX.add(new Vector2(700,1050));
	}
}
