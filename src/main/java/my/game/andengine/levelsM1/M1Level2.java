package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level2 extends Level{
	public M1Level2(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		estresX = 200;
		estresY = GAME_HEIGHT-80;
		inicioX = 100;
		inicioY = 5;
		finX = GAME_WIDTH-130;
		finY = GAME_HEIGHT-130;
		dificultad = 0;
		// A slope falling 10 px per tile, y 150 at x 2 to y 220 at x 450, leads the star right.
		for (int i = 0; i < 8; i++) listaSuelos.add(new Vector2(i*64+2, 150+(i*10)));
	}
}
