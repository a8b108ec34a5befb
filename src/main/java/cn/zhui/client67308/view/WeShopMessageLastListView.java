/*
 * Turns a MessageListResult into a two-line list. setData keeps the result's messages, builds one
 * row map per message for a SimpleAdapter and registers this view for item clicks. A click looks
 * the message up again by position. setData must run before any click, since it is what sets the
 * activity and the message list.
 */
package cn.zhui.client67308.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.MessageItem;
import unnamed.MessageListResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The inbox: each conversation by its user, its last message and when; a row opens the
 * conversation with that user.
 */
public class WeShopMessageLastListView extends ListView implements AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private List messages;

	public WeShopMessageLastListView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, MessageListResult result) {
		this.activity = activity;
		messages = result.messages;
		activity.setHeader(activity.getString(R.string.message_list_title), null);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Object each : messages) {
			MessageItem item = (MessageItem) each;
			Map<String, String> row = new HashMap<String, String>();
			// Line one is the name and the time with three spaces between; line two is the
			// content, prefixed by the "me" label and a colon when the message is the user's own.
			row.put("user", item.userName + "   " + item.time);
			row.put("text", (item.mine ? activity.getString(R.string.message_me) + ": " : "") + item.content);
			rows.add(row);
		}
		setAdapter(new SimpleAdapter(activity, rows, android.R.layout.simple_list_item_2,
				new String[] { "user", "text" }, new int[] { android.R.id.text1, android.R.id.text2 }));
		setOnItemClickListener(this);
	}

	/** Opens the conversation with the row's user. */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ActionItem item = new ActionItem();
		item.actionType = ActionHandler.TO_USER;
		// Positions match because the rows were built in the order of messages; the id goes out in
		// the "&toUID=" form whose leading ampersand the conversation view strips.
		item.actionParam = "&toUID=" + ((MessageItem) messages.get(position)).userId;
		ActionHandler.handle(activity, item, null);
	}
}
