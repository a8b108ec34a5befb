package unnamed;

import android.content.Context;
import android.util.Log;

import cn.zhui.client67308.R;

import java.net.URLEncoder;

/**
 * Server configuration and data access: the base URL, the page extension, the common query tail
 * and the login string that it carries.
 */
public final class Api {
	/** Extension of every server page, put after "Name.". */
	public static String pageExtension = "aspx";
	/** Login string of the current user; "" when nobody is logged in. */
	public static String loginString = "";

	/**
	 * Base URL of the server with no trailing "/". An empty host means the configured server; a
	 * host from an action item overrides it.
	 */
	public static String getBaseUrl(Context context, String host) {
		if (host == null || host.equals("")) {
			return context.getString(R.string.server_url);
		}
		return host.startsWith("http") ? host : "http://" + host;
	}

	/** The query tail put after the other parameters, so it starts with "&". */
	public static String getCommonParams(Context context) {
		return "&AppID=" + context.getString(R.string.app_id) + "&Platform=android"
				+ "&LoginStr=" + URLEncoder.encode(loginString);
	}

	public static void debug(String msg) {
		Log.d("AppDebug", msg);
	}

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	/** Loads a module page. apiUrl is a server path or a whole URL; params is its query. */
	public static ModulePage loadModulePage(Context context, String apiUrl, String params)
			throws Exception {
		String url = apiUrl.startsWith("http") ? apiUrl : getBaseUrl(context, "") + apiUrl;
		String query = params.startsWith("&") || params.equals("") ? params : "&" + params;
		return new ModulePage(HttpClient.request(context, url + (url.indexOf('?') < 0 ? "?" : "")
				+ query + getCommonParams(context), 0, false, true));
	}
}
