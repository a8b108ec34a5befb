package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import cn.zhui.client67308.component.LayoutRelative;

/**
 * Runs actions: by the action's kind it starts the task that opens its screen. Also shows errors,
 * from any thread.
 */
public final class ActionHandler {
	/** Kind of a module page. */
	public static final int MODULE_PAGE = 120;

	/** Handler on the main thread. */
	public static Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Opens the action as a new screen. From a BaseActivity the screen is started for a result,
	 * so that the BaseActivity hears when it closes.
	 */
	public static void handle(Context context, ActionItem item, InnerItem inner) {
		open(context, item, inner, context instanceof BaseActivity ? 1 : 0, null, null);
	}

	/**
	 * Opens the action. target 0 starts a screen, 1 starts it for result 60234, and a negative
	 * target shows it inside container.
	 */
	public static void open(Context context, ActionItem item, InnerItem inner, int target,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		switch (item.actionType) {
		case MODULE_PAGE:
			new OpenModuleTask(context, item, "", target, inner, container, params).execute();
			break;
		default:
			showError((Activity) context, context.getString(R.string.unsupported_action), null);
		}
	}

	/** Shows the message in a dialog on the main thread. */
	public static void showError(Activity activity, String message, LoadResult result) {
		handler.post(new ShowErrorRunnable(activity, message));
	}
}
