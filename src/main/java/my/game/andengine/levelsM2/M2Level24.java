/*
 * Builds an 800 by 1930 level of eight bands 200 apart. Rows of jumps alternate between starting
 * at x 2 and at x 82, and rows of Marcianos starting at x 94 sit between them.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level24 extends Level{

  public M2Level24(){

	  GAME_WIDTH=800;
	  GAME_HEIGHT=1930;

	  estresX=GAME_WIDTH/2-25;
	  estresY=GAME_HEIGHT/2-25;

	  inicioX=25;
	  inicioY=5;

	  finX=GAME_WIDTH/2-65;
	  finY=GAME_HEIGHT-130;

	  dificultad=0.0f;

	  listaSuelos.add(new Vector2(2,75));

	  for(int i=0;i<11;i++){

		  // With eleven per row stepping 64, jump rows cover x 2 to 642 or x 82 to 722. Marciano
		  // rows cover x 94 to 734.
		  listaSaltas.add(new Vector2(2+i*64,200));
		  listaMarcianos.add(new Vector2(94+i*64,400));
		  listaSaltas.add(new Vector2(82+i*64,600));
		  listaMarcianos.add(new Vector2(94+i*64,800));

		  listaSaltas.add(new Vector2(2+i*64,1000));
		  listaMarcianos.add(new Vector2(94+i*64,1200));
		  listaSaltas.add(new Vector2(82+i*64,1400));
		  listaMarcianos.add(new Vector2(94+i*64,1600));

	  }

  }

}
