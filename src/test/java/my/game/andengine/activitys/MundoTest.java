/*
 * Robolectric tests of the three world level grids, each run once per world m from 1 to 3. Each
 * test opens Mundo{m} through openWithSaved with some saved flags, then finds grid entities by
 * walking the engine's scene. label finds a Text by its string, iconAt finds the sprite under that
 * label's centre, and region reads a texture field off the activity by reflection, so locked icons
 * and stars are told apart by texture. Taps and drags go through UserInput. Each
 * getNextStartedActivity call on the shadow takes one started intent, so a following null proves
 * that only one activity started.
 */
package my.game.andengine.activitys;

import static my.game.andengine.activitys.GameChecks.freshSound;
import static my.game.andengine.activitys.GameChecks.openWithSaved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mundo1, Mundo2 and Mundo3: the level grids of the three worlds. */
@RunWith(RobolectricTestRunner.class)
public class MundoTest {
	/**
	 * Indexed with m - 1, so world m maps to its grid activity here and to the game it launches in
	 * GAMES.
	 */
	private static final List<Class<? extends BaseGameActivity>> MUNDOS = List.of(Mundo1.class, Mundo2.class, Mundo3.class);
	private static final List<Class<? extends BaseGameActivity>> GAMES = List.of(Game1.class, Game2.class, Game3.class);

	/** The player comes from the main menu, which owns the music. */
	@Rule
	public final TestRule sound = freshSound(true);

	@Test
	public void savedLevelsOpenTheirIconsAndTapsStartThem() {
		for (int m = 1; m <= 3; m++) {
			BaseGameActivity mundo = open(m, "Nivel" + m + "00", "Nivel" + m + "04");
			for (String open : new String[] { "H", "1", "5" }) {
				// With Nivel{m}00 and Nivel{m}04 saved, the assertions expect H, 1 and 5 to be
				// open while 2, 6, 24 and F keep the red locked texture, so level 5 opens from the
				// 04 flag while levels 2 to 4 do not open.
				assertNotSame(open, region(mundo, "menuIconRojoTextureRegion"), iconAt(mundo, open).getTextureRegion());
			}
			for (String locked : new String[] { "2", "6", "24", "F" }) {
				assertSame(locked, region(mundo, "menuIconRojoTextureRegion"), iconAt(mundo, locked).getTextureRegion());
			}

			tapLabel(mundo, "5");
			Intent game = shadowOf(mundo).getNextStartedActivity();
			assertEquals(GAMES.get(m - 1).getName(), game.getComponent().getClassName());
			assertEquals(5, game.getIntExtra("level", 0));
			assertEquals(m, game.getIntExtra("mundo", 0));
			// The intent above was consumed, so null here proves that the tap started exactly one
			// activity.
			assertNull(shadowOf(mundo).getNextStartedActivity());

			tapLabel(mundo, "2");
			// A tap on the locked level 2 must start nothing at all.
			assertNull(shadowOf(mundo).getNextStartedActivity());

			tapLabel(mundo, "H");
			assertEquals("my.game.andengine.levelsM" + m + ".M" + m + "LevelHistoria",
					shadowOf(mundo).getNextStartedActivity().getComponent().getClassName());
			assertNull(shadowOf(mundo).getNextStartedActivity());
		}
	}

	@Test
	public void dragScrollsTheGridWithinBoundsAndTheEndOpensAfterLevel24() {
		for (int m = 1; m <= 3; m++) {
			BaseGameActivity mundo = open(m, "Nivel" + m + "13", "Nivel" + m + "14", "Nivel" + m + "24");
			IEntity grid = label(mundo, "F").getParent();

			// A drag from free space that slides over the open levels 15 and 14 only scrolls.
			UserInput.drag(mundo, 600, 460, -300, -200, 3);
			// Only x is checked, though this drag also moved 200 upward.
			assertEquals(-300, grid.getX(), 0);
			assertNull(shadowOf(mundo).getNextStartedActivity());
			// So does one that starts on the open level 14.
			UserInput.drag(mundo, 320, 240, -300, 0, 3);
			// Moving -300 more from -300 would reach -600, but the grid stops at -396, its scroll
			// limit on that side.
			assertEquals(-396, grid.getX(), 0);
			assertNull(shadowOf(mundo).getNextStartedActivity());

			tapLabel(mundo, "F");
			assertEquals("my.game.andengine.levelsM" + m + ".M" + m + "LevelFin",
					shadowOf(mundo).getNextStartedActivity().getComponent().getClassName());
			assertNull(shadowOf(mundo).getNextStartedActivity());

			UserInput.drag(mundo, 100, 460, 500, 0, 3);
			// Dragging right by 500 from -396 would reach 104, but the grid stops at 0.
			assertEquals(0, grid.getX(), 0);
		}
	}

