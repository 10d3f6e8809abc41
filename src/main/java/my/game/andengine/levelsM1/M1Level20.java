package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level20 extends Level{
	public M1Level20(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 1600;
		estresX = GAME_WIDTH-80;
		estresY = 100;
		inicioX = 25;
		inicioY = 5;
		finX = (GAME_WIDTH /2)-64;
		finY = GAME_HEIGHT-128;
		dificultad = 0;
		listaSuelos.add(new Vector2(2, 75));
		// Three funnels at y 250, 700 and 1150: two slopes falling 24 px per tile toward a 156 px
		// gap at x 322 to 478.
		for (int j = 0; j < 3; j++) {
			for (int i = 0; i < 5; i++) {
				listaSuelos.add(new Vector2(i*64+2, 250+j*450+i*24));
				listaSuelos.add(new Vector2(GAME_WIDTH-66-i*64, 250+j*450+i*24));
			}
		}
		// Under the first two funnels two ovnis 336 px apart sweep the drop, and marcianos sit on
		// the outer ends of the next funnel.
		for (int j = 0; j < 2; j++) {
			listaOvnisX.add(new Vector2(200, 500+j*450));
			listaOvnisX.add(new Vector2(536, 500+j*450));
			listaMarcianos.add(new Vector2(2, 620+j*450));
			listaMarcianos.add(new Vector2(GAME_WIDTH-66, 620+j*450));
		}
	}
}
