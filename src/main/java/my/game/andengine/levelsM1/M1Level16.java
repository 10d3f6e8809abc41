package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level16 extends Level{
	public M1Level16(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 800;
		estresX = 50;
		estresY = 300;
		inicioX = 25;
		inicioY = 5;
		finX = 2;
		finY = GAME_HEIGHT-130;
		dificultad = 0;
		listaSuelos.add(new Vector2(2, 75));
		// Rows flush left at y 200 and 600 and flush right at y 400, so the star zigzags down.
		for (int i = 0; i < 8; i++) {
			listaSuelos.add(new Vector2(i*64+2, 200));
			listaSuelos.add(new Vector2(i*64+286, 400));
			listaSuelos.add(new Vector2(i*64+2, 600));
		}
		listaOvnisX.add(new Vector2((GAME_WIDTH/8)*6, 300));
		listaOvnisX.add(new Vector2((GAME_WIDTH/8)*6, 680));
		listaMarcianos.add(new Vector2(200, 280));
	}
}
