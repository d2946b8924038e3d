package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The stand-in's pictures: a solid PNG per image name, its colour picked from the name, its size
 * from w/h or an "NxM" in the name (64 square otherwise).
 */
final class Images {
	private static final int[] COLOURS = { 0x1565C0, 0x2E7D32, 0xC62828, 0xF9A825, 0x6A1B9A, 0x00838F, 0xEF6C00,
			0x4E342E };

	static byte[] png(String name, int width, int height) throws IOException {
		Matcher size = Pattern.compile("(\\d+)x(\\d+)").matcher(name);
		if (width <= 0 && size.find()) {
			width = Integer.parseInt(size.group(1));
			height = Integer.parseInt(size.group(2));
		}
		width = Math.min(Math.max(width, 1), 1024);
		height = Math.min(height <= 0 ? width : height, 1024);
		if (width == 1 && height == 1)
			width = height = 64;
		int rgb = COLOURS[Math.abs(name.hashCode()) % COLOURS.length];
		byte[] row = new byte[1 + width * 3];
		for (int x = 0; x < width; x++) {
			row[1 + x * 3] = (byte) (rgb >> 16);
			row[2 + x * 3] = (byte) (rgb >> 8);
			row[3 + x * 3] = (byte) rgb;
		}
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < height; y++)
			raw.write(row);
		Deflater deflater = new Deflater();
		deflater.setInput(raw.toByteArray());
		deflater.finish();
		ByteArrayOutputStream packed = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		while (!deflater.finished())
			packed.write(buffer, 0, deflater.deflate(buffer));
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		DataOutputStream h = new DataOutputStream(header);
		h.writeInt(width);
		h.writeInt(height);
		h.write(new byte[] { 8, 2, 0, 0, 0 });
		chunk(png, "IHDR", header.toByteArray());
		chunk(png, "IDAT", packed.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		d.writeInt(data.length);
		byte[] t = type.getBytes("US-ASCII");
		d.write(t);
		d.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		d.writeInt((int) crc.getValue());
	}
}
