package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One action the backend offers: a home cell, a list row's button, a link. Its type picks the
 * screen that ActionLauncher opens.
 */
public final class ActionItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public int type;
	public String name = "";
	public String iconUrl = "";
	public int zid;
	public int actionId;
	public String sourceId = "";
	public String actionParam = "";
	public String moduleKey = "";
	/** false opens the screen with FLAG_ACTIVITY_NO_HISTORY */
	public boolean keepHistory;
	public boolean isDefault;
	public int kind;
	public int iconType;
	public int openMode;
	public int contentType;
	/** 1 keeps a web page's toolbar shown, and opens an image source in the picture dialog first */
	public int displayMode;
	/** how the alert of a result closes ("UIControl"): 0 runs the action, else the close mode */
	public int uiControl;
	/** the address of a web page: the web pay page of type 10, the browser's, HTML mode's, media's */
	public String url;
	/** the pay types of a pay action, the backend's JSON array of {"Name", "Type"} */
	public String payTypeList = "";

	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		id = json.optInt("ID");
		type = json.optInt("Type");
		name = json.optString("Name");
		iconUrl = json.optString("IconUrl");
		zid = json.optInt("ZID");
		actionId = json.optInt("ActionID");
		sourceId = json.optString("SourceID");
		actionParam = json.optString("ActionParam");
		moduleKey = json.optString("ModuleKey");
		keepHistory = json.optBoolean("KeepHistory");
		isDefault = json.optBoolean("IsDefault");
		kind = json.optInt("Kind");
		iconType = json.optInt("IconType");
		openMode = json.optInt("OpenMode");
		contentType = json.optInt("ContentType");
		displayMode = json.optInt("DisplayMode");
		url = json.optString("Url");
		uiControl = json.optInt("UIControl");
		payTypeList = json.optString("PayTypeList");
	}

	/**
	 * The item as the backend writes it (its identity and address), for a share.
	 */
	public String toJson() throws org.json.JSONException {
		return new JSONObject().put("ID", id).put("Type", type).put("Name", name).put("ZID", zid).put("ActionID", actionId)
				.put("SourceID", sourceId).put("ActionParam", actionParam).put("Url", url).toString();
	}
}
