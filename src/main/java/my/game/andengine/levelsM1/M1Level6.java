/*
 * An 800 by 480 level made of five identical platforms, each placed by crearPlataforma from the
 * corner given in x and y.
 */
package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level6 extends Level{
	public M1Level6(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		estresX = (GAME_WIDTH/2)-25;
		estresY = (GAME_HEIGHT/2)-50;
		inicioX = 375;
		inicioY = 5;
		finX = (GAME_WIDTH /2)-64;
		finY = GAME_HEIGHT-128;
		dificultad = 0;	
		int x = 150;
		int y = 50;
		
		crearPlataforma(x,y);		
		x = 458;
		y = 50;
		
		crearPlataforma(x,y);		
		x = 304;
		y = 175;
		crearPlataforma(x,y);		
		x = 50;
		y = 300;
		crearPlataforma(x,y);		
		x = 558;
		y = 300;
		crearPlataforma(x,y);	
			
	}
	
	/**
	 * Adds two entries at y+32, at x and x+128, and a row of three at y+64 from x to x+128, so the
	 * two y+32 entries line up with the row's first and last entries.
	 */
	private void crearPlataforma(int x, int y){
		for (int i = 0; i < 2; i++) listaSuelos.add(new Vector2((i*64*2)+x, y+32));
		for (int i = 0; i < 3; i++) listaSuelos.add(new Vector2((i*64)+x, y+64));
		

	}
}
