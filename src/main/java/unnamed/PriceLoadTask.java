package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import cn.zhui.client67308.MyApplication;

/** Shows the cart count of the logged-in user on the text view; hidden when it is 0. */
public final class PriceLoadTask extends AsyncTask<Void, Void, Integer> {
	private TextView textView;

	public PriceLoadTask(Context context, TextView textView, PriceInfo info) {
		this.textView = textView;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return MyApplication.cartCount;
	}

	@Override
	protected void onPostExecute(Integer count) {
		if (textView != null) {
			textView.setText(String.valueOf(count));
			textView.setVisibility(count > 0 ? 0 : 8);
		}
	}
}
