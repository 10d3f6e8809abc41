/*
 * Builds an 800 by 1930 level of six rows. Each row has three floors and four Marcianos 128 units
 * past them in y. Every other row also gets both an X and a Y Ovni on each outer floor.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level21 extends Level{

    public M2Level21(){
		
		GAME_WIDTH=800;
		GAME_HEIGHT=1930;
		
		estresX=GAME_WIDTH/2-25; 
		estresY=GAME_HEIGHT/2-25;
		
		inicioX=25;
		inicioY=5;
		
		finX=GAME_WIDTH/2-65; 
		finY=GAME_HEIGHT-130;

		dificultad=0.f;
		
		listaSuelos.add(new Vector2(2,75));			
		
		for (int i = 0; i < 6; i++) {
			
			// Floors sit at x 168, 368 and 568, with y running from 128 to 1408.
			listaSuelos.add(new Vector2(GAME_WIDTH/4*1-32,128+i*256));	
			listaSuelos.add(new Vector2(GAME_WIDTH/4*2-32,128+i*256));
			listaSuelos.add(new Vector2(GAME_WIDTH/4*3-32,128+i*256));	
			
			// x works out to 18, 318, 418 and 718, so the Marcianos flank the outer floors and the
			// gap at the centre. y runs from 256 to 1536.
			listaMarcianos.add(new Vector2(GAME_WIDTH/8*0+18,256+i*256));   
			listaMarcianos.add(new Vector2(GAME_WIDTH/8*3+18,256+i*256));	
			listaMarcianos.add(new Vector2(GAME_WIDTH/8*4+18,256+i*256));  
			listaMarcianos.add(new Vector2(GAME_WIDTH/8*7+18,256+i*256));	
		}
		
		// Because of the step of 2, i is 0, 2 and 4, which gives y 128, 640 and 1152.
		for (int i = 0; i < 6; i=i+2) {
			listaOvnisX.add(new Vector2(GAME_WIDTH/4*1-32,128+i*256));  
			listaOvnisX.add(new Vector2(GAME_WIDTH/4*3-32,128+i*256));  
			listaOvnisY.add(new Vector2(GAME_WIDTH/4*1-32,128+i*256));  
			listaOvnisY.add(new Vector2(GAME_WIDTH/4*3-32,128+i*256));  
		}
		

	}
}
