/*
 * Fetches the form on a worker thread and keeps the status message or exception text, then on the
 * main thread shows the form or an error dialog with that text.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.view.ActionView;

/** Loads the form of an ActionView's action, then shows its rows, or why it failed. */
public final class FormLoadTask extends AsyncTask<Void, Void, ActionForm> {
	private ActionView view;
	private String error;

	public FormLoadTask(ActionView view) {
		this.view = view;
	}

	@Override
	protected ActionForm doInBackground(Void... params) {
		try {
			ActionForm form = Api.loadForm(ActionView.getActivity(view), ActionView.getItem(view));
			error = form.status.message;
			// An unsuccessful status yields null, so onPostExecute takes the error branch.
			return form.status.success ? form : null;
		} catch (Exception e) {
			error = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(ActionForm form) {
		if (form != null) {
			ActionView.showForm(view, form);
		} else {
			ActionHandler.showError(ActionView.getActivity(view), error, null);
		}
		// The status indicator is hidden after both success and failure.
		BaseActivity.hideStatus(ActionView.getActivity(view));
	}
}
