package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level14 extends Level{
	public M1Level14(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 800;
		estresX = GAME_WIDTH-80;
		estresY = GAME_HEIGHT-80;
		inicioX = 25;
		inicioY = 5;
		finX = (GAME_WIDTH /2)-65;
		finY = GAME_HEIGHT-130;
		dificultad = 0;
		listaSuelos.add(new Vector2(2, 75));
		// Row at y 250 flush left (x 2 to 514), row at y 500 flush right (x 286 to 798).
		for (int i = 0; i < 8; i++) listaSuelos.add(new Vector2(i*64+2, 250));
		for (int i = 0; i < 8; i++) listaSuelos.add(new Vector2(i*64+286, 500));
		listaOvnisX.add(new Vector2((GAME_WIDTH/8)*6, 250));
		listaMarcianos.add(new Vector2((GAME_WIDTH/2)-32, 360));
		listaOvnisY.add(new Vector2(150, 640));
	}
}
