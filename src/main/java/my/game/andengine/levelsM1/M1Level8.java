/*
 * An 800 by 480 level with a centred floor row at y 250 from x 208 to 528 and a floor column at x
 * 368, split into y 2 to 130 and y 350 to 446. Four listaMarcianos entries are placed
 * symmetrically around the centre.
 */
package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level8 extends Level{
	public M1Level8(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		estresX = (GAME_WIDTH/2)-25;
		estresY = 285;
		inicioX = 75;
		inicioY = 5;
		finX = GAME_WIDTH-130;
		finY = GAME_HEIGHT-130;
		dificultad = 0;	
		listaSuelos.add(new Vector2(75, 75));
		for (int i = -3; i < 3; i++) listaSuelos.add(new Vector2((GAME_WIDTH/2)+i*64, 250));
		for (int i = 0; i < 5; i++) listaSuelos.add(new Vector2((GAME_WIDTH/2)-32, i*32+2));
		for (int i = 0; i < 4; i++) listaSuelos.add(new Vector2((GAME_WIDTH/2)-32, i*32+350));
		
		// x is 218 or 518, each 150 away from the column at 368.
		listaMarcianos.add(new Vector2((GAME_WIDTH/2)-150-32,350));
		listaMarcianos.add(new Vector2((GAME_WIDTH/2)+150-32,350));
		listaMarcianos.add(new Vector2((GAME_WIDTH/2)-150-32,150));
		listaMarcianos.add(new Vector2((GAME_WIDTH/2)+150-32,150));
	}
}
