/*
 * Sets up a tall 800x1280 level with inicio at (5,5), estres at (10,1215) near the bottom-left and
 * fin at (335,1150). It stacks five floor rows crossed by bars and ovnis.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level17 extends Level{
	public M2Level17(){
	
		GAME_WIDTH = 800;
		GAME_HEIGHT = 1280;
		
		estresX = 10;
		estresY = GAME_HEIGHT-65;
		
		inicioX = 5;
		inicioY = 5;
		
		finX = (GAME_WIDTH/2)-65;
		finY = GAME_HEIGHT-130;
		
		dificultad = 0.0f;
		listaSuelos.add(new Vector2(2,75));
		
		/**SUELOS. 55 QUE OFRECEN CAMINO ALTERNATIVO*/
		for(int i = 0; i< 11; i++){
			listaSuelos.add(new Vector2(i*64+2,200));
			listaSuelos.add(new Vector2(i*64+94,400));
			listaSuelos.add(new Vector2(i*64+2,600));
			listaSuelos.add(new Vector2(i*64+94,800));
			listaSuelos.add(new Vector2(i*64+2,1000));
		}
		/**5 BARRAS: 3 Y, 2 X*/
		listaBarrasY.add(new Vector2(GAME_WIDTH/2,200+8));
		listaBarrasX.add(new Vector2(GAME_WIDTH/2,400+8));
		listaBarrasY.add(new Vector2(GAME_WIDTH/2,600+8));
		listaBarrasX.add(new Vector2(GAME_WIDTH/2,800+8));
		listaBarrasY.add(new Vector2(GAME_WIDTH/2,1000+8));
		
		/**7 OVNIS*/
		listaOvnisX.add(new Vector2(GAME_WIDTH/2,475));
		
		listaOvnisY.add(new Vector2(700,200));
		listaOvnisY.add(new Vector2(50,400));
		listaOvnisY.add(new Vector2(700,600));
		// These three step diagonally to (200,700), (400,900) and (600,1100).
		listaOvnisY.add(new Vector2((GAME_WIDTH/4*1),700));
		listaOvnisY.add(new Vector2((GAME_WIDTH/4*2),900));
		listaOvnisY.add(new Vector2((GAME_WIDTH/4*3),1100));
	}
}
