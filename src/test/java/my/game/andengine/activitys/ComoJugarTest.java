/*
 * Opens the how-to-play screen under Robolectric and checks that its three instruction strings are
 * the first three children of one panel. Horizontal touch drags scroll that panel and its bar
 * together, stopping at the panel's ends, and the bar returns to its place when the finger lifts.
 */
package my.game.andengine.activitys;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComoJugarTest {

	@Test
	public void threePagesOnOnePanelScrollWithinBounds() {
		ComoJugar como = Robolectric.buildActivity(ComoJugar.class).setup().get();
		int[] pages = { R.string.instrucciones1, R.string.instrucciones2, R.string.instrucciones3 };
		for (int i = 0; i < pages.length; i++) {
			assertEquals(como.getString(pages[i]), ((Text) como.menu.getChild(i)).getText());
		}
		assertEquals(400, centreOnScreen(como, 0), 1);
		float barX = como.barra.getX();

		UserInput.touch(como, MotionEvent.ACTION_DOWN, 700, 460);
		UserInput.touch(como, MotionEvent.ACTION_MOVE, 100, 460);
		// Moving from x 700 to x 100 shifts the panel by the full 600 px difference, and the bar
		// by the same amount.
		assertEquals(-600, como.menu.getX(), 0);
		assertEquals(barX - 600, como.barra.getX(), 0);
		UserInput.touch(como, MotionEvent.ACTION_UP, 100, 460);
		assertEquals(barX, como.barra.getX(), 0);

		UserInput.drag(como, 700, 460, -600, 0, 3);
		UserInput.drag(como, 700, 460, -600, 0, 3);
		// These drags ask for far more than 600 px more, so the panel stops at its left bound of
		// -1260, where the third page is centred.
		assertEquals(-1260, como.menu.getX(), 0);
		assertEquals(400, centreOnScreen(como, 2), 1);

		UserInput.drag(como, 100, 460, 600, 0, 3);
		UserInput.drag(como, 100, 460, 600, 0, 3);
		UserInput.drag(como, 100, 460, 600, 0, 3);
		// The three rightward drags add up to 1800 px, which would overshoot, so the panel stops
		// at its right bound of 0.
		assertEquals(0, como.menu.getX(), 0);
	}

	/** Where the page's text is centred horizontally on the 800 px screen. */
	private static float centreOnScreen(ComoJugar como, int page) {
		Text text = (Text) como.menu.getChild(page);
		return text.getSceneCenterCoordinates()[0];
	}
}
