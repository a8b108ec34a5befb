/*
 * Checks in the background whether the user is logged in, then copies the login state, user ID and
 * shop ID into MyApplication in onPostExecute. When the check succeeds and showDetail is set, it
 * starts one CartCountTask on the shared pool where API 11 allows it. Cancelling this task cancels
 * that CartCountTask too.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.TextView;

import cn.zhui.client67308.MyApplication;

public final class LoginCheckTask extends AsyncTask {
	private Context context;
	private TextView textView;
	private CartCountInfo cartCountInfo;
	private boolean showDetail;
	private CartCountTask cartCountTask;
	/**
	 * This holds the parsed reply. It stays null when the request throws, so onPostExecute then
	 * skips every update.
	 */
	private LoginInfo loginResult;

	@Override
	protected final Object doInBackground(Object[] params) {
		return checkLogin();
	}

	@Override
	protected final void onPostExecute(Object result) {
		LoginInfo loginInfo = (LoginInfo)result;
		if(loginInfo != null) {
			if(loginInfo.status.success) {
				// The fields are read from loginResult, the same object that doInBackground
				// returned as the result.
				MyApplication.loggedIn = loginResult.loggedIn;
				MyApplication.userId = loginResult.userId;
				MyApplication.shopId = loginResult.shopId;
				// One cart count load starts when a text view or cart count info was given.
				if(showDetail && textView != null) {
					cartCountTask = new CartCountTask(context, textView, cartCountInfo);
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
						cartCountTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
					 else
						cartCountTask.execute();
				} else if(showDetail && cartCountInfo != null) {
					cartCountTask = new CartCountTask(context, textView, cartCountInfo);
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
						cartCountTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
					 else
						cartCountTask.execute();
				}
			}
		}
		super.onPostExecute(loginInfo);
	}

	public LoginCheckTask(Context context, TextView textView, boolean showDetail, CartCountInfo cartCountInfo) {
		this.cartCountInfo = cartCountInfo;
		this.context = context;
		this.textView = textView;
		this.showDetail = showDetail;
	}

	private LoginInfo checkLogin() {
		try {
			String url = Api.getBaseUrl(context, "") + "/weshop/login/WsUserLoginCheck." + Api.pageExtension + "?" + Api.getCommonParams(context);
			loginResult = new LoginInfo(HttpClient.request(context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			// The error is shown from the background thread, and the cast requires the context to
			// be an Activity.
			ActionHandler.showError((Activity)context, e.getMessage(), null);
		}
		return loginResult;
	}

	@Override
	protected final void onCancelled() {
		// Cancelling this task also cancels the cart count load it started, if there is one.
		if(cartCountTask != null)
			cartCountTask.cancel(true);
		super.onCancelled();
	}
}
