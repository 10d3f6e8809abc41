package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level12 extends Level{
	public M1Level12(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		estresX = (GAME_WIDTH/2)-25;
		estresY = 30;
		inicioX = 75;
		inicioY = 5;
		finX = GAME_WIDTH-130;
		finY = GAME_HEIGHT-130;
		dificultad = 0;
		listaSuelos.add(new Vector2(75, 75));
		// The column at x 250 hangs from the roof (y 2 to 258) and the one at x 500 stands on the
		// ground (y 222 to 478), so the star goes under the first and over the second.
		for (int i = 0; i < 4; i++) {
			listaMarcianos.add(new Vector2(250, 2+i*64));
			listaMarcianos.add(new Vector2(500, GAME_HEIGHT-66-i*64));
		}
		listaOvnisX.add(new Vector2((GAME_WIDTH/2)-32, 40));
	}
}
