/*
 * Plays world-3 levels of Game3 under Robolectric as a player would, and checks scene layout,
 * Box2D bodies, sounds, saved flags and started activities. start launches a level with mundo 3,
 * and setUp must run before each test because tilt drives the accelerometer it adds. Game time
 * moves only through UserInput.wait and waitUntil, at 30 steps per 500 ms. GameChecks supplies the
 * checks and the 32 px-per-metre scale. The checks match those for world 2, but with world 3's
 * levels, start gravity and martian offset.
 */
package my.game.andengine.activitys;

import static my.game.andengine.activitys.GameChecks.QUIT_Y;
import static my.game.andengine.activitys.GameChecks.RESTART_Y;
import static my.game.andengine.activitys.GameChecks.assertBox;
import static my.game.andengine.activitys.GameChecks.assertOnBody;
import static my.game.andengine.activitys.GameChecks.assertOutside;
import static my.game.andengine.activitys.GameChecks.assertPlaced;
import static my.game.andengine.activitys.GameChecks.body;
import static my.game.andengine.activitys.GameChecks.launch;
import static my.game.andengine.activitys.GameChecks.moveOnto;
import static my.game.andengine.activitys.GameChecks.prefs;
import static my.game.andengine.activitys.GameChecks.soundOnAndAccelerometer;
import static my.game.andengine.activitys.UserInput.press;
import static my.game.andengine.activitys.UserInput.tilt;
import static my.game.andengine.activitys.UserInput.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.ArrayList;
import java.util.List;

import my.game.andengine.levelsM3.Level;
import my.game.andengine.levelsM3.M3LevelFin;
import my.game.andengine.levelsM3.MetodosComunes3;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playing a level of world 3 (Game3) as a user would: touches, tilt, keys and game time. */
@RunWith(RobolectricTestRunner.class)
public class Game3Test {
	/**
	 * Every test depends on this setup: tilt needs the accelerometer, and the sound counts expect
	 * sound switched on.
	 */
	@Before
	public void setUp() {
		soundOnAndAccelerometer();
	}

	/**
	 * Level 15 is checked against the Level that elegirNivel returns for it, so its data drives
	 * the expected positions.
	 */
	@Test
	public void loadsEveryObjectOfTheLevelOnItsBodyAndShowsTheTitle() {
		Game3 game = start(15);
		Level level = MetodosComunes3.elegirNivel(15);
		PhysicsWorld world = game.mPhysicsWorld;
		Scene scene = game.getEngine().getScene();
		assertBox(game.roof, 0, 0, 800, 2);
		// Here the walls frame an 800 x 800 area: the ground is at 800 - 2 = 798 and the side
		// walls are 800 tall.
		assertBox(game.ground, 0, 798, 800, 2);
		assertBox(game.left, 0, 0, 2, 800);
		assertBox(game.right, 798, 0, 2, 800);
		assertOnBody(world, game.estrellita, level.inicioX, level.inicioY, BodyType.DynamicBody);
		assertOnBody(world, game.estrellaMadre, level.finX, level.finY, BodyType.StaticBody);
		assertEquals(level.estresX, game.estres.getX(), 0);
		assertEquals(level.estresY, game.estres.getY(), 0);
		assertPlaced(world, scene, game.listaSuelos, level.listaSuelos, 0, 0, null);
		// In world 3 a martian's point is 75 px below and right of its corner.
		assertPlaced(world, scene, game.listaMarcianos, level.listaMarcianos, -75, -75, BodyType.KinematicBody);
		assertPlaced(world, scene, game.listaOvnisX, level.listaOvnisX, 0, 0, BodyType.KinematicBody);
		assertPlaced(world, scene, game.listaOvnisY, level.listaOvnisY, 0, 0, BodyType.KinematicBody);
		assertPlaced(world, scene, game.listaBarrasX, level.listaBarrasX, -87.5f, -4, BodyType.KinematicBody);
		assertPlaced(world, scene, game.listaBarrasY, level.listaBarrasY, -87.5f, -4, BodyType.KinematicBody);
		assertPlaced(world, scene, game.listaSaltas, level.listaSaltas, 0, 0, BodyType.KinematicBody);
		// The title, the scene's last child, ends 8 px from the right edge.
		Text title = (Text) scene.getChild(scene.getChildCount() - 1);
		assertEquals("Mundo 3 - Nivel 15", title.getText());
		assertEquals(800 - 8, title.getX() + title.getWidth(), 0.01);

		// 1.5 s of bar rotation gives 6 rad, one list each way.
		UserInput.wait(1500);
		assertEquals(Math.toDegrees(6), game.listaBarrasX.get(0).getRotation(), 0.5);
		assertEquals(-Math.toDegrees(6), game.listaBarrasY.get(0).getRotation(), 0.5);
		UserInput.wait(1500);
		// Settled on a floor whose top is at 75, the 50 px star has its top at 25.
		assertEquals(75 - 50, game.estrellita.getY(), 0.5);
	}

