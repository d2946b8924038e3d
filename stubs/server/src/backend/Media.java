package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Routes of the image viewer and the media player (stand-in, not the real service): the pictures
 * of an image source, four a page, with the viewer's actions (home, and "load more" while pages
 * follow); and the media files /media/NAME.wav, tones written here from samples. State: section
 * "media" (Sources {ID, Title, Images}; Media {Name, Seconds, Frequency}).
 */
final class Media {
	static final int PAGE_SIZE = 4;

	static void register() {
		Backend.route("/content/ImageShow", Media::images);
	}

	/**
	 * A page of the source SourceID; a picture's own address (as the pictures of posts and
	 * comments hand over) is a source of that one picture.
	 */
	static Object images(Backend.Call call) throws Exception {
		String id = call.param("SourceID");
		JSONObject source = Backend.find(Backend.list("media", "Sources"), "ID", id);
		if (source == null && id.startsWith("/images/"))
			source = new JSONObject().put("Title", "").put("Images", new JSONArray().put(id));
		if (source == null)
			return Backend.fail("These pictures are no longer there.");
		call.params.put("PageSize", String.valueOf(PAGE_SIZE));
		JSONObject answer = Backend.page(Backend.ok("").put("Title", source.getString("Title")), "Images",
				source.getJSONArray("Images"), call);
		JSONArray actions = new JSONArray().put(new JSONObject().put("Type", 100));
		if (answer.getInt("CurrentPage") < answer.getInt("PageCount"))
			actions.put(new JSONObject().put("Type", 105));
		return answer.put("Actions", actions);
	}

	/**
	 * The WAV file of path: a sine tone of the entry's Seconds and Frequency, 8 kHz, 8-bit mono.
	 */
	static byte[] wav(String path) throws Exception {
		String name = path.substring("/media/".length()).replaceAll("\\.wav$", "");
		JSONObject media = Backend.find(Backend.list("media", "Media"), "Name", name);
		if (media == null)
			throw new FileNotFoundException("no media " + path);
		int rate = 8000;
		int count = rate * media.getInt("Seconds");
		ByteBuffer wav = ByteBuffer.allocate(44 + count).order(ByteOrder.LITTLE_ENDIAN);
		wav.put("RIFF".getBytes("US-ASCII")).putInt(36 + count).put("WAVE".getBytes("US-ASCII"));
		wav.put("fmt ".getBytes("US-ASCII")).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate)
				.putInt(rate).putShort((short) 1).putShort((short) 8);
		wav.put("data".getBytes("US-ASCII")).putInt(count);
		double step = 2 * Math.PI * media.getInt("Frequency") / rate;
		for (int i = 0; i < count; i++)
			wav.put((byte) (128 + 100 * Math.sin(i * step)));
		return wav.array();
	}
}
