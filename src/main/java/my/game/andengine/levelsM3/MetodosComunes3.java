/*
 * Static helpers for world 3: elegirNivel maps a level number to a new instance of its layout
 * class, and getFinMundo gives the ending activity for a world.
 */
package my.game.andengine.levelsM3;

import org.anddev.andengine.ui.activity.BaseGameActivity;

public final class MetodosComunes3 {
	
	public static Level elegirNivel(int nivel){
		Level level ;
		
		// Numbers 1 to 24 each pick the class with the same number; every call builds a fresh
		// instance.
		switch (nivel){
		case 1:
			level = new M3Level1();
			break;
		case 2:
			level = new M3Level2();
			break;
		case 3:
			level=new M3Level3();
			break;
		case 4:
			level=new M3Level4();
			break;
		case 5:
			level=new M3Level5();
			break;
		case 6:
			level=new M3Level6();
			break;
		case 7:
			level=new M3Level7();
			break;
		case 8:
			level=new M3Level8();
			break;
		case 9:
			level=new M3Level9();
			break;
		case 10:
			level=new M3Level10();
			break;
		case 11:
			level=new M3Level11();
			break;
		case 12:
			level=new M3Level12();
			break;
		case 13:
			level=new M3Level13();
			break;
		case 14:
			level=new M3Level14();
			break;
		case 15:
			level=new M3Level15();
			break;
		case 16:
			level=new M3Level16();
			break;
		case 17:
			level=new M3Level17();
			break;
		case 18:
			level=new M3Level18();
			break;
		case 19:
			level=new M3Level19();
			break;
		case 20:
			level=new M3Level20();
			break;
		case 21:
			level=new M3Level21();
			break;
		case 22:
			level=new M3Level22();
			break;
		case 23:
			level=new M3Level23();
			break;
		case 24:
			level=new M3Level24();
			break;
		
		// Any other value, including 0, negatives and 25 or more, falls back to M3Level1 instead
		// of failing.
		default:
			level=new M3Level1();
		}
		// The default case means level is always assigned, so this never returns null.
		return level;
		
	}
	
	/**
	 * Only 3, world 3 itself, gives an activity, created directly with new rather than through an
	 * Intent; every other value returns null.
	 */
	public static BaseGameActivity getFinMundo(int mundo){
		BaseGameActivity bg=null;
				
		switch (mundo){
		case 3:
			bg=new M3LevelFin();
			break;
		}
		return bg;
	}
}