	/**
	 * World 3 starts with a stronger gravity, yet tilt still sets gravity to a third of the
	 * reading.
	 */
	@Test
	public void starFallsUnderTheStartGravityAndTiltSetsGravityToAThirdOfTheReading() {
		Game3 game = start(5);
		UserInput.wait(500);
		// 30 steps of 1.5 m/s² from rest: 48 px * 465 / 3600.
		assertEquals(5 + 6.2, game.estrellita.getY(), 0.1);
		UserInput.wait(4000);
		float x = game.estrellita.getX(), y = game.estrellita.getY();

		tilt(game, 6, -3);
		UserInput.wait(500);
		// (6, -3) / 3 = (2, -1) m/s², which gives the same 8.27 px right and 4.13 px up over 30
		// steps as in world 2.
		assertEquals(x + 8.27, game.estrellita.getX(), 0.3);
		assertEquals(y - 4.13, game.estrellita.getY(), 0.3);

		tilt(game, -30, -30);
		UserInput.wait(1500);
		// The 2 px roof and left wall stop the star's corner at (2, 2).
		assertEquals(2, game.estrellita.getX(), 0.5);
		assertEquals(2, game.estrellita.getY(), 0.5);
	}

	/**
	 * On level 10, a finger held down pauses play, and its moves lay a cloud on every third move
	 * after the third.
	 */
	@Test
	public void dragPausesPlayAndDrawsCloudsTheStarRollsOnto() {
		Game3 game = start(10);
		UserInput.touch(game, MotionEvent.ACTION_DOWN, 30, 75);
		UserInput.wait(1000);
		// 28 moves take the finger from x 40 to x 310 along y 75.
		for (int i = 1; i <= 28; i++) {
			UserInput.touch(game, MotionEvent.ACTION_MOVE, 30 + 10 * i, 75);
		}
		// Still at 5 while the finger is down, because the star does not fall while play is
		// paused.
		assertEquals(5, game.estrellita.getY(), 0);
		UserInput.touch(game, MotionEvent.ACTION_UP, 310, 75);
		UserInput.wait(4000);
		assertEquals(25, game.estrellita.getY(), 0.5);
		// (310 - 70) / 30 + 1 = 9 clouds, at x 70, 100, .. 310 on the floor's level.
		assertEquals(9, game.listaNubes.size());
		for (int i = 0; i < 9; i++) {
			assertEquals(70 + 30 * i, game.listaNubes.get(i).getX(), 0);
			assertEquals(75, game.listaNubes.get(i).getY(), 0);
		}

		Sprite last = game.listaNubes.get(8);
		// The drag starts 16 px inside the last cloud, whose corner is at (310, 75); the cloud
		// leaves the level but keeps its slot in the list.
		UserInput.drag(game, 326, 91, 60, 0, 6);
		UserInput.wait(17);
		assertOutside(last);
		assertEquals(9, game.listaNubes.size());

		// Tilted right, the star rolls off its floor and on along the clouds instead of falling.
		tilt(game, 3, 9.8f);
		UserInput.wait(3000);
		assertTrue(game.estrellita.getX() > 66 + 4);
		assertEquals(25, game.estrellita.getY(), 1);
	}

