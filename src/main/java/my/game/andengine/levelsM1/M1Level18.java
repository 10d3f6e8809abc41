package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level18 extends Level{
	public M1Level18(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 1280;
		estresX = 50;
		estresY = GAME_HEIGHT-80;
		inicioX = GAME_WIDTH-125;
		inicioY = 5;
		finX = GAME_WIDTH-130;
		finY = GAME_HEIGHT-130;
		dificultad = 0;
		// Two lines of marcianos: the one at y 400 leaves x 514 to 798 open, the one at y 800
		// leaves x 2 to 194 open.
		for (int i = 0; i < 12; i++) {
			if (i < 8) listaMarcianos.add(new Vector2(i*64+2, 400));
			if (i > 2) listaMarcianos.add(new Vector2(i*64+2, 800));
		}
		// Shelves under each opening carry the star to the next one: x 94 to 798 at y 560, then
		// x 2 to 706 at y 960, which drops it onto the mother star.
		for (int i = 0; i < 11; i++) {
			listaSuelos.add(new Vector2(GAME_WIDTH-66-i*64, 560));
			listaSuelos.add(new Vector2(i*64+2, 960));
		}
		listaOvnisX.add(new Vector2(200, 680));
		listaOvnisX.add(new Vector2(300, GAME_HEIGHT-96));
	}
}
