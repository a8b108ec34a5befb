/*
 * Tests the evaluation screen for order 9003: picking pictures from the device, uploading each one
 * as it is picked, deleting a failed upload, the character counter, and submitting. Pictures are
 * written as PNG files into the public Pictures folder, so the picker has something to list.
 * pick() drives the picker activity itself and hands its result back with receiveResult. The fake
 * server records uploads in server.pictures, can fail them through failUploads, and the submitted
 * PicIds are read back from server.orders.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.Api;

public class EvaluationTest extends AppTestBase {

	private static BaseActivity evaluation() {
		ActionItem item = new ActionItem();
		item.actionType = ActionHandler.ORDER_EVALUATE;
		item.sourceId = "9003";
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item))
				.setup().get();
	}

	/**
	 * Writes a 40 × 30 PNG into the public Pictures folder, calling mkdirs first because the
	 * folder may not exist yet.
	 */
	private static void picture(String name) throws Exception {
		File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		folder.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Picks the picture at the position in the picker that the evaluation opens, and returns. */
	private static void pick(BaseActivity activity, int position) {
		click(activity.findViewById(R.id.eval_pick));
		Intent open = shadowOf(activity).getNextStartedActivity();
		BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, open).setup().get();
		ViewGroup rows = (ViewGroup) ((ViewGroup) BaseActivity.getContainer(picker).getChildAt(0)).getChildAt(0);
		((CheckBox) rows.getChildAt(position)).setChecked(true);
		// The last child of the picker's rows is its confirm control. The picker must finish with
		// result code 50000, which is passed back together with its result intent.
		click(rows.getChildAt(rows.getChildCount() - 1));
		assertEquals(50000, shadowOf(picker).getResultCode());
		shadowOf(activity).receiveResult(open, 50000, shadowOf(picker).getResultIntent());
	}

	/**
	 * Builds a fresh cell from the grid's adapter instead of reading an on-screen child, so it
	 * works whether or not the grid has laid out.
	 */
	private static View cell(BaseActivity activity, int position, int id) {
		GridView grid = activity.findViewById(R.id.eval_grid);
		return grid.getAdapter().getView(position, null, grid).findViewById(id);
	}

	@Test
	public void picturesUploadAFailedOneCanBeDeletedAndTheReceiptIsConfirmed() throws Exception {
		Api.loginString = server.login("demo");
		BaseActivity activity = evaluation();
		// With no pictures on the device yet, picking shows a dialog instead of opening the
		// picker.
		click(activity.findViewById(R.id.eval_pick));
		android.app.AlertDialog none = waitForDialog();
		assertEquals("There are no pictures on this device.", shadowOf(none).getMessage().toString());
		none.dismiss();
		picture("a.png");
		picture("b.png");

		long pools = threads("pool-");
		pick(activity, 0);
		// A successful upload reaches the server once, hides the cell's progress text and draws
		// its thumbnail; the empty hint is also gone.
		waitFor(() -> server.pictures.size() == 1);
		waitFor(() -> threads("pool-") <= pools);
		waitFor(() -> cell(activity, 0, R.id.grid_progress).getVisibility() == View.GONE);
		waitFor(() -> ((ImageView) cell(activity, 0, R.id.grid_pic)).getDrawable() != null);
		assertEquals(View.GONE, activity.findViewById(R.id.eval_empty).getVisibility());

		server.failUploads = true;
		pick(activity, 1);
		// With uploads failing, the second cell stays at "0%" and shows its delete button.
		waitFor(() -> cell(activity, 1, R.id.grid_delete).getVisibility() == View.VISIBLE);
		assertEquals("0%", ((TextView) cell(activity, 1, R.id.grid_progress)).getText().toString());
		click(cell(activity, 1, R.id.grid_delete));
		// Deleting the failed picture drops the grid's count by one from 3.
		assertEquals(3 - 1, ((GridView) activity.findViewById(R.id.eval_grid)).getAdapter().getCount());

		EditText input = activity.findViewById(R.id.eval_input);
		input.setText("Nice shoes.");
		// The counter counts down from 140: "Nice shoes." is 11 characters, which leaves 129.
		assertEquals("129 characters left", ((TextView) activity.findViewById(R.id.eval_count)).getText().toString());
		click(activity.findViewById(R.id.eval_submit));
		waitFor(activity::isFinishing);
		assertEquals("Thank you, the order is finished.", ShadowToast.getTextOfLatestToast());
		assertEquals(60235, shadowOf(activity).getResultCode());
		// PicIds lists each kept upload's id followed by a comma. Here that is only 300, because
		// the failed picture was deleted.
		assertEquals("300,", server.orders.getJSONObject(2).getString("PicIds"));
	}

	@Test
	public void anEmptyEvaluationIsRefused() {
		BaseActivity activity = evaluation();
		click(activity.findViewById(R.id.eval_submit));
		// With no text and no pictures, the submit is refused with a toast and the screen stays
		// open.
		assertEquals("Write up to 140 characters, or add a picture.", ShadowToast.getTextOfLatestToast());
		assertTrue(!activity.isFinishing());
	}
}