	/**
	 * On level 4 the bonus lies under the start, so no input is needed before the win is forced.
	 */
	@Test
	public void bonusTakenOnTheWayIsSavedWithTheWinAndTheNextTapOpensTheNextLevel() {
		Game3 game = start(4);
		// The star falls straight down onto the bonus.
		waitUntil(() -> !game.estres.isVisible(), 3000);
		assertEquals(1, game.mSoundDing.getPlayCount());

		moveOnto(game.mPhysicsWorld, game.estrellita, game.estrellaMadre);
		UserInput.wait(50);
		assertFalse(game.estrellita.isVisible());
		assertFalse(game.estrellaMadre.isVisible());
		assertTrue(game.estrellas.isVisible());
		assertEquals(1, game.mSoundWin.getPlayCount());
		// The count is still 1, so winning does not count the bonus again.
		assertEquals(1, game.mSoundDing.getPlayCount());
		// Both flags end in 304: world 3, level 04.
		assertTrue(prefs().getBoolean("Nivel304", false));
		assertTrue(prefs().getBoolean("Estrellitas304", false));

		// The tap starts only Game3 at level 5 of world 3 and finishes this activity.
		UserInput.tap(game, 400, 240);
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(Game3.class.getName(), next.getComponent().getClassName());
		assertEquals(5, next.getIntExtra("level", 0));
		assertEquals(3, next.getIntExtra("mundo", 0));
		assertTrue(game.isFinishing());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void winningLevel24AndTappingOpensTheEndOfWorld3() {
		// Level 24 is the last, so the tap opens M3LevelFin.
		Game3 game = start(24);
		moveOnto(game.mPhysicsWorld, game.estrellita, game.estrellaMadre);
		UserInput.wait(50);
		assertTrue(game.estrellas.isVisible());
		assertTrue(prefs().getBoolean("Nivel324", false));
		assertFalse(prefs().contains("Estrellitas324"));

		UserInput.tap(game, 400, 240);
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(M3LevelFin.class.getName(), next.getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void touchingAUfoLosesAndReiniciarPutsEverythingBack() {
		// Level 14 starts by the right wall, so the star is tilted left towards a UFO.
		Game3 game = start(14);
		UserInput.drag(game, 100, 440, 200, 0, 20);
		// A copy is kept because restart empties listaNubes, while the old clouds are checked
		// afterwards.
		List<Sprite> clouds = new ArrayList<>(game.listaNubes);
		assertFalse(clouds.isEmpty());
		tilt(game, -3, 9.8f);
		// The bad sound marks the loss.
		waitUntil(() -> game.mSoundBad.getPlayCount() > 0, 6000);
		UserInput.wait(500);
		assertEquals(4, game.estrellita.getCurrentTileIndex());
		float x = game.estrellita.getX(), y = game.estrellita.getY();
		// A hard tilt the other way leaves the position and tile 4 unchanged to 0.01 px, so the
		// star is held, not just slowed.
		tilt(game, 9.8f, 9.8f);
		UserInput.wait(500);
		assertEquals(x, game.estrellita.getX(), 0.01);
		assertEquals(y, game.estrellita.getY(), 0.01);
		assertEquals(4, game.estrellita.getCurrentTileIndex());

		Scene scene = game.getEngine().getScene();
		// After a loss, a tap opens the popup; Reiniciar at RESTART_Y then closes it.
		UserInput.tap(game, 200, 400);
		assertSame(game.mPopUpMenuScene, scene.getChildScene());
		UserInput.tap(game, 400, RESTART_Y);
		assertNull(scene.getChildScene());
		UserInput.wait(17);
		// Back at its start, (750, 5), which the right wall's 2 px overlap nudges in at once.
		assertEquals(750, game.estrellita.getX(), 2.5);
		assertEquals(5, game.estrellita.getY(), 0.1);
		assertEquals(0, game.estrellita.getCurrentTileIndex());
		// Restart empties the cloud list and moves every earlier cloud beyond the walls.
		assertTrue(game.listaNubes.isEmpty());
		for (Sprite cloud : clouds) {
			assertOutside(cloud);
		}
		// Under the start gravity again, the star drops back onto its floor, by the right wall.
		UserInput.wait(4000);
		// At rest the star ends 2 px left of its start, against the right wall.
		assertEquals(748, game.estrellita.getX(), 0.5);
		assertEquals(25, game.estrellita.getY(), 0.5);
	}

	/**
	 * MENU toggles the popup and, with it, the pause; Salir in the popup and BACK each finish the
	 * activity.
	 */
	@Test
	public void menuKeyTogglesThePopupSalirAndBackFinish() {
		Game3 game = start(5);
		Scene scene = game.getEngine().getScene();
		press(game, KeyEvent.KEYCODE_MENU);
		assertSame(game.mPopUpMenuScene, scene.getChildScene());
		UserInput.wait(1000);
		// The star does not fall while the popup is up.
		assertEquals(5, game.estrellita.getY(), 0);
		press(game, KeyEvent.KEYCODE_MENU);
		assertNull(scene.getChildScene());
		UserInput.wait(1000);
		assertTrue(game.estrellita.getY() > 5);

		press(game, KeyEvent.KEYCODE_MENU);
		UserInput.tap(game, 400, QUIT_Y);
		assertTrue(game.isFinishing());

		// A fresh game checks BACK on its own.
		Game3 other = start(5);
		press(other, KeyEvent.KEYCODE_BACK);
		assertTrue(other.isFinishing());
	}

	@Test
	public void cameraFollowsTheStarDownATallLevelAndStopsAtItsBottom() {
		// Level 19 is 1600 px tall in world 3 as well.
		Game3 game = start(19);
		assertEquals(0, game.camara.getMinY(), 0.01);
		// setTransform takes metres, so dividing by 32 puts the star's centre at (75, 725) px,
		// over the free left column.
		body(game.mPhysicsWorld, game.estrellita).setTransform(75 / 32f, 725 / 32f, 0);
		UserInput.wait(2000);
		float centreY = game.estrellita.getY() + 25;
		assertTrue(centreY > 725);
		// The camera centres on the star's centre, which is its top plus 25.
		assertEquals(centreY, game.camara.getCenterY(), 0.01);
		waitUntil(() -> game.estrellita.getY() > 1500, 8000);
		// Near the bottom, the camera's lower edge stops at 1600.
		assertEquals(1600, game.camara.getMaxY(), 0.01);
	}

	/**
	 * Starts the level as the world's grid does, with 3 in mundo and the number in level.
	 */
	private static Game3 start(int level) {
		return launch(Game3.class, 3, level).get();
	}
}
