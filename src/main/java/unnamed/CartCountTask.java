/*
 * Fetches the cart count in the background and writes it to a text view on the UI thread. The
 * count is read from the reply in the same way as after an add to the cart.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

/** Shows the cart count of the logged-in user on the text view; hidden when it is 0. */
public final class CartCountTask extends AsyncTask<Void, Void, Integer> {
	private Context context;
	private TextView textView;

	public CartCountTask(Context context, TextView textView, CartCountInfo info) {
		this.context = context;
		this.textView = textView;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		try {
			String url = Api.getBaseUrl(context, "") + "/weshop/order/WsShopCartCount." + Api.pageExtension + "?" + Api.getCommonParams(context);
			return new CartAddResult(HttpClient.request(context, url, 0, true, false)).count;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure counts as an empty cart, so the view hides instead of showing an error.
			return 0;
		}
	}

	@Override
	protected void onPostExecute(Integer count) {
		// With no text view, the loaded count is dropped.
		if (textView != null) {
			textView.setText(String.valueOf(count));
			textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		}
	}
}
