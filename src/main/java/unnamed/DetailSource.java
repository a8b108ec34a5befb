package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** An item's detail page: the item, its description, its own action and the page's settings. */
public final class DetailSource {
	public LoadResult status;
	public Item item = new Item();
	public Content content = new Content();
	/** The action of the page's "more" button. */
	public ActionItem action;
	public Settings settings = new Settings();

	/** The item on sale. */
	public static final class Item {
		public long itemId;
		public long groupId;
		public long skuId;
		public String title;
		public double price;
		public boolean buyable;
		public Currency currency = new Currency();
		public ArrayList pictureUrls = new ArrayList();
		public boolean favorited;
		public int favoriteCount;
		/** The latest users who favourited it, at most 6 (FavItem). */
		public ArrayList favUsers = new ArrayList();
	}

	public static final class Currency {
		public String symbol;
	}

	/** The description: its text and picture with the picture's size, and the specifications. */
	public static final class Content {
		public String text;
		public String imageUrl;
		public String specs;
		public ArrayList pictureSizes = new ArrayList();
	}

	public static final class Settings {
		/** The page shows the cart badge. */
		public boolean showDetail;
	}

	public DetailSource(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		JSONObject root = reply.root;
		item.itemId = root.optLong("ItemID");
		item.groupId = root.optLong("GroupID");
		item.skuId = root.optLong("SkuID");
		item.title = root.optString("Title");
		item.price = root.optDouble("Price", 0);
		item.buyable = root.optBoolean("Buyable");
		item.currency.symbol = root.optString("Currency");
		item.favorited = root.optBoolean("Favorited");
		item.favoriteCount = root.optInt("FavoriteCount");
		JSONArray pictures = root.optJSONArray("PictureUrls");
		for (int i = 0; pictures != null && i < pictures.length(); i++) {
			item.pictureUrls.add(pictures.optString(i));
		}
		JSONArray users = root.optJSONArray("FavUsers");
		for (int i = 0; users != null && i < users.length(); i++) {
			item.favUsers.add(new FavItem(users.optJSONObject(i)));
		}
		content.text = root.optString("Description");
		content.imageUrl = root.optString("DescriptionImage");
		content.specs = root.optString("Specs");
		JSONArray sizes = root.optJSONArray("PictureSizes");
		for (int i = 0; sizes != null && i < sizes.length(); i++) {
			content.pictureSizes.add(new PictureSize(sizes.optJSONObject(i)));
		}
		action = reply.getField("Action") != null ? new ActionItem(reply.getField("Action")) : new ActionItem();
		settings.showDetail = root.optBoolean("ShowDetail");
	}
}
