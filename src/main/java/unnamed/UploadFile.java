package unnamed;

/**
 * One file of an upload: its name, its bytes (null: only the path is sent), where it came from
 * and its type.
 */
public final class UploadFile {
	public String name;
	public byte[] data;
	public String path;
	public String mimeType;

	public UploadFile(String name, byte[] data, String path, String mimeType) {
		this.name = name;
		this.data = data;
		this.path = path;
		this.mimeType = mimeType;
	}
}
