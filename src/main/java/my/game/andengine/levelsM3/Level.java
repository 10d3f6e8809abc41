/*
 * Abstract holder for one level's layout. Subclasses set the size, the positions and the
 * difficulty in their constructors, and append positions to the lists.
 */
package my.game.andengine.levelsM3;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public abstract class Level {
	public int GAME_WIDTH;
	public int GAME_HEIGHT;
	
	/**
	 * These are static constants, so every level shares the same values.
	 */
	public static final float estrellitaX = 50;
	public static final float estrellitaY = 50;
	
	public float estresX;
	public float estresY;
	
	public float inicioX;
	public float inicioY;
	public static final float madreX = 128;
	public static final float madreY = 128;	
	public float finX;
	public float finY;
	
	public float dificultad;
	
	/**
	 * Each entry is an (x, y) position. Every list starts empty and stays empty unless a level
	 * adds to it.
	 */
	public ArrayList<Vector2> listaSuelos = new ArrayList<Vector2>();
	public ArrayList<Vector2> listaMarcianos = new ArrayList<Vector2>();
	public ArrayList<Vector2> listaOvnisX = new ArrayList<Vector2>();
	public ArrayList<Vector2> listaOvnisY = new ArrayList<Vector2>();
	public ArrayList<Vector2> listaBarrasX = new ArrayList<Vector2>();
	public ArrayList<Vector2> listaBarrasY = new ArrayList<Vector2>();
	public ArrayList<Vector2> listaSaltas = new ArrayList<Vector2>();
}
