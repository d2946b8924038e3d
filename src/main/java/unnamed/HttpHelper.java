/*
 * request only hands on to HttpClient. upload first builds the whole multipart body in memory, so
 * its exact length is known before connecting. It then streams the body in 4096-byte chunks,
 * updates item.progress after each chunk and posts the adapter as a Runnable to handler, so the
 * list refreshes on the handler's thread.
 */
package unnamed;

import android.content.Context;

/**
 * Text requests to the backend; hands on to HttpClient.
 */
public final class HttpHelper {
	public static String request(Context context, String url, int flag, boolean sendCookie, boolean isDebug)
			throws java.io.IOException {
		return HttpClient.request(context, url, flag, sendCookie, isDebug);
	}

	/**
	 * POSTs files as multipart/form-data to url's path on the upload host (a setting), params in
	 * the query; the share of bytes sent goes into item.progress, and the adapter is told on
	 * handler.
	 */
	public static String upload(Context context, String url, String params, UploadFile[] files,
			android.os.Handler handler, PhotoAdapter adapter, PhotoItem item) throws java.io.IOException {
		// Only the path of url is kept; its host and query are replaced by the upload_host string
		// resource.
		url = context.getString(cn.zhui.client2973380.R.string.upload_host) + android.net.Uri.parse(url).getPath();
		// Every part opens with "--" plus this time-based boundary, and the body closes with it
		// followed by "--"; with an empty files array only that closing line is sent.
		String boundary = "----" + System.currentTimeMillis();
		java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
		// Each file adds two parts: a "path" field with file.path, then a "file" part with its
		// name, MIME type and bytes; null data leaves that part empty.
		for (UploadFile file : files) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"path\"\r\n\r\n" + file.path + "\r\n")
					.getBytes("UTF-8"));
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.name
					+ "\"\r\nContent-Type: " + file.mimeType + "\r\n\r\n").getBytes("UTF-8"));
			if (file.data != null)
				body.write(file.data);
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		byte[] data = body.toByteArray();
		java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url + "?" + params)
				.openConnection();
		connection.setDoOutput(true);
		// Sends a known Content-Length and streams chunks as written instead of buffering the body
		// again.
		connection.setFixedLengthStreamingMode(data.length);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		try {
			java.io.OutputStream out = connection.getOutputStream();
			for (int sent = 0; sent < data.length; sent += 4096) {
				out.write(data, sent, Math.min(4096, data.length - sent));
				// The long multiply keeps 100 * length from overflowing int past about 21 MB; for
				// 10000 bytes, the three chunks give progress 40, 81 and 100.
				item.progress = (int) (100L * Math.min(sent + 4096, data.length) / data.length);
				handler.post(adapter);
			}
			out.close();
			if (connection.getResponseCode() != java.net.HttpURLConnection.HTTP_OK)
				throw new java.io.IOException("HTTP " + connection.getResponseCode() + " " + url);
			return new String(ApiHelper.readAll(connection.getInputStream()), "UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
