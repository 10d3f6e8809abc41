/*
 * Builds an 800x480 level with the star box low on the left at (2, 428) and the end at (672, 176),
 * with saltas, a bar and two marcianos.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

public class M3Level10 extends Level {
	public M3Level10(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		estresX = 2;
		estresY = GAME_HEIGHT - 52;
		
		inicioX = 5;
		inicioY = 5;
		finX = GAME_WIDTH - 128;
		finY = GAME_HEIGHT/2 - 64;
		

		dificultad=0.5f;
	
		
				
		listaSuelos.add(new Vector2(2,75));
		
		// Three saltas at x 380, at y 220, 40 and 400.
		listaSaltas.add(new Vector2(GAME_WIDTH   /2 - 20,GAME_HEIGHT   /2-20 ));
		listaSaltas.add(new Vector2(GAME_WIDTH   /2 - 20,GAME_HEIGHT   /2-200 ));
		listaSaltas.add(new Vector2(GAME_WIDTH   /2 - 20,GAME_HEIGHT   /2+160 ));
		
		
		listaBarrasX.add(new Vector2(GAME_WIDTH   /2,GAME_HEIGHT   /2));
		
		// Integer division makes 800*2/3 equal 533, so both marcianos sit at x 533, at y 108 and
		// 308.
		listaMarcianos.add(new Vector2(GAME_WIDTH * 2 /3 ,GAME_HEIGHT /2 - 32-100));
		listaMarcianos.add(new Vector2(GAME_WIDTH * 2 /3 ,GAME_HEIGHT /2 - 32+100));
	}
}
