/*
 * Drives the main menu activity under Robolectric. Its text items start other screens or end the
 * process, a sound toggle switches the music and saves the choice, and a finger on free space
 * leaves a particle trail. The freshSound rule resets Menu's static sound flag and music around
 * each test, because they outlive each activity. Text items are found by their string and tapped
 * at their centre. System.exit is caught by a temporary security manager so the test can read the
 * exit status.
 */
package my.game.andengine.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.security.Permission;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * false: the menu is the first screen here, so no other screen is opened beforehand.
	 */
	@Rule
	public final TestRule sound = GameChecks.freshSound(false);

	@Test
	public void jugarAndComoJugarOpenTheirScreens() {
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();

		// Each tap starts exactly one activity, hence the empty queue after it.
		tapText(menu, menu.getString(R.string.menujugar));
		assertEquals(ElegirMundo.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(menu).getNextStartedActivity());

		tapText(menu, menu.getString(R.string.menuinstrucciones));
		assertEquals(ComoJugar.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void salirAndBackEndTheProcess() {
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();

		// Salir and BACK both end the process with status 0.
		assertEquals(0, exitStatusOf(() -> tapText(menu, menu.getString(R.string.menusalir))));
		assertEquals(0, exitStatusOf(() -> menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
	}

	@Test
	public void soundToggleIsSavedAndReadBack() {
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
		assertTrue(Menu.mMusic.isPlaying());

		// The toggle at (400, 34) swaps the sprites: the shown one moves to (376, 10) and the
		// hidden one to (800, 480), off the 800 x 480 screen.
		UserInput.tap(menu, 400, 34);
		assertEquals(800, menu.sonidoOnSprite.getX(), 0);
		assertEquals(480, menu.sonidoOnSprite.getY(), 0);
		assertEquals(376, menu.sonidoOffSprite.getX(), 0);
		assertEquals(10, menu.sonidoOffSprite.getY(), 0);
		assertFalse(Menu.mMusic.isPlaying());
		SharedPreferences prefs = GameChecks.prefs();
		assertFalse(prefs.getBoolean("Sonido", true));

		// The static flag is reset first, so the new Menu can only get false from the saved Sonido
		// value.
		Menu.sonidoActivo = true;
		Menu again = Robolectric.buildActivity(Menu.class).setup().get();
		assertFalse(Menu.sonidoActivo);
		assertEquals(376, again.sonidoOffSprite.getX(), 0);
		assertEquals(800, again.sonidoOnSprite.getX(), 0);
		assertFalse(Menu.mMusic.isPlaying());

		// Tapping again swaps the sprites back, restarts the music and saves true.
		UserInput.tap(again, 400, 34);
		assertEquals(376, again.sonidoOnSprite.getX(), 0);
		assertEquals(10, again.sonidoOnSprite.getY(), 0);
		assertEquals(800, again.sonidoOffSprite.getX(), 0);
		assertTrue(Menu.sonidoActivo);
		assertTrue(Menu.mMusic.isPlaying());
		assertTrue(prefs.getBoolean("Sonido", false));
	}

	@Test
	public void fingerOnFreeSpaceDrawsTheStarTrail() {
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();

		// Particles appear within 30 px of the finger and follow it on a move; after the finger
		// lifts, they are all gone within 1.1 s.
		UserInput.touch(menu, MotionEvent.ACTION_DOWN, 100, 300);
		UserInput.wait(100);
		assertTrue(menu.particulasSystem.getParticleCount() > 0);
		for (Particle p : menu.particulasSystem.getParticles()) {
			assertEquals(100, p.getX(), 30);
			assertEquals(300, p.getY(), 30);
		}

		UserInput.touch(menu, MotionEvent.ACTION_MOVE, 600, 200);
		UserInput.wait(100);
		assertTrue(menu.particulasSystem.getParticles().stream()
				.anyMatch(p -> Math.abs(p.getX() - 600) < 30 && Math.abs(p.getY() - 200) < 30));

		UserInput.touch(menu, MotionEvent.ACTION_UP, 600, 200);
		UserInput.wait(1100);
		assertEquals(0, menu.particulasSystem.getParticleCount());
	}

	/**
	 * Taps the first Text child whose string matches, and fails if none does.
	 */
	private static void tapText(Menu menu, String text) {
		Scene scene = menu.getEngine().getScene();
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChild(i) instanceof Text && ((Text) scene.getChild(i)).getText().equals(text)) {
				UserInput.tapCentre(menu, scene.getChild(i));
				return;
			}
		}
		fail("no text " + text);
	}

	/** Runs the action with System.exit trapped (it throws instead of ending the JVM); returns its status. */
	private static int exitStatusOf(Runnable action) {
		// Carries the exit status out of the security manager as an exception.
		class Exit extends SecurityException {
			final int status;

			Exit(int status) {
				this.status = status;
			}
		}
		// Allows every permission except exit, which throws Exit instead of ending the JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new Exit(status);
			}
		});
		try {
			action.run();
		} catch (Exit e) {
			return e.status;
		} finally {
			// Removed in finally, whether or not exit was called, so later tests run without it.
			System.setSecurityManager(null);
		}
		fail("System.exit was not called");
		// Never reached, because fail throws, but Java still requires a return here.
		return -1;
	}
}
