package my.game.andengine.activitys;

import static my.game.andengine.activitys.GameChecks.QUIT_Y;
import static my.game.andengine.activitys.GameChecks.RESTART_Y;
import static my.game.andengine.activitys.GameChecks.assertBox;
import static my.game.andengine.activitys.GameChecks.assertCentred;
import static my.game.andengine.activitys.GameChecks.assertOutside;
import static my.game.andengine.activitys.GameChecks.body;
import static my.game.andengine.activitys.GameChecks.launch;
import static my.game.andengine.activitys.GameChecks.prefs;
import static my.game.andengine.activitys.GameChecks.soundOnAndAccelerometer;
import static my.game.andengine.activitys.UserInput.press;
import static my.game.andengine.activitys.UserInput.tilt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

import my.game.andengine.levelsM1.Level;
import my.game.andengine.levelsM1.M1LevelFin;
import my.game.andengine.levelsM1.MetodosComunes1;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Playing a level of world 1 as a user would: touches, keys, tilts and time on Game1. */
@RunWith(RobolectricTestRunner.class)
public class Game1Test {
	@Before
	public void deviceWithAccelerometerAndSoundOn() {
		soundOnAndAccelerometer();
	}

	@Test
	public void startLoadsTheLevelWithWallsStarsFloorsAndEnemiesWithBodies() {
		Game1 game = start(14);
		Level level = MetodosComunes1.elegirNivel(14);
		Scene scene = game.getEngine().getScene();

		assertEquals("Mundo 1 - Nivel 14", texts(scene).get(0).getText());
		assertAt(game.estrellita, 25, 5);
		assertAt(game.estrellaMadre, 335, 670);
		assertAt(game.estres, 720, 720);
		assertTrue(game.estres.isVisible());
		assertFalse(game.estrellas.isVisible());
		assertBox(game.ground, 0, 798, 800, 2);
		assertBox(game.roof, 0, 0, 800, 2);
		assertBox(game.left, 0, 0, 2, 800);
		assertBox(game.right, 798, 0, 2, 800);
		assertPlaced(game.listaSuelos, level.listaSuelos, scene, null);
		assertPlaced(game.listaMarcianos, level.listaMarcianos, scene, game.mPhysicsWorld);
		assertPlaced(game.listaOvnisX, level.listaOvnisX, scene, game.mPhysicsWorld);
		assertPlaced(game.listaOvnisY, level.listaOvnisY, scene, game.mPhysicsWorld);

		// The star falls onto the floor tile under it, then a tilt up and left sends it to the
		// top-left corner, where the roof and the left wall hold it.
		UserInput.wait(3000);
		assertEquals(75 - 50, game.estrellita.getY(), 1);
		tilt(game, -9, -9);
		UserInput.wait(3000);
		assertEquals(2, game.estrellita.getX(), 1);
		assertEquals(2, game.estrellita.getY(), 1);
	}

	@Test
	public void starFallsUnderStartGravityAndTiltSetsGravityToAThird() {
		Game1 game = start(1);
		UserInput.wait(1000);
		// Gravity (0, 1) m/s² at 32 px/m: about 16 px straight down in the first second.
		assertEquals(375, game.estrellita.getX(), 0.01);
		float y = game.estrellita.getY();
		assertEquals(5 + 16.3, y, 1);

		tilt(game, 6, 3);
		UserInput.wait(1000);
		// Gravity (2, 1): 32.5 px to the right from rest; down 16.3 px more than the 1 m/s carried.
		assertEquals(375 + 32.5, game.estrellita.getX(), 1);
		assertEquals(y + 32.5 + 16.3, game.estrellita.getY(), 1);
	}

	@Test
	public void dragDrawsCloudsThatHoldTheStarPausesUntilLiftAndDraggingOverThemRemovesThem() {
		Game1 game = start(1);
		UserInput.wait(500);
		UserInput.touch(game, MotionEvent.ACTION_DOWN, 300, 200);
		for (int i = 1; i <= 20; i++) {
			UserInput.touch(game, MotionEvent.ACTION_MOVE, 300 + 10 * i, 200);
		}
		// One cloud on the 4th move and on every 3rd after it, at the finger.
		assertEquals(6, game.listaNubes.size());
		assertAt(game.listaNubes.get(0), 340, 200);
		assertSame(game.menuPausa, game.getEngine().getScene().getChildScene());
		float pausedY = game.estrellita.getY();
		UserInput.wait(1000);
		assertEquals(pausedY, game.estrellita.getY(), 0);

		UserInput.touch(game, MotionEvent.ACTION_UP, 500, 200);
		assertNull(game.getEngine().getScene().getChildScene());
		UserInput.wait(5000);
		// The clouds stay where they were drawn and the star rests on them, short of the mother star.
		assertAt(game.listaNubes.get(0), 340, 200);
		assertEquals(200 - 50, game.estrellita.getY(), 2);
		assertTrue(game.estrellaMadre.isVisible());

		// A drag that starts on a cloud sweeps the clouds along its way out of the level, and the
		// star falls onto the mother star.
		UserInput.drag(game, 356, 216, 150, 0, 15);
		for (Sprite cloud : game.listaNubes) {
			assertOutside(cloud);
		}
		// With the finger on a cloud, the stroke draws no new ones.
		assertEquals(6, game.listaNubes.size());
		UserInput.wait(6000);
		assertFalse(game.estrellaMadre.isVisible());
	}

