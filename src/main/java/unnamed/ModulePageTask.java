/*
 * Runs the load of the view's action off the UI thread and then updates that same ModulePageView
 * on the UI thread. doInBackground returns the page only when its status succeeded, and otherwise
 * returns null with error filled. onPostExecute shows the page, or passes error to showError.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client67308.view.ModulePageView;

/** Loads a module page's action again and shows the new page, or why it failed. */
public final class ModulePageTask extends AsyncTask<Void, Void, ModulePage> {
	private ModulePageView view;
	private String error;

	public ModulePageTask(ModulePageView view) {
		this.view = view;
	}

	@Override
	protected ModulePage doInBackground(Void... params) {
		ActionItem item = ModulePageView.getItem(view);
		try {
			ModulePage page = Api.loadModulePage(ModulePageView.getActivity(view), item.apiUrl,
					item.actionParam);
			// error is set even on success, but it is read only when null is returned.
			error = page.status.message;
			return page.status.success ? page : null;
		} catch (Exception e) {
			error = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(ModulePage page) {
		if (page != null) {
			view.showPage(ModulePageView.getActivity(view), ModulePageView.getItem(view), page);
		} else {
			ModulePageView.showError(view, error);
		}
	}
}
