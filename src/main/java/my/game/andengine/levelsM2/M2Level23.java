/*
 * Lays out an 800 by 1930 level as five stages at y 300, 600, 900, 1200 and 1500. Each stage has a
 * shelf of eight floors, and the shelf alternates between the left and right side. A column of
 * three X Ovnis fills the open side, at the shelf height and 64 either side of it. Two Y Ovnis sit
 * at x 375 and 425, 150 units further along y.
 */
package my.game.andengine.levelsM2;

import com.badlogic.gdx.math.Vector2;

public class M2Level23 extends Level{
    
	public M2Level23(){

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
        //grupos de 3 ovnis en las alturas 300,600,900,1200,1500
        //primer grupo

        for (int i = 0; i < 8; i++) {
            listaSuelos.add(new Vector2(2+i*64,300));
        }

        // The X Ovnis sit at x 600, with y 236, 300 and 364, centred on the shelf height.
        listaOvnisX.add(new Vector2(GAME_WIDTH/8*6,236));
        listaOvnisX.add(new Vector2(GAME_WIDTH/8*6,300));
        listaOvnisX.add(new Vector2(GAME_WIDTH/8*6,364));

        // Straddles the centre at x 375 and 425 and stays 150 past the shelf, halfway to the next
        // stage.
        listaOvnisY.add(new Vector2(GAME_WIDTH/2-25,450));
        listaOvnisY.add(new Vector2(GAME_WIDTH/2+25,450));

        // The shelf moves right to x 286 through 734, so its X Ovnis switch to x 200 on the open
        // left.
        for (int i = 0; i < 8; i++) {
            listaSuelos.add(new Vector2(286+i*64,600));
        }

        listaOvnisX.add(new Vector2(GAME_WIDTH/8*2,536));
        listaOvnisX.add(new Vector2(GAME_WIDTH/8*2,600));
        listaOvnisX.add(new Vector2(GAME_WIDTH/8*2,664));

        listaOvnisY.add(new Vector2(GAME_WIDTH/2-25,750));
        listaOvnisY.add(new Vector2(GAME_WIDTH/2+25,750));

        // The pattern repeats: stages at y 900 and 1500 mirror the first, and the stage at y 1200
        // mirrors the second.
        for (int i = 0; i < 8; i++) {
            listaSuelos.add(new Vector2(2+i*64,900));
        }

        listaOvnisX.add(new Vector2(GAME_WIDTH/8*6,836));
        listaOvnisX.add(new Vector2(GAME_WIDTH/8*6,900));
        listaOvnisX.add(new Vector2(GAME_WIDTH/8*6,964));

        listaOvnisY.add(new Vector2(GAME_WIDTH/2-25,1050));
        listaOvnisY.add(new Vector2(GAME_WIDTH/2+25,1050));

        for (int i = 0; i < 8; i++) {
            listaSuelos.add(new Vector2(286+i*64,1200));
        }

        listaOvnisX.add(new Vector2(GAME_WIDTH/8*2,1136));
        listaOvnisX.add(new Vector2(GAME_WIDTH/8*2,1200));
        listaOvnisX.add(new Vector2(GAME_WIDTH/8*2,1264));

        listaOvnisY.add(new Vector2(GAME_WIDTH/2-25,1350));
        listaOvnisY.add(new Vector2(GAME_WIDTH/2+25,1350));

        for (int i = 0; i < 8; i++) {
            listaSuelos.add(new Vector2(2+i*64,1500));
        }

        listaOvnisX.add(new Vector2(GAME_WIDTH/8*6,1436));
        listaOvnisX.add(new Vector2(GAME_WIDTH/8*6,1500));
        listaOvnisX.add(new Vector2(GAME_WIDTH/8*6,1564));

        listaOvnisY.add(new Vector2(GAME_WIDTH/2-25,1650));
        listaOvnisY.add(new Vector2(GAME_WIDTH/2+25,1650));

	}
}
