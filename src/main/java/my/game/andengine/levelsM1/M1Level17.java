package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level17 extends Level{
	public M1Level17(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 1280;
		estresX = 50;
		estresY = 450;
		inicioX = 25;
		inicioY = 5;
		finX = (GAME_WIDTH /2)-65;
		finY = GAME_HEIGHT-130;
		dificultad = 0;
		listaSuelos.add(new Vector2(2, 75));
		// Rows every 300 px alternate flush left (x 2 to 514) and flush right (x 286 to 798). The
		// ovni sways at row height in the gap each row leaves: x 600 for left rows, 200 for right.
		for (int j = 0; j < 3; j++) {
			for (int i = 0; i < 8; i++) listaSuelos.add(new Vector2(i*64+2+(j%2)*284, 300+j*300));
			listaOvnisX.add(new Vector2((GAME_WIDTH/8)*(6-(j%2)*4), 300+j*300));
		}
		listaMarcianos.add(new Vector2((GAME_WIDTH/2)-32, 440));
		listaMarcianos.add(new Vector2((GAME_WIDTH/2)-32, 740));
	}
}
