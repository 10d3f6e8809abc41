package my.game.andengine.activitys;

import static my.game.andengine.activitys.GameChecks.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.util.Collections;

import my.game.andengine.levelsM1.M1LevelFin;
import my.game.andengine.levelsM1.M1LevelHistoria;
import my.game.andengine.levelsM2.M2LevelFin;
import my.game.andengine.levelsM2.M2LevelHistoria;
import my.game.andengine.levelsM3.M3LevelFin;
import my.game.andengine.levelsM3.M3LevelHistoria;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The story and end screens of the three worlds (each world's class is its own code). */
@RunWith(RobolectricTestRunner.class)
public class StoryScreensTest {
	private static final Class<?>[] STORIES = { M1LevelHistoria.class, M2LevelHistoria.class, M3LevelHistoria.class };
	private static final Class<?>[] GAMES = { Game1.class, Game2.class, Game3.class };
	private static final Class<?>[] ENDS = { M1LevelFin.class, M2LevelFin.class, M3LevelFin.class };
	/* The flag each end screen's code saves: world 1's unlocks world 2; world 2's is also Nivel200. */
	private static final String[] END_FLAGS = { "Nivel200", "Nivel200", "Nivel300" };

	@After
	public void soundBackOn() {
		Menu.sonidoActivo = true;
	}

	/** Story: 3 s still, 7 s slide to 800 - 1024, then Nivel{m}00, Game{m} at level 1 and finish. */
	@Test
	public void storySlidesThenOpensTheWorldsGameAtLevelOne() throws Exception {
		for (int m = 1; m <= 3; m++) {
			BaseGameActivity story = start(STORIES[m - 1], m, 1024);

			UserInput.wait(3000);
			assertEquals(0, image(story).getX(), 0.6f);
			UserInput.wait(3500);
			assertEquals(-112, image(story).getX(), 1);
			UserInput.wait(3600);
			assertEquals(-224, image(story).getX(), 0);

			UserInput.wait(2800);
			assertNull(shadowOf(story).getNextStartedActivity());
			assertFalse(story.isFinishing());
			assertTrue(prefs().getAll().isEmpty());

			UserInput.wait(200);
			Intent next = shadowOf(story).getNextStartedActivity();
			assertEquals(GAMES[m - 1].getName(), next.getComponent().getClassName());
			assertEquals(1, next.getIntExtra("level", 0));
			assertEquals(m, next.getIntExtra("mundo", 0));
			assertTrue(story.isFinishing());
			assertEquals(Collections.singletonMap("Nivel" + m + "00", true), prefs().getAll());
		}
	}

	/** Back before the story ends: the screen closes and its game neither opens nor saves later. */
	@Test
	public void backDuringTheStoryOpensNothingLater() {
		for (int m = 1; m <= 3; m++) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(STORIES[m - 1].asSubclass(Activity.class)).setup();
			prefs().edit().clear().commit();
			UserInput.wait(5000);
			UserInput.press(controller.get(), KeyEvent.KEYCODE_BACK);
			assertTrue(controller.get().isFinishing());
			controller.pause().stop().destroy();

			UserInput.wait(10000);
			assertNull(shadowOf(controller.get()).getNextStartedActivity());
			assertTrue(prefs().getAll().isEmpty());
		}
	}

	/** End: 3 s still, then the slide to -800 over 7 s with the flag saved, and finish 10 s after. */
	@Test
	public void endSlidesOffSavesItsFlagAndCloses() throws Exception {
		for (int m = 1; m <= 3; m++) {
			BaseGameActivity end = start(ENDS[m - 1], m, 1600);

			UserInput.wait(2900);
			assertTrue(prefs().getAll().isEmpty());
			UserInput.wait(100);
			assertEquals(Collections.singletonMap(END_FLAGS[m - 1], true), prefs().getAll());
			UserInput.wait(3500);
			assertEquals(-400, image(end).getX(), 2);
			UserInput.wait(3600);
			assertEquals(-800, image(end).getX(), 0);

			UserInput.wait(2800);
			assertFalse(end.isFinishing());
			UserInput.wait(200);
			assertTrue(end.isFinishing());
			assertNull(shadowOf(end).getNextStartedActivity());
		}
	}

	/*
	 * Opens world m's screen as Mundo{m} does (no extras) on an empty "GameStar", with the sound off
	 * in world 2 only; its image has the width and its music plays as the sound is set.
	 */
	private static BaseGameActivity start(Class<?> screen, int m, float width) throws Exception {
		Menu.sonidoActivo = m != 2;
		@SuppressWarnings("unchecked")
		BaseGameActivity activity = Robolectric.buildActivity((Class<BaseGameActivity>) screen).setup().get();
		prefs().edit().clear().commit();
		assertEquals(width, image(activity).getWidth(), 0);
		assertEquals(m != 2, music(activity).isPlaying());
		return activity;
	}

	private static Sprite image(BaseGameActivity screen) {
		return (Sprite) screen.getEngine().getScene().getChild(0);
	}

	private static Music music(BaseGameActivity screen) throws Exception {
		Field field = screen.getClass().getDeclaredField("mMusic");
		field.setAccessible(true);
		return (Music) field.get(screen);
	}
}
