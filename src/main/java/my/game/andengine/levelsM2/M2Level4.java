/*
 * Sets up an 800 by 480 level with inicio at x 745. A line of eleven floors is placed from the
 * right edge leftwards at y 224, with bar rows on either side in mirrored order.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level4 extends Level{
    
	public M2Level4(){

		GAME_WIDTH=800;
		GAME_HEIGHT=480;
		
		estresX=GAME_WIDTH-60;
		estresY=GAME_HEIGHT/2+20;
		
		inicioX=GAME_WIDTH-50-5;
		inicioY=5;
		
		finX=GAME_WIDTH-128;
		finY=GAME_HEIGHT-128;
		
		dificultad=0.5f;

        for (int i = 0; i < 11; i++) {

            // x falls from 798 to 158 in steps of 64, leaving the left end open.
            listaSuelos.add(new Vector2(GAME_WIDTH-2-i*64,GAME_HEIGHT/2-16));
        }


		    // The row at y 120 runs Y, X, Y and the row at y 380 runs X, Y, X. The middle bar sits
		    // at x 400.
		    listaBarrasY.add(new Vector2(GAME_WIDTH*1/3,120));
			listaBarrasX.add(new Vector2(GAME_WIDTH*1.5f/3,120));
			listaBarrasY.add(new Vector2(GAME_WIDTH*2/3,120));

          listaBarrasX.add(new Vector2(GAME_WIDTH*1/3,380));
          listaBarrasY.add(new Vector2(GAME_WIDTH*1.5f/3,380));
          listaBarrasX.add(new Vector2(GAME_WIDTH*2/3,380));



	}
}
