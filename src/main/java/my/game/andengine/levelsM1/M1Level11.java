package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level11 extends Level{
	public M1Level11(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		estresX = (GAME_WIDTH/2)-25;
		estresY = 130;
		inicioX = GAME_WIDTH-125;
		inicioY = 5;
		finX = 2;
		finY = GAME_HEIGHT-130;
		dificultad = 0;
		// Three short platforms step down to the left: x 606 to 798 at y 120, 350 to 542 at y 240
		// and 160 to 352 at y 360.
		for (int i = 1; i < 4; i++) listaSuelos.add(new Vector2(GAME_WIDTH-2-(i*64), 120));
		for (int i = 0; i < 3; i++) listaSuelos.add(new Vector2(i*64+350, 240));
		for (int i = 0; i < 3; i++) listaSuelos.add(new Vector2(i*64+160, 360));
		listaMarcianos.add(new Vector2((GAME_WIDTH/2)-32, 30));
		listaMarcianos.add(new Vector2((GAME_WIDTH/2)+80, 380));
		listaOvnisY.add(new Vector2(200, 150));
	}
}
