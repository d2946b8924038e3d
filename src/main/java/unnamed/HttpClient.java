/*
 * Both public calls go through read, which opens one connection, checks the status, buffers the
 * whole body in memory and disconnects in its finally block. request decodes those bytes as UTF-8
 * text and loadBitmap decodes them as an image; the context, flag and sendCookie arguments are not
 * read here.
 */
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
 * Plain HTTP to the backend: GET for text and bitmaps.
 */
public final class HttpClient {
	/**
	 * Milliseconds, set for both connecting and reading, so a stalled server fails after 15
	 * seconds in either phase.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * Fetches url and returns the answer's body; any status but 200 throws.
	 */
	public static String request(Context context, String url, int flag, boolean sendCookie, boolean isDebug)
			throws IOException {
		if (isDebug)
			ApiHelper.log("HttpClient", url);
		return new String(read(url), "UTF-8");
	}

	public static Bitmap loadBitmap(Context context, String url) throws IOException {
		byte[] data = read(url);
		// decodeByteArray returns null rather than throwing when the bytes are no image, so
		// callers can get null.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	static byte[] read(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			// Copies in 8192-byte chunks until read reports end of stream.
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
			in.close();
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
