/*
 * Holds one receiver address as plain public fields. The no-arg constructor leaves it empty for a
 * new address, and the JSON constructor fills it from a server object. Being Serializable lets it
 * travel as an Intent extra, and ReceiverDetailSetDefaultTask changes isDefault in place before
 * sending it back.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One receiver address of the user: its region (province, city, district ids, 0 = not chosen),
 * street address, receiver and phones. fullAddress is "province city district address".
 */
public final class ReceiverInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public int provinceId;
	public int cityId;
	public int districtId;
	public int regionId;
	public String address = "";
	public String fullAddress = "";
	public String receiverName = "";
	public String mobile = "";
	public String postCode = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	/**
	 * Every field uses an opt getter, so a missing key gives 0, an empty string or false instead
	 * of throwing; a null json fails with a NullPointerException.
	 */
	public ReceiverInfo(JSONObject json) {
		id = json.optInt("ID");
		provinceId = json.optInt("ProvinceID");
		cityId = json.optInt("CityID");
		districtId = json.optInt("DistrictID");
		regionId = json.optInt("RegionID");
		address = json.optString("Address");
		fullAddress = json.optString("FullAddress");
		receiverName = json.optString("ReceiverName");
		mobile = json.optString("Mobile");
		postCode = json.optString("PostCode");
		areaCode = json.optString("AreaCode");
		phoneNumber = json.optString("PhoneNumber");
		phoneExt = json.optString("PhoneExt");
		isDefault = json.optBoolean("IsDefault");
	}
}
