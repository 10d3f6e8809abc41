/*
 * An 800 by 480 level with floor rows at y 150 and 350, each made of five tiles from each edge
 * with a gap in the middle, plus a centred six-tile row between them at y 250.
 */
package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level4 extends Level{
	public M1Level4(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		estresX = (GAME_WIDTH/2)-25;
		estresY = (GAME_HEIGHT/2)-80;
		inicioX = 100;
		inicioY = 5;
		finX = (GAME_WIDTH /2)-64;
		finY = GAME_HEIGHT-128;
		dificultad = 0;	
		for (int i = 0; i < 5; i++) listaSuelos.add(new Vector2(i*64+2, 150));
		for (int i = 1; i < 6; i++) listaSuelos.add(new Vector2(GAME_WIDTH-2-(i*64), 150));
		// i runs from -3 to 2, giving x from 208 to 528.
		for (int i= -3; i < 3; i++) listaSuelos.add(new Vector2((GAME_WIDTH/2)+i*64, 250));
		for (int i = 0; i < 5; i++) listaSuelos.add(new Vector2(i*64+2, 350));
		for (int i = 1; i < 6; i++) listaSuelos.add(new Vector2(GAME_WIDTH-2-(i*64), 350));
	}
}
