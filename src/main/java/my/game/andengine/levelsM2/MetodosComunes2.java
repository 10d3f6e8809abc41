/*
 * Maps numbers to world-2 objects. elegirNivel builds a level object from a level number, and
 * getFinMundo builds the ending activity from a world number. Each call creates a new instance.
 */
package my.game.andengine.levelsM2;

import org.anddev.andengine.ui.activity.BaseGameActivity;

public final class MetodosComunes2 {
	/**
	 * Numbers 1 to 24 each select their own class. Any other value, including 0, negatives or 25
	 * and up, falls back to M2Level1, so the result is never null.
	 */
	public static Level elegirNivel(int nivel)
	{
		Level l;
		switch(nivel)
		{
		case 1: l = new M2Level1(); break;
		case 2: l = new M2Level2(); break;
		case 3: l = new M2Level3(); break;
		case 4: l = new M2Level4(); break;
		case 5: l = new M2Level5(); break;
		case 6: l = new M2Level6(); break;
		case 7: l = new M2Level7(); break;
		case 8: l = new M2Level8(); break;
		case 9: l = new M2Level9(); break;
		case 10: l = new M2Level10(); break;
		case 11: l = new M2Level11(); break;
		case 12: l = new M2Level12(); break;
		case 13: l = new M2Level13(); break;
		case 14: l = new M2Level14(); break;
		case 15: l = new M2Level15(); break;
		case 16: l = new M2Level16(); break;
		case 17: l = new M2Level17(); break;
		case 18: l = new M2Level18(); break;
		case 19: l = new M2Level19(); break;
		case 20: l = new M2Level20(); break;
		case 21: l = new M2Level21(); break;
		case 22: l = new M2Level22(); break;
		case 23: l = new M2Level23(); break;
		case 24: l = new M2Level24(); break;
		default : l= new M2Level1();
		}
		return l;
	}
	
	/**
	 * Only 2, world 2 itself, yields an activity (M2LevelFin). Every other value returns null.
	 */
	public static BaseGameActivity getFinMundo(int mundo)
	{
		BaseGameActivity bga=null;
		switch(mundo)
		{
		case 2 : bga = new M2LevelFin(); break;
		}
		return bga;
	}
	

}
