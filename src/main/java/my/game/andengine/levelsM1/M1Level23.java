/*
 * Sets up a tall 800 by 1930 level as six floor rows 300 apart, from y 300 to 1800, that alternate
 * between starting at x 2 and x 286, so each row leaves one side open. In that open side, a column
 * of three listaOvnisX entries sits at the row's y and 64 above and below it. Between consecutive
 * rows, a pair of listaOvnisY entries sits 150 past the row near mid-width. Every value goes into
 * fields and lists inherited from Level.
 */
package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

public class M1Level23 extends Level{
	public M1Level23(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 1930;
		// With integer division 1930/2 is 965, so estresY is 885 and estresX is 600-25 = 575.
		estresX = (GAME_WIDTH*3/4)-25;
		estresY = (GAME_HEIGHT/2)-80;
		inicioX = 25;
		inicioY = 5;
		finX = (GAME_WIDTH /2)-65;
		// finY works out to 1800, the y of the last floor row.
		finY = GAME_HEIGHT-130;
		dificultad = 0;	
		listaSuelos.add(new Vector2(2, 75));
		
		for (int i = 0; i < 8; i++) listaSuelos.add(new Vector2(i*64+2, 300));
		// (GAME_WIDTH/8)*6 is 600, beyond this row's last tile at 7*64+2 = 450; rows starting at
		// 286 use (GAME_WIDTH/8)*2 = 200 instead, left of their first tile.
		listaOvnisX.add(new Vector2((GAME_WIDTH/8)*6,236));listaOvnisX.add(new Vector2((GAME_WIDTH/8)*6,300));listaOvnisX.add(new Vector2((GAME_WIDTH/8)*6,364));
		listaOvnisY.add(new Vector2((GAME_WIDTH/2)-25,450));listaOvnisY.add(new Vector2((GAME_WIDTH/2)+25,450));
		
		for (int i = 0; i < 8; i++) listaSuelos.add(new Vector2(i*64+286, 600));
		listaOvnisX.add(new Vector2((GAME_WIDTH/8)*2,536));listaOvnisX.add(new Vector2((GAME_WIDTH/8)*2,600));listaOvnisX.add(new Vector2((GAME_WIDTH/8)*2,664));
		listaOvnisY.add(new Vector2((GAME_WIDTH/2)-25,750));listaOvnisY.add(new Vector2((GAME_WIDTH/2)+25,750));
		
		for (int i = 0; i < 8; i++) listaSuelos.add(new Vector2(i*64+2, 900));
		listaOvnisX.add(new Vector2((GAME_WIDTH/8)*6,836));listaOvnisX.add(new Vector2((GAME_WIDTH/8)*6,900));listaOvnisX.add(new Vector2((GAME_WIDTH/8)*6,964));
		listaOvnisY.add(new Vector2((GAME_WIDTH/2)-25,1050));listaOvnisY.add(new Vector2((GAME_WIDTH/2)+25,1050));
		
		for (int i = 0; i < 8; i++) listaSuelos.add(new Vector2(i*64+286, 1200));
		listaOvnisX.add(new Vector2((GAME_WIDTH/8)*2,1136));listaOvnisX.add(new Vector2((GAME_WIDTH/8)*2,1200));listaOvnisX.add(new Vector2((GAME_WIDTH/8)*2,1264));
		listaOvnisY.add(new Vector2((GAME_WIDTH/2)-25,1350));listaOvnisY.add(new Vector2((GAME_WIDTH/2)+25,1350));
		
		for (int i = 0; i < 8; i++) listaSuelos.add(new Vector2(i*64+2, 1500));
		listaOvnisX.add(new Vector2((GAME_WIDTH/8)*6,1436));listaOvnisX.add(new Vector2((GAME_WIDTH/8)*6,1500));listaOvnisX.add(new Vector2((GAME_WIDTH/8)*6,1564));
		listaOvnisY.add(new Vector2((GAME_WIDTH/2)-25,1650));listaOvnisY.add(new Vector2((GAME_WIDTH/2)+25,1650));
			
		for (int i = 0; i < 8; i++) listaSuelos.add(new Vector2(i*64+286, 1800));
		listaOvnisX.add(new Vector2((GAME_WIDTH/8)*2,1736));listaOvnisX.add(new Vector2((GAME_WIDTH/8)*2,1800));listaOvnisX.add(new Vector2((GAME_WIDTH/8)*2,1864));		
	}
}
