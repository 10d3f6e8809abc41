package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level15 extends Level{
	public M1Level15(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 800;
		estresX = GAME_WIDTH-80;
		estresY = 120;
		inicioX = 75;
		inicioY = 5;
		finX = GAME_WIDTH-130;
		finY = GAME_HEIGHT-130;
		dificultad = 0;
		listaSuelos.add(new Vector2(75, 75));
		// Two slopes falling 20 px per tile meet at a 156 px gap in the middle, x 322 to 478.
		for (int i = 0; i < 5; i++) {
			listaSuelos.add(new Vector2(i*64+2, 250+i*20));
			listaSuelos.add(new Vector2(GAME_WIDTH-66-i*64, 250+i*20));
		}
		// The ovni guards the drop under the gap.
		listaOvnisY.add(new Vector2((GAME_WIDTH/2)-32, 470));
		listaMarcianos.add(new Vector2(150, 550));
		listaMarcianos.add(new Vector2((GAME_WIDTH/2)+120, 600));
	}
}
