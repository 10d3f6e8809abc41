/*
 * An 800 by 480 level with two rows of eight floor tiles: one at y 200 built rightward from x 2,
 * and one at y 350 built leftward from x 734 down to 286.
 */
package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level3 extends Level{
	public M1Level3(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		estresX = GAME_WIDTH-60;
		estresY = GAME_HEIGHT-60;
		inicioX = 300;
		inicioY = 5;
		finX = 2;
		finY = GAME_HEIGHT-130;
		dificultad = 0;
		for (int i = 0; i < 8; i++) listaSuelos.add(new Vector2(i*64+2, 200));
		for (int i = 1; i < 9; i++) listaSuelos.add(new Vector2(GAME_WIDTH-2-(i*64), 350));
	}
}
