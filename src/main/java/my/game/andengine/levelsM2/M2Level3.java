/*
 * Sets up an 800 by 480 level. It places X bars at one and two thirds of the width at y 250, and
 * at y 150 and 350 a middle X bar flanked by two Y bars.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level3 extends Level{

    public M2Level3(){

		GAME_WIDTH=800;
		GAME_HEIGHT=480;
		
		// estres lands at 735, 415 and fin at 336, 176.
		estresX=GAME_WIDTH-65;
		estresY=GAME_HEIGHT-65;
		
		inicioX=5;
		inicioY=5;
		
		finX=GAME_WIDTH/2-64;
		finY=GAME_HEIGHT/2-64;

		dificultad=0.5f;
		
		listaSuelos.add(new Vector2(2,75));			
		
			listaBarrasX.add(new Vector2((GAME_WIDTH*1)/3, 250));		
			listaBarrasX.add(new Vector2((GAME_WIDTH*2)/3, 250));
			
			listaBarrasY.add(new Vector2((GAME_WIDTH*1)/3, 150));		
			// 800 times 1.5 over 3 gives x 400, exactly halfway between the flanking Y bars.
			listaBarrasX.add(new Vector2((GAME_WIDTH*1.5f)/3, 150));
			listaBarrasY.add(new Vector2((GAME_WIDTH*2)/3, 150));
			
			listaBarrasY.add(new Vector2((GAME_WIDTH*1)/3, 350));		
			listaBarrasX.add(new Vector2((GAME_WIDTH*1.5f)/3, 350));
			listaBarrasY.add(new Vector2((GAME_WIDTH*2)/3, 350));
			
	}
}
