package cn.zhui.client67308;

import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.DroidGap;

import unnamed.AdvInfo;
import unnamed.AdvPopupTask;
import unnamed.Api;
import unnamed.HideAdvRunnable;
import unnamed.HttpClient;
import unnamed.PrefsHelper;

import java.util.concurrent.CountDownLatch;

/**
 * A Cordova (PhoneGap) page, the intent's "url", with the app's plugin. Before it loads, the
 * server's advert may show (at most once in its interval), until its time is up or it is touched.
 */
public class PhoneGap extends DroidGap implements Runnable {
	private static CountDownLatch advReadyLatch;
	private static CountDownLatch advDoneLatch;
	public Handler handler;
	/** The server's advert; null when it has none. */
	public AdvInfo advInfo;
	private PrefsHelper prefs;
	private LinearLayout advLayout;
	private ImageView advImage;
	private boolean imageLoaded;
	private Runnable hideAdvRunnable = new HideAdvRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		advReadyLatch = new CountDownLatch(1);
		advDoneLatch = new CountDownLatch(1);
		new Thread(this).start();
	}

	/** Loads the advert, then shows it and the page (AdvPopupTask). */
	public void run() {
		try {
			AdvInfo info = new AdvInfo(HttpClient.request(this, Api.getBaseUrl(this, "")
					+ "/content/Adv." + Api.pageExtension + "?" + Api.getCommonParams(this), 0, false,
					true));
			advInfo = info.status.success ? info : null;
		} catch (Exception e) {
			Api.log("PhoneGap", "no advert: " + e);
		}
		new AdvPopupTask(this).run();
	}

	public static void initWebView(PhoneGap gap) {
		gap.init();
	}

	public static CordovaWebView getWebView(PhoneGap gap) {
		return gap.appView;
	}

	public static void loadPage(PhoneGap gap, String url) {
		gap.loadUrl(url.startsWith("http") ? url : Api.getBaseUrl(gap, "") + url);
	}

	public static PrefsHelper getPrefs(PhoneGap gap) {
		return gap.prefs;
	}

	public static void setPrefs(PhoneGap gap, PrefsHelper prefs) {
		gap.prefs = prefs;
	}

	/** Released when the advert is known: none, shown, or its image failed. */
	public static CountDownLatch getAdvReadyLatch() {
		return advReadyLatch;
	}

	/** Released when the advert is gone. */
	public static CountDownLatch getAdvDoneLatch() {
		return advDoneLatch;
	}

	public static boolean isAdvShowing(PhoneGap gap) {
		return gap.imageLoaded;
	}

	public static void setImageLoaded(PhoneGap gap, boolean loaded) {
		gap.imageLoaded = loaded;
	}

	public static Runnable getHideAdvRunnable(PhoneGap gap) {
		return gap.hideAdvRunnable;
	}

	public static FrameLayout rootForContent(PhoneGap gap) {
		return gap.root;
	}

	public static LinearLayout getAdvLayout(PhoneGap gap) {
		return gap.advLayout;
	}

	public static void setAdvLayout(PhoneGap gap, LinearLayout layout) {
		gap.advLayout = layout;
	}

	/** The advert's image. */
	public static ImageView getAdvImage(PhoneGap gap) {
		return gap.advImage;
	}

	public static void setAdvImage(PhoneGap gap, ImageView image) {
		gap.advImage = image;
	}
}
