/*
 * Counts down on a background thread, one step per second, and shows each remaining value on the
 * login view's countdown button. onPreExecute disables the button. countdown publishes each value,
 * and onProgressUpdate puts it into the code_countdown string in place of "#". onPostExecute
 * enables the button again and restores the get_code text.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask<Integer, Integer, Void> {

    CountdownTask(final WeShopLoginView view) {
        this.view = view;
    }

    @Override
    protected Void doInBackground(Integer... params) {
        return countdown(params);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        WeShopLoginView.getCountdownButton(view).setText(
                WeShopLoginView
                        .getActivity(view)
                        .getString(R.string.code_countdown)
                        .replace("#", String.valueOf(progress[0])));
    }

    @Override
    protected void onPostExecute(Void result) {
            WeShopLoginView.getCountdownButton(view).setEnabled(true);
            WeShopLoginView.getCountdownButton(view)
                    .setText(R.string.get_code);

    }

    @Override
    protected void onPreExecute() {
            WeShopLoginView.getCountdownButton(view).setEnabled(false);
    }

    private Void countdown(Integer... params) {
        // Only the first parameter is read, so execute must get at least one Integer. A start of 3
        // publishes 3, 2, 1 and 0, which is four values over about four seconds.
        int i = params[0];
        while (i >= 0) {
            publishProgress(i);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interruption only prints its trace, and the loop goes on.
                e.printStackTrace();
            }
            i--;
        }
        return null;
    }

    private WeShopLoginView view;
}
