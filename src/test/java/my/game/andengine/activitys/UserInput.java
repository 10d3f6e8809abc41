package my.game.andengine.activitys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

/** Drives an activity as a user would: touches on its content view and time on the main Looper. */
final class UserInput {
	private UserInput() {
	}

	static void touch(Activity activity, int action, float x, float y) {
		View view = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(Activity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** A finger put down at (x, y), moved by (dx, dy) in the given number of steps, and lifted. */
	static void drag(Activity activity, float x, float y, float dx, float dy, int steps) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		for (int i = 1; i <= steps; i++) {
			touch(activity, MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps);
		}
		touch(activity, MotionEvent.ACTION_UP, x + dx, y + dy);
	}

	static void wait(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
