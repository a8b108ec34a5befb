/*
 * Opens two screens reached through ActionHandler from the home activity: a person's post feed and
 * the shake screen. open runs the action and builds the started BaseActivity from the captured
 * intent, and list takes that screen's last child view as its ListView. The feed test checks row
 * contents and what taps start. The shake test sends accelerometer events through the Robolectric
 * sensor shadow.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.Api;

public class PersonTest extends AppTestBase {

	private BaseActivity open(int kind, String sourceId) {
		// startHome supplies the main activity from which ActionHandler.handle starts the screen.
		main home = startHome();
		ActionItem item = new ActionItem();
		item.actionType = kind;
		item.sourceId = sourceId;
		ActionHandler.handle(home, item, null);
		return Robolectric.buildActivity(BaseActivity.class, waitForStarted(home)).setup().get();
	}

	private static ListView list(BaseActivity activity) {
		// The list is the last child of the container's first view, so views placed above it do
		// not shift the lookup.
		ViewGroup view = (ViewGroup) BaseActivity.getContainer(activity).getChildAt(0);
		return (ListView) view.getChildAt(view.getChildCount() - 1);
	}

	@Test
	public void theFeedShowsPostsAndSharesAndATapRunsThePostsAction() {
		// Person 1001 has three entries. Row 0 is the person's own post with the share block
		// hidden, and its image opens the image path as SourceID. Row 1 is a share whose first six
		// texts are checked, and a tap on it runs ITEM_DETAIL for source 7001.
		BaseActivity activity = open(ActionHandler.PERSON_DETAIL, "1001");
		ListView list = list(activity);
		waitFor(() -> list.getAdapter().getCount() == 3);
		View own = list.getAdapter().getView(0, null, list);
		assertEquals(View.GONE, own.findViewById(R.id.share_item_blk).getVisibility());
		click(own.findViewById(R.id.words_image));
		assertEquals("/image/lake.png", shadowOf(activity).getNextStartedActivity().getStringExtra("SourceID"));
		View shared = list.getAdapter().getView(1, null, list);
		assertEquals("[demo, Just what I needed for the summer., A light shirt for warm days., Linen shirt, "
				+ "Place: Hangzhou, Price: $12.50]", texts(shared).subList(0, 6).toString());
		click(shared);
		ActionItem action = (ActionItem) shadowOf(activity).getNextStartedActivity()
				.getSerializableExtra("ActionItem");
		assertEquals(ActionHandler.ITEM_DETAIL + " 7001", action.actionType + " " + action.sourceId);
	}

	@Test
	public void aShakeBringsRowsAndTheSensorListensAgainEvenAfterAFailure() {
		SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is added to the shadow before the screen opens, so the screen has a
		// sensor to listen to.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		BaseActivity activity = open(ActionHandler.SHAKE, "");
		ListView list = list(activity);
		String login = Api.loginString;
		// With the login cleared, the first shake ends in the log-in dialog. After the login is
		// restored, the same shake loads two rows, and exactly one listener remains registered.
		Api.loginString = "";
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
				new float[] { 18, 9, 9.8f }).build());
		assertEquals("Please log in.", shadowOf(waitForDialog()).getMessage().toString());
		Api.loginString = login;
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
				new float[] { 18, 9, 9.8f }).build());
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("Spring sale", texts(list.getAdapter().getView(0, null, list)).get(0));
		assertEquals(1, shadowOf(sensors).getListeners().size());
	}
}
