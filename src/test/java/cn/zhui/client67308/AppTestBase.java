package cn.zhui.client67308;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.StandInServer;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.Api;

/** Starts the stand-in server and resets the app's shared state before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = StandInServer.start();
		Api.loginString = "";
		MyApplication.loggedIn = false;
		main.hasRegistered = false;
	}

	/** Runs the main looper until the condition holds; fails after 10 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Clicks the view, then runs what the click posted. */
	public static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts main with the given stored login string. */
	protected main startMain(String loginString) {
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
				.putString("loginstr", loginString).commit();
		return Robolectric.buildActivity(main.class).setup().get();
	}

	/** Starts main logged in as the seeded user and waits for the home screen. */
	protected main startHome() {
		main activity = startMain(server.login("demo"));
		waitFor(() -> activity.findViewById(R.id.home_body).getVisibility() == View.VISIBLE);
		return activity;
	}

	/** Runs a list action of the kind from the home screen and opens the screen it starts. */
	protected BaseActivity openList(int kind, String list) {
		main home = startHome();
		ActionItem item = new ActionItem();
		item.actionType = kind;
		item.actionParam = "List=" + list;
		ActionHandler.handle(home, item, null);
		return Robolectric.buildActivity(BaseActivity.class, waitForStarted(home)).setup().get();
	}

	/** Waits for a dialog other than the loading one, which is then the latest one. */
	protected static AlertDialog waitForDialog() {
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Waits for the activity to start a screen and returns its intent. */
	protected static Intent waitForStarted(Activity activity) {
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}

	/** How many live threads have a name that starts with the text, or run code whose name has it. */
	protected static long threads(String name) {
		return Thread.getAllStackTraces().entrySet().stream().filter(e -> e.getKey().getName().startsWith(name)
				|| Arrays.toString(e.getValue()).contains(name)).count();
	}

	/** The texts of every visible TextView under the view. */
	public static List<String> texts(View view) {
		List<String> list = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return list;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			list.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				list.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return list;
	}
}
