/*
 * Keeps a list of the app's live activities through the lifecycle callbacks: each is added when
 * created and removed when destroyed, and finishAll finishes whichever remain.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/** The app's open activities, so that leaving the app can finish them all. */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
	private ArrayList<Activity> activities = new ArrayList<Activity>();

	public void finishAll() {
		// Loops over a copy, so removals from the list, such as by onActivityDestroyed, cannot
		// disturb the loop.
		for (Activity each : new ArrayList<Activity>(activities)) {
			each.finish();
		}
	}

	public void onActivityCreated(Activity activity, Bundle state) {
		activities.add(activity);
	}

	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
	}

	public void onActivityStarted(Activity activity) {
	}

	public void onActivityResumed(Activity activity) {
	}

	public void onActivityPaused(Activity activity) {
	}

	public void onActivityStopped(Activity activity) {
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle state) {
	}
}
