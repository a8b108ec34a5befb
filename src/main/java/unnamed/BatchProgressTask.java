/*
 * Runs an animation as a series of fixed-size steps. The background thread only counts the steps
 * and publishes one progress update per step. Each update, on the UI thread, works out that step's
 * movement and passes it to BaseActivity.animateStep. The activity's animating flag is set true
 * before the first step and cleared after the last.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client67308.BaseActivity;

public final class BatchProgressTask extends AsyncTask<Integer, Integer, Void>
{
  private BaseActivity activity;

  public BatchProgressTask(BaseActivity activity)
  {
    this.activity = activity;
  }

  // params: total distance, step size (sign gives direction); one progress update per step
  protected final Void doInBackground(Integer[] params)
  {
    // Rounds the step count up. Distance 10 with step 4 gives 2, and the remainder of 2 raises it
    // to 3. The step size must be nonzero.
    int steps = params[0].intValue() / Math.abs(params[1].intValue());
    if (params[0].intValue() % Math.abs(params[1].intValue()) != 0)
      steps++;
    for (int j = 0; ; j++)
    {
      if (j >= steps)
        return null;
      publishProgress(new Integer[] { params[0], params[1], Integer.valueOf(j + 1) });
    }
  }

  protected final void onPostExecute(Void result)
  {
    BaseActivity.setAnimating(this.activity, false);
    super.onPostExecute(result);
  }

  protected final void onProgressUpdate(Integer[] values)
  {
    int step = Math.abs(values[1].intValue());
    int moved = step * values[2].intValue();
    int remaining = values[0].intValue() - moved;
    int dy;
    // The last step moves only what is left. With distance 10 and step -4, the third update has
    // moved 12 and remaining -2, so dy = -(4 - 2) = -2. With an exact fit such as 8 and 4,
    // remaining is 0 and the full step is used.
    if (values[1].intValue() < 0)
    {
      if (remaining > 0)
        dy = values[1].intValue();
      else
      {
        dy = -(Math.abs(values[1].intValue()) - Math.abs(remaining));
      }
    }
    else if (remaining > 0)
      dy = values[1].intValue();
    else
      dy = Math.abs(values[1].intValue()) - Math.abs(remaining);
    BaseActivity.animateStep(this.activity, dy);
  }

  protected final void onPreExecute()
  {
    BaseActivity.setAnimating(this.activity, true);
    Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
    super.onPreExecute();
  }
}
