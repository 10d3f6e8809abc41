package my.game.andengine.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.List;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The game's state around a test (sound, saves, a level started) and checks on its scenes and physics. */
final class GameChecks {
	/** Where the popup's items sit: Reiniciar above the middle of the screen, Salir below it. */
	static final float RESTART_Y = 240 - 32, QUIT_Y = 240 + 32;

	private GameChecks() {
	}

	/**
	 * Sound on and no menu music before and after each test, as Menu keeps both in statics that
	 * outlive its activity; with fromMenu, the main menu is opened first, as the player comes from
	 * it and it owns the music.
	 */
	static TestRule freshSound(boolean fromMenu) {
		return new ExternalResource() {
			@Override
			protected void before() {
				after();
				if (fromMenu) {
					Robolectric.buildActivity(Menu.class).setup();
				}
			}

			@Override
			protected void after() {
				Menu.sonidoActivo = true;
				Menu.mMusic = null;
			}
		};
	}

	/** Before a game: sound on, as the game starts (a test run earlier may have turned it off), and an accelerometer. */
	static void soundOnAndAccelerometer() {
		Menu.sonidoActivo = true;
		UserInput.addAccelerometer();
	}

	/** The game's one save file, which every screen opens by this name. */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("GameStar", Context.MODE_PRIVATE);
	}

	/** Opens the screen with just these flags saved, and forgets the screens it started as it opened. */
	static <T extends Activity> T openWithSaved(Class<T> screen, String... flags) {
		SharedPreferences.Editor editor = prefs().edit().clear();
		for (String flag : flags) {
			editor.putBoolean(flag, true);
		}
		editor.commit();
		T activity = Robolectric.buildActivity(screen).setup().get();
		shadowOf(activity).clearNextStartedActivities();
		return activity;
	}

	/** The game of world mundo started at the level, as its world's grid starts it. */
	static <T extends Activity> ActivityController<T> launch(Class<T> game, int mundo, int level) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), game).putExtra("level", level).putExtra("mundo", mundo);
		return Robolectric.buildActivity(game, intent).setup();
	}

	static Body body(PhysicsWorld world, Shape shape) {
		return world.getPhysicsConnectorManager().findBodyByShape(shape);
	}

	/** Sets the shape's body, through the physics world, on the centre of the target. */
	static void moveOnto(PhysicsWorld world, Shape shape, Shape target) {
		body(world, shape).setTransform((target.getX() + target.getWidth() / 2) / 32, (target.getY() + target.getHeight() / 2) / 32, 0);
	}

	/** Beyond the level's right and bottom walls (800 x 480 here). */
	static void assertOutside(Shape shape) {
		assertTrue(shape.getX() > 800 && shape.getY() > 480);
	}

	static void assertBox(Shape shape, float x, float y, float width, float height) {
		assertEquals(x, shape.getX(), 0);
		assertEquals(y, shape.getY(), 0);
		assertEquals(width, shape.getWidth(), 0);
		assertEquals(height, shape.getHeight(), 0);
	}

	/** The body sits on the shape's centre, 32 px to the metre. */
	static void assertCentred(Body body, Shape shape) {
		assertEquals(shape.getX() + shape.getWidth() / 2, body.getPosition().x * 32, 0.01);
		assertEquals(shape.getY() + shape.getHeight() / 2, body.getPosition().y * 32, 0.01);
	}

	/** The shape is at (x, y) and its body of the given type sits on its centre. */
	static void assertOnBody(PhysicsWorld world, Shape shape, float x, float y, BodyType type) {
		assertEquals(x, shape.getX(), 0);
		assertEquals(y, shape.getY(), 0);
		Body body = body(world, shape);
		assertNotNull(body);
		assertEquals(type, body.getType());
		assertCentred(body, shape);
	}

	/** The sprites stand in the scene at the points moved by (dx, dy); with a type given, each on its body. */
	static void assertPlaced(PhysicsWorld world, Scene scene, List<Sprite> sprites, List<Vector2> points, float dx, float dy, BodyType type) {
		assertFalse(points.isEmpty());
		assertEquals(points.size(), sprites.size());
		for (int i = 0; i < points.size(); i++) {
			Sprite sprite = sprites.get(i);
			assertSame(scene, sprite.getParent());
			if (type == null) {
				assertEquals(points.get(i).x + dx, sprite.getX(), 0);
				assertEquals(points.get(i).y + dy, sprite.getY(), 0);
			} else {
				assertOnBody(world, sprite, points.get(i).x + dx, points.get(i).y + dy, type);
			}
		}
	}
}
