/*
 * An 800 by 480 level with one row of eight floor tiles whose y drops by 10 per tile, from 300 at
 * x 2 to 230 at x 450, and a single listaMarcianos entry.
 */
package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level7 extends Level{
	public M1Level7(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		estresX = GAME_WIDTH-55;
		estresY = (GAME_HEIGHT/2)-25;
		inicioX = 300;
		inicioY = 5;
		finX = GAME_WIDTH-130;
		finY = GAME_HEIGHT-130;
		dificultad = 0;	
		for (int i = 0; i < 8; i++) listaSuelos.add(new Vector2(i*64+2, 300-(i*10)));
		listaMarcianos.add(new Vector2(640,200));
	}
}
