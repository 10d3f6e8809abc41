/*
 * Checks the world-selection screen under Robolectric, with the main menu's music already on. The
 * star count comes from saved flags and is re-read on resume. Worlds 2 and 3 unlock at 15 and 35
 * stars; a locked world shows its needed count, and a tap on it starts nothing. Drags scroll the
 * world panel between fixed bounds, and the bar snaps back when the finger lifts.
 */
package my.game.andengine.activitys;

import static my.game.andengine.activitys.GameChecks.freshSound;
import static my.game.andengine.activitys.GameChecks.openWithSaved;
import static my.game.andengine.activitys.GameChecks.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ElegirMundoTest {

	/** The player comes from the main menu, which owns the music. */
	@Rule
	public final TestRule sound = freshSound(true);

	@Test
	public void starCountIsTheNumberOfSavedStarsAndRefreshesOnReturn() {
		// Three star flags and one level flag are saved, and the count shows 3, so only the
		// Estrellitas keys are counted.
		prefs().edit().putBoolean("Estrellitas101", true).putBoolean("Estrellitas124", true)
				.putBoolean("Estrellitas312", true).putBoolean("Nivel105", true).commit();
		ActivityController<ElegirMundo> controller = Robolectric.buildActivity(ElegirMundo.class).setup();
		ElegirMundo elegir = controller.get();
		assertEquals("= 3", elegir.txtEstres.getText().trim());
		assertTrue(elegir.txtEstres.isVisible());
		Text before = elegir.txtEstres;

		// After a resume the count is rebuilt as a new Text. The field then points at it, and the
		// old one is hidden rather than reused.
		controller.pause();
		prefs().edit().putBoolean("Estrellitas224", true).commit();
		controller.resume();
		assertEquals("= 4", elegir.txtEstres.getText().trim());
		assertTrue(elegir.txtEstres.isVisible());
		assertFalse(before.isVisible());
	}

	@Test
	public void worldsOpenFromTheirStarCounts() {
		// With 14 stars world 2 is still locked and shows the 15 it needs; with 15 its locked tile
		// is moved to y 800, below the 480 px screen.
		ElegirMundo elegir = openWithStars(14);
		assertLocked(elegir, elegir.mundo2no, elegir.estres2, elegir.txtEstres2, "15");
		tapCentre(elegir, elegir.mundo1);
		assertStarted(elegir, Mundo1.class);

		elegir = openWithStars(15);
		assertEquals(800, elegir.mundo2no.getY(), 0);
		tapCentre(elegir, elegir.mundo2);
		assertStarted(elegir, Mundo2.class);

		elegir = openWithStars(34);
		// World 3 lies off screen until the panel is dragged 700 px to the left.
		UserInput.drag(elegir, 750, 460, -700, 0, 7);
		assertLocked(elegir, elegir.mundo3no, elegir.estres3, elegir.txtEstres3, "35");

		elegir = openWithStars(35);
		UserInput.drag(elegir, 750, 460, -700, 0, 7);
		assertEquals(800, elegir.mundo3no.getY(), 0);
		tapCentre(elegir, elegir.mundo3);
		assertStarted(elegir, Mundo3.class);
	}

	@Test
	public void dragScrollsTheWorldsWithinBoundsAndTheBarSnapsBack() {
		ElegirMundo elegir = Robolectric.buildActivity(ElegirMundo.class).setup().get();
		float barX = elegir.barra.getX();

		UserInput.touch(elegir, MotionEvent.ACTION_DOWN, 600, 460);
		UserInput.touch(elegir, MotionEvent.ACTION_MOVE, 500, 460);
		UserInput.touch(elegir, MotionEvent.ACTION_MOVE, 300, 460);
		// The panel follows the total motion since the down event: 600 to 300 gives -300.
		assertEquals(-300, elegir.menu.getX(), 0);
		assertEquals(barX - 300, elegir.barra.getX(), 0);
		UserInput.touch(elegir, MotionEvent.ACTION_UP, 300, 460);
		assertEquals(barX, elegir.barra.getX(), 0);

		// A drag that starts on world 1's icon only scrolls.
		UserInput.drag(elegir, 200, 200, -190, 0, 3);
		assertNull(shadowOf(elegir).getNextStartedActivity());
		UserInput.drag(elegir, 700, 460, -600, 0, 3);
		// The two drags add up to at least 790 px to the left, so the panel stops at its left
		// bound of -700.
		assertEquals(-700, elegir.menu.getX(), 0);
		UserInput.drag(elegir, 100, 460, 650, 0, 3);
		// From -700, a drag of +650 leaves -50, and the next +600 stops at 0.
		assertEquals(-50, elegir.menu.getX(), 0);
		UserInput.drag(elegir, 100, 460, 600, 0, 3);
		assertEquals(0, elegir.menu.getX(), 0);
	}

	/** The locked tile and the stars needed sit where the world's icon would be, and a tap there opens nothing. */
	private static void assertLocked(ElegirMundo elegir, Sprite locked, Sprite star, Text needed, String count) {
		assertEquals(count, needed.getText());
		// The star icon sits 50 px left of the locked tile's centre and 55 px above it, and the
		// count text sits 55 px right of the star.
		assertEquals(locked.getX() + locked.getWidth() / 2 - 50, star.getX(), 0);
		assertEquals(locked.getY() - 55, star.getY(), 0);
		assertEquals(star.getX() + 55, needed.getX(), 0);
		tapCentre(elegir, locked);
		assertNull(shadowOf(elegir).getNextStartedActivity());
	}

	/** A tap on the sprite's centre, which is on the screen. */
	private static void tapCentre(ElegirMundo elegir, Sprite sprite) {
		float[] centre = sprite.getSceneCenterCoordinates();
		assertTrue(centre[0] > 0 && centre[0] < 800 && centre[1] > 0 && centre[1] < 480);
		UserInput.tap(elegir, centre[0], centre[1]);
	}

	private static void assertStarted(ElegirMundo elegir, Class<?> screen) {
		// The second lookup returning null shows that exactly one activity was started.
		assertEquals(screen.getName(), shadowOf(elegir).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(elegir).getNextStartedActivity());
	}

	/** Opens the screen with the given number of star flags saved, over the worlds and levels 01..24. */
	private static ElegirMundo openWithStars(int stars) {
		String[] flags = new String[stars];
		for (int i = 0; i < stars; i++) {
			// Star i maps to world i/24+1 and level i%24+1, padded to two digits. For example, i
			// 24 gives Estrellitas201, so 15 stars cover levels 101 to 115.
			flags[i] = String.format("Estrellitas%d%02d", i / 24 + 1, i % 24 + 1);
		}
		return openWithSaved(ElegirMundo.class, flags);
	}
}
