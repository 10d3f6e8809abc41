/*
 * Builds an 800 by 1930 level from three groups of listaMarcianos, each eight rows 64 apart,
 * starting at y 150, 725 and 1300. Each row adds a left and a right entry per group, and their
 * spread grows for four rows and then shrinks again, so each group outlines a diamond. listaOvnisY
 * pairs sit at the edges at y 450 and 1550 and near the centre at y 900.
 */
package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level24 extends Level{
	public M1Level24(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 1930;
		estresX = (GAME_WIDTH/2)-25;
		estresY = (GAME_HEIGHT/2)-25;
		inicioX = 25;
		inicioY = 5;
		finX = (GAME_WIDTH /2)-65;
		finY = GAME_HEIGHT-130;
		dificultad = 0;	
		listaSuelos.add(new Vector2(2, 75));
		
		// fila counts rows across both loops and is never reset, so the second loop fills rows 4 to
		// 7. For example, the top group uses y 150 to 598.
		int fila = 0;
		for (int i = 0; i < 4; i++){
			listaMarcianos.add(new Vector2((GAME_WIDTH/2)-64-i*64,150+fila*64));
			listaMarcianos.add(new Vector2((GAME_WIDTH/2)+i*64,150+fila*64));
			// The middle group is pushed 175 out from the centre, so at i = 3 its left entry is at
			// 400-175-192 = 33 and its right at 400+111+192 = 703.
			listaMarcianos.add(new Vector2((GAME_WIDTH/2)-175-i*64,725+fila*64));
			listaMarcianos.add(new Vector2((GAME_WIDTH/2)+175-64+i*64,725+fila*64));
			listaMarcianos.add(new Vector2((GAME_WIDTH/2)-64-i*64,1300+fila*64));
			listaMarcianos.add(new Vector2((GAME_WIDTH/2)+i*64,1300+fila*64));
			fila++;
			}
			
		// Counting i down from 3 reuses the first loop's offsets in reverse, so rows 4 to 7 mirror
		// rows 3 to 0.
		for (int i = 3; i > -1; i--){
			listaMarcianos.add(new Vector2((GAME_WIDTH/2)-64-i*64,150+fila*64));
			listaMarcianos.add(new Vector2((GAME_WIDTH/2)+i*64,150+fila*64));
			listaMarcianos.add(new Vector2((GAME_WIDTH/2)-175-i*64,725+fila*64));
			listaMarcianos.add(new Vector2((GAME_WIDTH/2)+175-64+i*64,725+fila*64));
			listaMarcianos.add(new Vector2((GAME_WIDTH/2)-64-i*64,1300+fila*64));
			listaMarcianos.add(new Vector2((GAME_WIDTH/2)+i*64,1300+fila*64));
			fila++;
			}		
		
		listaOvnisY.add(new Vector2(10,450));listaOvnisY.add(new Vector2(740,450)); //arriba	
		listaOvnisY.add(new Vector2((GAME_WIDTH/2)-70,900));listaOvnisY.add(new Vector2((GAME_WIDTH/2)+20,900)); //centro		
		listaOvnisY.add(new Vector2(10,1550));listaOvnisY.add(new Vector2(740,1550)); //abajo
	}
}