	@Test
	public void level1IsWonWithNoInputSavesTheLevelAndTheNextTapOpensLevel2() {
		Game1 game = start(1);
		UserInput.wait(7000);
		assertFalse(game.estrellaMadre.isVisible());
		assertFalse(game.estrellita.isVisible());
		assertTrue(game.estrellas.isVisible());
		assertEquals(1, game.mSoundWin.getPlayCount());
		assertTrue(prefs().getBoolean("Nivel101", false));
		assertFalse(prefs().contains("Estrellitas101"));
		assertNull(shadowOf(game).getNextStartedActivity());

		UserInput.tap(game, 400, 240);
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(Game1.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("level", 0));
		assertEquals(1, next.getIntExtra("mundo", 0));
		assertTrue(game.isFinishing());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void starPassingTheBonusHidesItAndTheWinThenSavesTheBonusToo() {
		Game1 game = start(1);
		// Tilted left and down, the star slides onto the bonus; tilted right it comes back to the
		// mother star.
		tilt(game, -3, 3);
		UserInput.wait(3000);
		assertTrue(game.estres.isVisible());
		UserInput.wait(700);
		assertFalse(game.estres.isVisible());
		assertEquals(1, game.mSoundDing.getPlayCount());

		tilt(game, 9, 3);
		UserInput.wait(5000);
		assertFalse(game.estrellaMadre.isVisible());
		assertTrue(prefs().getBoolean("Nivel101", false));
		assertTrue(prefs().getBoolean("Estrellitas101", false));
		assertEquals(1, game.mSoundDing.getPlayCount());
	}

	@Test
	public void winningLevel24AndTappingOpensTheEndOfWorld1() {
		Game1 game = start(24);
		UserInput.wait(500);
		// The star is put on the ground left of the mother star (past the martians), then tilted
		// into it.
		body(game.mPhysicsWorld, game.estrellita).setTransform(280 / 32f, 1900 / 32f, 0);
		tilt(game, 9, 3);
		UserInput.wait(2000);
		assertTrue(prefs().getBoolean("Nivel124", false));
		// The camera went down with the star and stops at the level's lower edge.
		assertEquals(1930 - 480, game.camara.getMinY(), 0.01);

		UserInput.tap(game, 400, 240);
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(M1LevelFin.class.getName(), next.getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void touchingAMartianLosesAndThePopupRestartsOrQuits() {
		Game1 game = start(9);
		UserInput.drag(game, 20, 420, 100, 0, 6);
		Sprite cloud = game.listaNubes.get(0);
		UserInput.wait(2000);
		// Tilted right, the star rolls off its tile into the middle column of martians.
		tilt(game, 6, 3);
		UserInput.wait(4000);
		assertEquals(1, game.mSoundBad.getPlayCount());
		float x = game.estrellita.getX();
		float y = game.estrellita.getY();
		assertTrue(x > 250);
		// Stopped, and its five tiles played once; tilting no longer moves it.
		assertEquals(4, game.estrellita.getCurrentTileIndex());
		assertFalse(game.estrellita.isAnimationRunning());
		tilt(game, -9, 9);
		UserInput.wait(1000);
		assertAt(game.estrellita, x, y);
		assertNull(game.getEngine().getScene().getChildScene());

		UserInput.tap(game, 600, 100);
		assertSame(game.mPopUpMenuScene, game.getEngine().getScene().getChildScene());
		UserInput.tap(game, 400, RESTART_Y);
		assertNull(game.getEngine().getScene().getChildScene());
		assertEquals(0, game.estrellita.getCurrentTileIndex());
		assertOutside(cloud);
		assertTrue(game.listaNubes.isEmpty());
		UserInput.wait(1000);
		// Back at the start, falling straight down under the start gravity.
		assertEquals(75, game.estrellita.getX(), 0.01);
		assertEquals(5 + 16.3, game.estrellita.getY(), 1);
		assertOutside(cloud);

		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertFalse(game.isFinishing());
		UserInput.tap(game, 400, QUIT_Y);
		assertTrue(game.isFinishing());
	}

	@Test
	public void touchingAUfoMovingInXOrInYLosesToo() {
		// Level 14: tilted right, the star rolls along the rows into the UFO moving in x, above the
		// martian. Level 11: tilted left, it runs down the steps into the UFO moving in y.
		int[][] levelsAndTilts = { { 14, 6 }, { 11, -6 } };
		for (int[] run : levelsAndTilts) {
			ActivityController<Game1> controller = launch(Game1.class, 1, run[0]);
			Game1 game = controller.get();
			UserInput.wait(3000);
			tilt(game, run[1], 3);
			UserInput.wait(5000);
			assertEquals("level " + run[0], 1, game.mSoundBad.getPlayCount());
			assertEquals(4, game.estrellita.getCurrentTileIndex());
			assertTrue(game.estrellaMadre.isVisible());
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void menuKeyShowsAndHidesThePopupPausingPlayAndBackFinishes() {
		Game1 game = start(1);
		UserInput.wait(500);
		press(game, KeyEvent.KEYCODE_MENU);
		assertSame(game.mPopUpMenuScene, game.getEngine().getScene().getChildScene());
		float y = game.estrellita.getY();
		UserInput.wait(1000);
		assertEquals(y, game.estrellita.getY(), 0);

		press(game, KeyEvent.KEYCODE_MENU);
		assertNull(game.getEngine().getScene().getChildScene());
		UserInput.wait(500);
		assertTrue(game.estrellita.getY() > y);
		assertFalse(game.isFinishing());

		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(game.isFinishing());
	}

	@Test
	public void inATallLevelTheCameraFollowsTheStarWithinTheLevelAndTouchesFollowTheCamera() {
		Game1 game = start(18);
		UserInput.wait(100);
		// The star starts at the top: the camera stays at the level's upper edge, not above it.
		assertEquals(0, game.camara.getMinY(), 0.01);
		assertEquals(0, game.camara.getMinX(), 0.01);

		UserInput.wait(5000);
		// Falling down the level, with the camera centred on it.
		assertTrue(game.estrellita.getY() > 300);
		assertEquals(game.estrellita.getY() + 25 - 240, game.camara.getMinY(), 0.5);
		assertEquals(0, game.camara.getMinX(), 0.01);

		UserInput.drag(game, 100, 400, 40, 0, 4);
		assertEquals(game.camara.getMinY() + 400, game.listaNubes.get(0).getY(), 0.01);
	}

	@Test
	public void theWorld1LevelsWrittenForThisProjectLoadAndRunWithTheStarClearAtTheStart() {
		int[] written = { 2, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22 };
		for (int n : written) {
			ActivityController<Game1> controller = launch(Game1.class, 1, n);
			Game1 game = controller.get();
			Level level = MetodosComunes1.elegirNivel(n);
			assertEquals("Mundo 1 - Nivel " + n, texts(game.getEngine().getScene()).get(0).getText());
			assertAt(game.estrellita, level.inicioX, level.inicioY);
			for (List<Sprite> list : List.of(game.listaSuelos, game.listaMarcianos, game.listaOvnisX, game.listaOvnisY)) {
				for (Sprite s : list) {
					assertFalse("level " + n, game.estrellita.collidesWith(s));
				}
			}
			UserInput.wait(1500);
			assertTrue("level " + n, game.estrellita.getY() > level.inicioY);
			assertTrue("level " + n, game.estrellaMadre.isVisible());
			controller.pause().stop().destroy();
		}
	}

	// ------------------------------------------------------------------ helpers

	private static Game1 start(int level) {
		return launch(Game1.class, 1, level).get();
	}

	private static List<Text> texts(IEntity entity) {
		List<Text> found = new java.util.ArrayList<Text>();
		for (int i = 0; i < entity.getChildCount(); i++) {
			if (entity.getChild(i) instanceof Text) {
				found.add((Text) entity.getChild(i));
			}
		}
		return found;
	}

	private static void assertAt(IEntity entity, float x, float y) {
		assertEquals(x, entity.getX(), 0.01);
		assertEquals(y, entity.getY(), 0.01);
	}

	/** The sprites stand at the level's positions in the scene; with a physics world given, each on its body. */
	private static void assertPlaced(List<Sprite> sprites, List<Vector2> positions, Scene scene, PhysicsWorld world) {
		assertEquals(positions.size(), sprites.size());
		for (int i = 0; i < sprites.size(); i++) {
			Sprite s = sprites.get(i);
			assertAt(s, positions.get(i).x, positions.get(i).y);
			assertSame(scene, s.getParent());
			if (world != null) {
				assertCentred(body(world, s), s);
			}
		}
	}
}
