package my.game.andengine.levelsM1;

public class M1Level1 extends Level{
	public M1Level1(){
		GAME_WIDTH = 800;
		GAME_HEIGHT = 480;
		estresX = (GAME_WIDTH/4)-25;
		estresY = (GAME_HEIGHT/2)-25;
		// The star (x 375 to 425) starts over the middle of the mother star (x 336 to 464), so it
		// falls straight onto it.
		inicioX = (GAME_WIDTH/2)-25;
		inicioY = 5;
		finX = (GAME_WIDTH /2)-64;
		finY = GAME_HEIGHT-128;
		dificultad = 0;
	}
}