	/** Stars saved as Estrellitas{m}01..24, as the games save them; level 24's included. */
	@Test
	public void starsSitOnOpenLevelsWithSavedStarsUpToLevel24() {
		for (int m = 1; m <= 3; m++) {
			BaseGameActivity mundo = open(m, "Nivel" + m + "00", "Nivel" + m + "23",
					"Estrellitas" + m + "01", "Estrellitas" + m + "24", "Estrellitas" + m + "02");
			List<Sprite> shown = new ArrayList<>();
			for (IEntity e : children(label(mundo, "1").getParent())) {
				// Stars are told from icons by their texture, and only stars above y 480 count, so
				// any star sprite below that line is left out.
				if (e instanceof Sprite && ((Sprite) e).getTextureRegion() == region(mundo, "estresTextureRegion") && e.getY() < 480) {
					shown.add((Sprite) e);
				}
			}
			// Level 2 has saved stars but stays locked with only Nivel{m}00 and Nivel{m}23 saved,
			// so only the stars of levels 1 and 24 show.
			assertEquals(2, shown.size());
			for (int i = 0; i < 2; i++) {
				// This relies on child order: the first star found belongs to level 1 and the
				// second to level 24.
				Sprite icon = iconAt(mundo, i == 0 ? "1" : "24");
				assertEquals(icon.getX() + 5, shown.get(i).getX(), 0);
				// Each star sits 5 right of its icon's x and 50 above the icon's bottom edge (y
				// plus height).
				assertEquals(icon.getY() + icon.getHeight() - 50, shown.get(i).getY(), 0);
			}
		}
	}

	/** Opens world m's grid with these flags saved. */
	private static BaseGameActivity open(int m, String... flags) {
		return openWithSaved(MUNDOS.get(m - 1), flags);
	}

	private static List<IEntity> children(IEntity entity) {
		List<IEntity> children = new ArrayList<>();
		// Copies the children by index into a new list, so callers can loop over an IEntity with
		// for-each.
		for (int i = 0; i < entity.getChildCount(); i++) {
			children.add(entity.getChild(i));
		}
		return children;
	}

	/** The grid's label with this text ("H", "1".."24", "F"). */
	private static Text label(BaseGameActivity mundo, String text) {
		Scene scene = mundo.getEngine().getScene();
		// Searches only the scene's children and their children, and returns the first Text whose
		// string matches, so a label nested deeper is not found.
		for (IEntity child : children(scene)) {
			for (IEntity e : children(child)) {
				if (e instanceof Text && ((Text) e).getText().equals(text)) {
					return (Text) e;
				}
			}
		}
		throw new AssertionError("no label " + text);
	}

	/** The one icon (open or red locked) shown under the label. */
	private static Sprite iconAt(BaseGameActivity mundo, String text) {
		Text label = label(mundo, text);
		float[] centre = label.getSceneCenterCoordinates();
		Sprite icon = null;
		// Star sprites are skipped so a star over the label never counts as its icon; if no sprite
		// matches, null is returned and the caller's getTextureRegion fails.
		for (IEntity e : children(label.getParent())) {
			if (e instanceof Sprite && ((Sprite) e).getTextureRegion() != region(mundo, "estresTextureRegion")
					&& ((Sprite) e).contains(centre[0], centre[1])) {
				assertNull("two icons under " + text, icon);
				icon = (Sprite) e;
			}
		}
		return icon;
	}

	private static void tapLabel(BaseGameActivity mundo, String text) {
		UserInput.tapCentre(mundo, label(mundo, text));
	}

	private static TextureRegion region(BaseGameActivity mundo, String field) {
		try {
			// getDeclaredField sees only fields declared on the activity's own class, and
			// setAccessible is not called. A missing or inaccessible field therefore surfaces as
			// an AssertionError.
			return (TextureRegion) mundo.getClass().getDeclaredField(field).get(mundo);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
