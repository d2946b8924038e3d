package unnamed;

/**
 * A photo of an evaluation: where it is, how far its upload went and how it ended.
 */
public final class PhotoItem {
	/** 1: a file of the photo folder, read and compressed before the upload */
	public int sourceType = 1;
	public String path;
	/** percent of the upload sent */
	public int progress;
	/** 0 uploading or done, 1 failed */
	public int state;
}
