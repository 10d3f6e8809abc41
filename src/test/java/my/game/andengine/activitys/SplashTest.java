/*
 * Checks the splash screen. The scene's second child is the R.string.splash title, tilted by -10
 * degrees, and Menu opens and the splash finishes only after five seconds of main-Looper time.
 */
package my.game.andengine.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void showsTitleThenOpensMenuAfterFiveSeconds() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		Text title = (Text) splash.getEngine().getScene().getChild(1);
		assertEquals(splash.getString(R.string.splash), title.getText());
		assertEquals(-10, title.getRotation(), 0);

		// 4900 ms and then another 200 ms bracket the 5000 ms delay: before it nothing has started
		// and the splash is not finishing, and after it Menu has started and the splash is
		// finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Menu.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
