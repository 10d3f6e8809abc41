package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level13 extends Level{
	public M1Level13(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		estresX = 20;
		estresY = 20;
		inicioX = (GAME_WIDTH/2)-25;
		inicioY = 5;
		finX = (GAME_WIDTH /2)-64;
		finY = GAME_HEIGHT-128;
		dificultad = 0;
		// Row at y 130 from x 208 to 592 catches the star. It must drop past either end, through
		// the ovni on that side, and roll back along the ground to the mother star.
		for (int i = -3; i < 3; i++) listaSuelos.add(new Vector2((GAME_WIDTH/2)+i*64, 130));
		listaMarcianos.add(new Vector2((GAME_WIDTH/2)-32, 180));
		listaOvnisX.add(new Vector2(100, 240));
		listaOvnisX.add(new Vector2(GAME_WIDTH-164, 240));
	}
}
