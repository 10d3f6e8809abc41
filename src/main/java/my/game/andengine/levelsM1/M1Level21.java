package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level21 extends Level{
	public M1Level21(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 1930;
		estresX = 50;
		estresY = 1050;
		inicioX = 25;
		inicioY = 5;
		finX = (GAME_WIDTH /2)-65;
		finY = GAME_HEIGHT-130;
		dificultad = 0;
		listaSuelos.add(new Vector2(2, 75));
		// Five rows every 300 px alternate flush left and flush right. Two ovnis stacked 64 px
		// apart sway in each row's gap, and one moves in y halfway down to the next row.
		for (int j = 0; j < 5; j++) {
			for (int i = 0; i < 8; i++) listaSuelos.add(new Vector2(i*64+2+(j%2)*284, 300+j*300));
			listaOvnisX.add(new Vector2((GAME_WIDTH/8)*(6-(j%2)*4), 268+j*300));
			listaOvnisX.add(new Vector2((GAME_WIDTH/8)*(6-(j%2)*4), 332+j*300));
			if (j < 4) listaOvnisY.add(new Vector2((GAME_WIDTH/2)-32, 450+j*300));
		}
	}
}
