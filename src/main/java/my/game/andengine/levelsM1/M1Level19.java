package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level19 extends Level{
	public M1Level19(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 1600;
		estresX = (GAME_WIDTH*3/4)-25;
		estresY = (GAME_HEIGHT/2)-50;
		inicioX = 25;
		inicioY = 5;
		finX = (GAME_WIDTH /2)-65;
		finY = GAME_HEIGHT-130;
		dificultad = 0;
		listaSuelos.add(new Vector2(2, 75));
		// Rows every 300 px alternate flush left and flush right, with an ovni swaying in each
		// row's gap and another moving in y halfway down to the next row.
		for (int j = 0; j < 4; j++) {
			for (int i = 0; i < 8; i++) listaSuelos.add(new Vector2(i*64+2+(j%2)*284, 300+j*300));
			listaOvnisX.add(new Vector2((GAME_WIDTH/8)*(6-(j%2)*4), 300+j*300));
			if (j < 3) listaOvnisY.add(new Vector2((GAME_WIDTH/2)-32, 450+j*300));
		}
	}
}
