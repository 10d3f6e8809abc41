package my.game.andengine.activitys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the manifest's MAIN/LAUNCHER activity as Android would, lets 6 s of game time
 * pass, follows the activity it opens and prints each activity's class and the texts on its scene.
 * Run with `mvn -q test -Dtest=StartApp`; the plain `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo main = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		Intent next = launch.setClassName(main.activityInfo.packageName, main.activityInfo.name);
		while (next != null) {
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, next).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
			System.out.println(type.getName());
			print(((BaseGameActivity) activity).getEngine().getScene());
			next = shadowOf(activity).getNextStartedActivity();
		}
	}

	private static void print(IEntity entity) {
		if (entity instanceof Text) {
			System.out.println("  " + ((Text) entity).getText());
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			print(entity.getChild(i));
		}
	}
}
