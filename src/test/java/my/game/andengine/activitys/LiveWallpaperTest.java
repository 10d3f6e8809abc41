/*
 * Checks the live wallpaper service under Robolectric: its engine's portrait 480 x 800 camera, a
 * five-layer parallax background, and a star particle system that stays idle until a tap. A tap
 * command sent through the service's wallpaper engine turns spawning on at the tap point. Spawning
 * stops after about a second, and the stars then die out. Time passes only through UserInput.wait.
 */
package my.game.andengine.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.service.wallpaper.WallpaperService;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

	@Test
	public void tapBurstsStarsAtTheTapForOneSecond() {
		LiveWallpaper service = Robolectric.buildService(LiveWallpaper.class).create().get();
		Engine engine = service.getEngine();
		assertEquals(EngineOptions.ScreenOrientation.PORTRAIT, engine.getEngineOptions().getScreenOrientation());
		assertEquals(480, engine.getCamera().getWidth(), 0);
		assertEquals(800, engine.getCamera().getHeight(), 0);
		Scene scene = engine.getScene();
		AutoParallaxBackground background = (AutoParallaxBackground) scene.getBackground();
		assertEquals(5, background.getParallaxEntityCount());
		// The outer layers stand still with factor 0, the middle three scroll at growing speeds,
		// and each layer covers the whole screen.
		float[] factors = { 0, -0.2f, -0.4f, -0.6f, 0 };
		for (int i = 0; i < 5; i++) {
			assertEquals(factors[i], background.getParallaxEntity(i).getParallaxFactor(), 0);
			Shape layer = background.getParallaxEntity(i).getShape();
			assertEquals(480, layer.getWidth(), 0);
			assertEquals(800, layer.getHeight(), 0);
		}
		ParticleSystem stars = (ParticleSystem) scene.getChild(0);
		assertFalse(stars.isParticlesSpawnEnabled());
		UserInput.wait(500);
		assertEquals(0, stars.getParticleCount());

		WallpaperService.Engine wallpaper = service.onCreateEngine();
		// A tap command at (120, 300), the kind the system sends when the wallpaper is tapped.
		wallpaper.onCommand(WallpaperManager.COMMAND_TAP, 120, 300, 0, null, false);
		assertTrue(stars.isParticlesSpawnEnabled());
		assertEquals(120, stars.getParticleEmitter().getCenterX(), 0);
		assertEquals(300, stars.getParticleEmitter().getCenterY(), 0);
		// The stars, drawn where the system is, burst from the tap.
		UserInput.wait(100);
		for (Particle star : stars.getParticles()) {
			assertEquals(300, stars.getY() + star.getY(), 50);
		}
		UserInput.wait(400);
		// After 500 ms at least 10 stars are out, each within 75 px of the tap.
		assertTrue(stars.getParticleCount() >= 10);
		for (Particle star : stars.getParticles()) {
			assertEquals(120, star.getX(), 75.1f);
			assertEquals(300, star.getY(), 75.1f);
		}

		// Spawning is still on at 980 ms and off by 1020 ms, so it lasts about one second.
		UserInput.wait(480);
		assertTrue(stars.isParticlesSpawnEnabled());
		UserInput.wait(40);
		assertFalse(stars.isParticlesSpawnEnabled());
		// Three seconds later, every star has died.
		UserInput.wait(3000);
		assertEquals(0, stars.getParticleCount());
	}
}
