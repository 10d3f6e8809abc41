package my.game.andengine.levelsM1;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

/**
 * Layout data for one level. Subclass constructors set the map size, the start, end and estres
 * positions, and fill the coordinate lists. A list left empty means none of that element in the
 * level.
 */
public abstract class Level {
	/**
	 * Coordenadas de los bichos del nivel
	 */
	public ArrayList<Vector2> listaMarcianos = new ArrayList<Vector2>();
	public ArrayList<Vector2> listaOvnisX = new ArrayList<Vector2>();
	public ArrayList<Vector2> listaOvnisY = new ArrayList<Vector2>();
	
	/**
	 * Coordenadas de los tipos de cuadrado con los que se va a pintar
	 */
	public ArrayList<Vector2> listaSuelos = new ArrayList<Vector2>();
	
	/**
	 * Tamaño del mapa
	 */
	public int GAME_WIDTH;
	public int GAME_HEIGHT;
	
	/**
	 * Coordenadas comunes y dificultad del juego
	 */
	public float dificultad;
	
	public float inicioX,inicioY;
	public float finX,finY;
	public float estresX,estresY;
}
