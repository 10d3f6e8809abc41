/*
 * Sets up an 800 by 1600 level with one floor under inicio, five rows of bars and jumps, and five
 * Ovnis on the centre column that alternate X and Y every 250 units.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level19 extends Level{

    public M2Level19(){
		GAME_WIDTH=800;
		GAME_HEIGHT=1600;
		
		estresX=GAME_WIDTH/2-26+1;
		estresY=GAME_HEIGHT/2-100;
		
		inicioX=GAME_WIDTH/2-25;
		inicioY=2.f;
		
		finX=GAME_WIDTH/2-64;
		finY=GAME_HEIGHT-128;

		dificultad=0.f;
		
		listaSuelos.add(new Vector2(GAME_WIDTH/2-32,75));			
		
		// Rows fall at y 200, 500, 800, 1100 and 1400. Each row gets an X bar at x 250, a Y bar at
		// x 550 and a jump between them at x 380.
		for (int i = 0; i < 5; i++) {
			
			listaBarrasX.add(new Vector2(250,200+i*300));
			listaBarrasY.add(new Vector2(550,200+i*300));
			
			listaSaltas.add(new Vector2(GAME_WIDTH/2-20,200+i*300));
		}
		
		
		
		// The Ovnis all share x 368 and run in y order X 500, Y 750, X 1000, Y 1250, X 1500.
		listaOvnisX.add(new Vector2(GAME_WIDTH/2-32,500));
		listaOvnisX.add(new Vector2(GAME_WIDTH/2-32,1000));
		listaOvnisX.add(new Vector2(GAME_WIDTH/2-32,1500));
		listaOvnisY.add(new Vector2(GAME_WIDTH/2-32,750));
		listaOvnisY.add(new Vector2(GAME_WIDTH/2-32,1250));
		
		

	}

}
