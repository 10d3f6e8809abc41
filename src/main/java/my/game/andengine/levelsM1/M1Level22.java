package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level22 extends Level{
	public M1Level22(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 1930;
		estresX = 50;
		estresY = 945;
		inicioX = 25;
		inicioY = 5;
		finX = (GAME_WIDTH /2)-65;
		finY = GAME_HEIGHT-130;
		dificultad = 0;
		listaSuelos.add(new Vector2(2, 75));
		// Six rows every 270 px, from y 270 to 1620, alternate flush left and flush right. Two
		// ovnis sway in each row's gap, and a pair at x 375 and 425 moves in y halfway down to the
		// next row. The last gap has no pair, to keep the mother star clear.
		for (int j = 0; j < 6; j++) {
			for (int i = 0; i < 8; i++) listaSuelos.add(new Vector2(i*64+2+(j%2)*284, 270+j*270));
			listaOvnisX.add(new Vector2((GAME_WIDTH/8)*(6-(j%2)*4), 238+j*270));
			listaOvnisX.add(new Vector2((GAME_WIDTH/8)*(6-(j%2)*4), 302+j*270));
			if (j < 5) {
				listaOvnisY.add(new Vector2((GAME_WIDTH/2)-25, 405+j*270));
				listaOvnisY.add(new Vector2((GAME_WIDTH/2)+25, 405+j*270));
			}
		}
	}
}
