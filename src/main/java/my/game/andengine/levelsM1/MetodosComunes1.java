/*
 * Maps numbers to new world-1 objects. elegirNivel builds a fresh Level for nivelActual 1 to 24,
 * and any other value, including 0 or a negative number, falls back to M1Level1. getFinMundo
 * returns a new M1LevelFin activity for world 1 only.
 */
package my.game.andengine.levelsM1;

import org.anddev.andengine.ui.activity.BaseGameActivity;

public final class MetodosComunes1 {
	public static Level elegirNivel(int nivelActual){
		Level nivelJuego;
		switch(nivelActual){
 			case 1:
 				nivelJuego = new M1Level1();
 				break;
 			case 2:
 				nivelJuego = new M1Level2();
 				break;
 			case 3:
 				nivelJuego = new M1Level3();
 				break;
 			case 4:
 				nivelJuego = new M1Level4();
 				break;
 			case 5:
 				nivelJuego = new M1Level5();
 				break;
 			case 6:
 				nivelJuego = new M1Level6();
 				break;
 			case 7:
 				nivelJuego = new M1Level7();
 				break;
 			case 8:
 				nivelJuego = new M1Level8();
 				break;
 			case 9:
 				nivelJuego = new M1Level9();
 				break;
 			case 10:
 				nivelJuego = new M1Level10();
 				break;
 			case 11:
 				nivelJuego = new M1Level11();
 				break;
 			case 12:
 				nivelJuego = new M1Level12();
 				break;
 			case 13:
 				nivelJuego = new M1Level13();
 				break;
 			case 14:
 				nivelJuego = new M1Level14();
 				break;
 			case 15:
 				nivelJuego = new M1Level15();
 				break;
 			case 16:
 				nivelJuego = new M1Level16();
 				break;
 			case 17:
 				nivelJuego = new M1Level17();
 				break;
 			case 18:
 				nivelJuego = new M1Level18();
 				break;
 			case 19:
 				nivelJuego = new M1Level19();
 				break;
 			case 20:
 				nivelJuego = new M1Level20();
 				break;
 			case 21:
 				nivelJuego = new M1Level21();
 				break;
 			case 22:
 				nivelJuego = new M1Level22();
 				break;
 			case 23:
 				nivelJuego = new M1Level23();
 				break;
 			case 24:
 				nivelJuego = new M1Level24();
 				break;
 			// Numbers outside 1 to 24 do not fail; they quietly restart at the first level.
 			default:
 				nivelJuego = new M1Level1();
 				break;
		}
		return nivelJuego;
	}
	public static BaseGameActivity getFinMundo(int mundo){
		BaseGameActivity bga=null;
		switch(mundo){
			case 1:
				bga = new M1LevelFin();
				break;
		}
		return bga;
	}
}
