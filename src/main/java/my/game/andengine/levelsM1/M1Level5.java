/*
 * An 800 by 480 level built from vertical floor columns at x 50, 368 and 686, whose entries are 32
 * apart from y 2, and from two horizontal rows at y 194 and 322, whose entries are 64 apart.
 */
package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level5 extends Level{
	public M1Level5(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		estresX = (GAME_WIDTH/2)+180;
		estresY = (GAME_HEIGHT/2)-80;
		inicioX = 150;
		inicioY = 5;
		finX = 200;
		finY = GAME_HEIGHT-128;
		dificultad = 0;
		for (int i = 0; i < 6; i++) listaSuelos.add(new Vector2(50, i*32+2));
		for (int i = 0; i < 3; i++) listaSuelos.add(new Vector2(368, i*32+2));
		for (int i = 0; i < 11; i++) listaSuelos.add(new Vector2(686, i*32+2));
		for (int i = 0; i < 6; i++) listaSuelos.add(new Vector2((i*64)+50, 194));
		for (int i = 5; i < 10; i++) {
			listaSuelos.add(new Vector2((i*64)+50, 322));
			// At i = 7 (x 498), two more entries join the same column at y 258 and 290.
			if (i== 7){
				listaSuelos.add(new Vector2((i*64)+50, ((i+1)*32)+2));
				listaSuelos.add(new Vector2((i*64)+50, ((i+2)*32)+2));
			}
		
		}
	}
}
