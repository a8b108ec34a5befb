/*
 * Opens the logistics screen for two tracking numbers and checks its step list: day headers, the
 * colour of the latest step, the time on the way, and narrowing the list to one step through the
 * option row. The screen's view holds the options at child 0, the waiting-time text at child 1 and
 * the list at child 2.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.Api;

public class LogisticTest extends AppTestBase {

	/**
	 * Returns the header text when it is shown and "" when it is hidden, so a hidden header
	 * compares as empty.
	 */
	private static String header(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		TextView header = row.findViewById(R.id.time);
		return header.getVisibility() == View.VISIBLE ? header.getText().toString() : "";
	}

	@Test
	public void aPackagesStepsShowUnderTheirDaysWithTheWaitingTime() {
		Api.loginString = server.login("demo");
		ActionItem item = new ActionItem();
		item.actionType = ActionHandler.ORDER_LOGISTICS;
		item.actionParam = "SF1001,SF1002";
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class,
				new Intent().putExtra("ActionItem", item)).setup().get();
		ViewGroup view = (ViewGroup) BaseActivity.getContainer(activity).getChildAt(0);
		ListView list = (ListView) view.getChildAt(2);
		waitFor(() -> list.getAdapter().getCount() == 4);
		// Only the length is checked because the top row's date depends on when the test runs; a
		// five-character MM-dd date is expected.
		assertEquals("04-01".length(), header(list, 0).length());
		assertEquals("", header(list, 1));
		android.graphics.Bitmap latest = ((android.graphics.drawable.BitmapDrawable) list.getAdapter()
				.getView(0, null, list).findViewById(R.id.background).getBackground()).getBitmap();
		assertEquals(0xFF2E7D32, latest.getPixel(0, 0));
		assertEquals("Yesterday", header(list, 2));
		// The oldest step is expected 100 hours back, which is also the time on the way: 96 + 4
		// hours gives 4 days 4 hours.
		assertEquals(new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis() - 100 * 3600000L)),
				header(list, 3));
		assertEquals("On the way for 4 days 4 hours", ((TextView) view.getChildAt(1)).getText().toString());

		ViewGroup options = (ViewGroup) view.getChildAt(0);
		// Tapping the second option narrows the list to one step and turns that option's text
		// white.
		click(options.getChildAt(1));
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals(0xFFFFFFFF, ((TextView) options.getChildAt(1)).getCurrentTextColor());
		assertTrue(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.details_item))
				.getText().toString().equals("Picked up"));
	}
}
