/*
 * Checks that a map card loads a place by its source id, shows its name, address, phone and notes,
 * and dials the phone when its box is tapped, and that the map list screen reports a refused map
 * key and clears the authorized flag.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionHandler;
import unnamed.ActionItem;

public class MapTest extends AppTestBase {

	@Test
	public void aMapCardShowsThePlaceAndItsPhoneDials() {
		main home = startHome();
		ActionItem item = new ActionItem();
		item.actionType = ActionHandler.MAP_CARD;
		item.sourceId = "P1";
		ActionHandler.handle(home, item, null);
		// The handler only starts the card screen, so the test builds it from the intent it
		// started.
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, waitForStarted(home))
				.setup().get();
		// A non-empty phone text means the loaded place has been shown, so the five texts can be
		// read.
		waitFor(() -> ((TextView) card.findViewById(R.id.map_phone)).getText().length() > 0);
		assertEquals("[Lake Road Shop, Lake Road Shop, 12 Lake Road, Xihu, Hangzhou, 0571-88880001, "
				+ "Open daily 9:00 to 21:00. Shirts, hats and shoes.]",
				texts(card.getWindow().getDecorView()).subList(0, 5).toString());
		click(card.findViewById(R.id.map_phone_box));
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL + " tel:0571-88880001", dial.getAction() + " " + dial.getData());
	}

	@Test
	public void theMapListsMapKeyIsRefusedAndTheAppSaysSo() {
		openList(ActionHandler.MAP_LIST, "news");
		assertEquals("The map is not available.", ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.instance.keyAuthorized);
	}
}
