package unnamed;

/**
 * Reads the payer's answer, "resultStatus={code};memo={text};result={order string}".
 */
public final class ResponseParser {
	private String content;

	public ResponseParser(String content) {
		this.content = content;
	}

	/**
	 * 1 when the answer carries a result that is not the one of this order (expected is missing
	 * from it), else 0.
	 */
	public int getStatus(String expected) {
		int start = content.indexOf("result={");
		String result = start < 0 ? "" : content.substring(start + 8, content.lastIndexOf('}'));
		return result.length() > 0 && (expected == null || result.indexOf(expected) < 0) ? 1 : 0;
	}
}
