package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP access to the server. The cache time and the two flags are accepted for every call; replies
 * are always fetched anew.
 */
public final class HttpClient {

	/** GETs the URL and returns the reply text. */
	public static String fetch(Context context, String url, int cacheTime, boolean useCache,
			boolean flag) throws IOException {
		return new String(read(url), "UTF-8");
	}

	/** GETs the URL and returns the parsed reply. */
	public static SHFactory request(Context context, String url, int cacheTime,
			boolean useCache, boolean flag) throws Exception {
		return new SHFactory(fetch(context, url, cacheTime, useCache, flag));
	}

	public static Bitmap downloadBitmap(Context context, String url) throws IOException {
		byte[] data = read(url);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	private static byte[] read(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(20000);
		try {
			if (connection.getResponseCode() != 200) {
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
