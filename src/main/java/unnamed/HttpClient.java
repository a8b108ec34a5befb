package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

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
	public static ServerReply request(Context context, String url, int cacheTime,
			boolean useCache, boolean flag) throws Exception {
		return new ServerReply(fetch(context, url, cacheTime, useCache, flag));
	}

	public static Bitmap downloadBitmap(Context context, String url) throws IOException {
		byte[] data = read(url);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * POSTs a multipart form: the fields of the query, then each part that has data, and returns
	 * the reply text.
	 */
	public static String post(Context context, String url, String query, FilePart[] parts)
			throws IOException {
		String boundary = "----" + Long.toHexString(System.nanoTime());
		return new String(read(url, "multipart/form-data; boundary=" + boundary,
				multipart(boundary, query, parts), null, null, null), "UTF-8");
	}

	/**
	 * POSTs the pictures as post does, and tells the list how far the upload has gone: the entry's
	 * progress goes up to 99 as the body is sent, and the adapter is refreshed on the handler.
	 */
	public static String upload(Context context, String url, String query, FilePart[] parts,
			Handler handler, PicAdapter adapter, PicEntry entry) throws IOException {
		String boundary = "----" + Long.toHexString(System.nanoTime());
		return new String(read(url, "multipart/form-data; boundary=" + boundary,
				multipart(boundary, query, parts), handler, adapter, entry), "UTF-8");
	}

	private static byte[] multipart(String boundary, String query, FilePart[] parts)
			throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\""
						+ URLDecoder.decode(pair.substring(0, eq), "UTF-8") + "\"\r\n\r\n"
						+ URLDecoder.decode(pair.substring(eq + 1), "UTF-8") + "\r\n").getBytes("UTF-8"));
			}
		}
		for (FilePart part : parts) {
			if (part.data != null) {
				body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.name
						+ "\"; filename=\"" + part.fileName + "\"\r\nContent-Type: " + part.mimeType
						+ "\r\n\r\n").getBytes("UTF-8"));
				body.write(part.data);
				body.write("\r\n".getBytes("UTF-8"));
			}
		}
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		return body.toByteArray();
	}

	private static byte[] read(String url) throws IOException {
		return read(url, null, null, null, null, null);
	}

	/**
	 * Sends a GET, or a POST of the body when there is one, and returns the reply. With an entry,
	 * the body goes in pieces and the entry's progress follows them.
	 */
	private static byte[] read(String url, String type, byte[] body, Handler handler,
			PicAdapter adapter, PicEntry entry) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(20000);
		if (body != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", type);
			connection.setFixedLengthStreamingMode(body.length);
			OutputStream out = connection.getOutputStream();
			for (int sent = 0; sent < body.length; sent += 8192) {
				out.write(body, sent, Math.min(8192, body.length - sent));
				if (entry != null) {
					entry.progress = Math.min(99, (sent + 8192) * 99 / body.length);
					handler.post(new AdapterRefresh(adapter));
				}
			}
		}
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url.split("\\?")[0]);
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
