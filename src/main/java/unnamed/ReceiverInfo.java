package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A delivery address: "province city district street", name, phone and zip code. */
public final class ReceiverInfo implements Serializable {
	public long id;
	public String name;
	public String address;
	public String phone;
	public String zipCode;
	public boolean isDefault;

	ReceiverInfo(JSONObject receiver) {
		id = receiver.optLong("ID");
		name = receiver.optString("Name");
		address = receiver.optString("Address");
		phone = receiver.optString("Phone");
		zipCode = receiver.optString("Zip");
		isDefault = receiver.optBoolean("IsDefault");
	}
}
