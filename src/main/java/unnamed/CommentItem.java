package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A comment on a post: who wrote it, its text, time, pictures, and how many replies it has. */
final class CommentItem {
	String commentId;
	String userName;
	String avatarUrl;
	int level;
	String text;
	String time;
	int replyCount;
	/** What a reply to it starts with, "@name:". */
	String replyText;
	ArrayList pictures = new ArrayList();

	CommentItem(JSONObject comment) {
		commentId = comment.optString("ID");
		userName = comment.optString("User");
		avatarUrl = comment.optString("AvatarUrl");
		level = comment.optInt("Level");
		text = comment.optString("Text");
		time = comment.optString("Time");
		replyCount = comment.optInt("ReplyCount");
		replyText = comment.optString("ReplyText");
		JSONArray list = comment.optJSONArray("Pics");
		for (int i = 0; list != null && i < list.length(); i++) {
			pictures.add(list.optString(i));
		}
	}
}
