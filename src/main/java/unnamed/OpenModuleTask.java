/*
 * Loads a module page in the background, then shows it either as a new BaseActivity or as a view
 * added to a container. The constructor shows a loading dialog at once, and doInBackground stores
 * the page in result. onPostExecute reads that field, opens or embeds the page on success, shows
 * the status message on failure, and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.component.LayoutRelative;
import cn.zhui.client67308.view.ModulePageView;

public final class OpenModuleTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private ModulePage result;
	private String extraParams;
	private int openMode;
	private Intent intent;
	private LoadingDialog loadingDialog;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;

	@Override
	protected Object doInBackground(Object[] params) {
		return loadPage();
	}

	@Override
	protected void onPostExecute(Object result) {
		// 打开新的页面
		if (this.result != null) {
			if (this.result.status.success) {
				// openMode 0 starts the activity, and 1 starts it for a result with code 60234. A
				// negative value embeds a ModulePageView in container using layoutParams, which
				// needs context to be a BaseActivity.
				if (openMode >= 0) {
					intent = new Intent(context, BaseActivity.class);

					intent.putExtra("ModulePage", this.result);
					intent.putExtra("ActionItem", this.actionItem);
					intent.putExtra("ZID", this.actionItem.zid);
					intent.putExtra("ActionID", this.actionItem.actionId);
					intent.putExtra("SourceID", this.actionItem.sourceId);
					intent.putExtra("ActionParam", this.actionItem.actionParam);
					intent.putExtra("InnerItem", this.innerItem);

					// Without keepHistory, the new activity is flagged so that it does not stay in
					// the back stack.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (openMode == 0) {
						context.startActivity(intent);
					} else if (openMode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					ModulePageView currentPage = new ModulePageView(context);

					currentPage.setLayoutParams(layoutParams);

					currentPage.showPage((BaseActivity) context, actionItem, this.result);

					container.addView(currentPage);
				}

			} else {
				ActionHandler.showError((Activity) context, this.result.status.message, this.result.status);
			}
		}

		loadingDialog.dismiss();

		super.onPostExecute(result);
	}

	public OpenModuleTask(Context context, ActionItem actionItem, String parameters, int openMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;

		extraParams = parameters;

		loadingDialog = LoadingDialog.create(context);

		loadingDialog.show();
	}

	private ModulePage loadPage() {
		try {
			// extraParams is appended as is to actionParam, so "id=5" and "&p=2" are sent as
			// "id=5&p=2".
			result = Api.loadModulePage(context, actionItem.apiUrl, actionItem.actionParam + extraParams);
		} catch (Exception e) {
			// On an exception result stays null, so onPostExecute skips straight to dismissing the
			// dialog.
			e.printStackTrace();

			loadingDialog.dismiss();

			ActionHandler.showError((Activity) context, e.getMessage(), null);
		}
		return result;
	}
}
