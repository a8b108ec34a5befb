/*
 * Checks form actions. formIntent runs a FORM action with the given id from the home screen and
 * returns the intent it starts, which each test opens as a BaseActivity. One test fills the form's
 * rows and checks what the server received and which screens start. The other checks the message
 * shown for an unknown form id.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import cn.zhui.client67308.view.ActionView;
import unnamed.ActionCheckItem;
import unnamed.ActionEditItem;
import unnamed.ActionHandler;
import unnamed.ActionImageItem;
import unnamed.ActionItem;
import unnamed.ModulePage;

public class ActionViewTest extends AppTestBase {

	/** Runs a form action from the home screen and returns the screen it starts. */
	static Intent formIntent(main home, int actionId) {
		ActionItem item = new ActionItem();
		item.actionId = actionId;
		item.actionType = ActionHandler.FORM;
		ActionHandler.handle(home, item, null);
		return waitForStarted(home);
	}

	@Test
	public void theFormShowsItsRowsAndSendsTheirValues() {
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, formIntent(startHome(), 41))
				.setup().get();
		View decor = screen.getWindow().getDecorView();
		waitFor(() -> texts(decor).contains("Send me news"));
		assertTrue(texts(decor).containsAll(Arrays.asList("Sign up for the event", "Your name", "Phone",
				"See the venue", "Submit")));
		// The form is walked by position: the ActionView's first child is the body. The body's
		// first child holds the rows and its second is the submit control, so a layout change
		// breaks these indexes.
		ActionView form = (ActionView) BaseActivity.getContainer(screen).getChildAt(0);
		ViewGroup body = (ViewGroup) form.getChildAt(0);
		ViewGroup rows = (ViewGroup) body.getChildAt(0);
		((ActionEditItem) rows.getChildAt(0)).editText.setText("Ann & Bo");
		((ActionEditItem) rows.getChildAt(1)).editText.setText("555");
		// The phone value sent below is empty, so the test expects this click on the phone row's
		// button to clear the 555 typed above.
		click(((ActionEditItem) rows.getChildAt(1)).button);
		click(((ActionCheckItem) rows.getChildAt(2)).checkBox);
		click(body.getChildAt(1));
		// The form screen's own start is listed too, with request code -1.
		waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult().requestCode == 60234);
		Intent sent = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("Thank you", ((ModulePage) sent.getSerializableExtra("ModulePage")).title);
		// Values arrive keyed by row name. The ampersand arrives intact, and the checked box is
		// sent as 1.
		assertEquals("41", server.lastForm.get("ActionID"));
		assertEquals("Ann & Bo", server.lastForm.get("name"));
		assertEquals("", server.lastForm.get("phone"));
		assertEquals("1", server.lastForm.get("news"));
		// The image row's button opens the image address with width and height in its query.
		click(((ActionImageItem) rows.getChildAt(3)).button);
		assertEquals("http://127.0.0.1:18080/image/venue.png?w=480&h=320",
				shadowOf(screen).getNextStartedActivityForResult().intent.getDataString());
	}

	@Test
	public void aMissingFormShowsTheServersMessage() {
		// An unknown form id shows the server's error text in a dialog instead of a form.
		Robolectric.buildActivity(BaseActivity.class, formIntent(startHome(), 99)).setup();
		AlertDialog dialog = waitForDialog();
		assertEquals("No such form: 99", shadowOf(dialog).getMessage().toString());
	}
}
