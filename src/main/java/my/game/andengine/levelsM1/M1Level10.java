package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level10 extends Level{
	public M1Level10(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		estresX = GAME_WIDTH-60;
		estresY = GAME_HEIGHT-60;
		inicioX = 75;
		inicioY = 5;
		finX = 2;
		finY = GAME_HEIGHT-130;
		dificultad = 0;
		for (int i = 0; i < 8; i++) listaSuelos.add(new Vector2(i*64+2, 150));
		for (int i = 1; i < 9; i++) listaSuelos.add(new Vector2(GAME_WIDTH-2-(i*64), 300));
		// The ovni sways under the right end of the y 300 row, away from the way down on the left.
		listaOvnisX.add(new Vector2((GAME_WIDTH/8)*6, GAME_HEIGHT-80));
	}
}
