package unnamed;

import android.os.AsyncTask;

import cn.zhui.client67308.BaseActivity;

public final class BatchProgressTask extends AsyncTask<Integer, Integer, Void>
{
  private BaseActivity activity;

  public BatchProgressTask(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  // params: total distance, step size (sign gives direction); one progress update per step
  protected final Void doInBackground(Integer[] paramArrayOfInteger)
  {
    int i = paramArrayOfInteger[0].intValue() / Math.abs(paramArrayOfInteger[1].intValue());
    if (paramArrayOfInteger[0].intValue() % Math.abs(paramArrayOfInteger[1].intValue()) != 0)
      i++;
    for (int j = 0; ; j++)
    {
      if (j >= i)
        return null;
      publishProgress(new Integer[] { paramArrayOfInteger[0], paramArrayOfInteger[1], Integer.valueOf(j + 1) });
    }
  }

  protected final void onPostExecute(Void paramVoid)
  {
    BaseActivity.setAnimating(this.activity, false);
    super.onPostExecute(paramVoid);
  }

  protected final void onProgressUpdate(Integer[] paramArrayOfInteger)
  {
    int i = Math.abs(paramArrayOfInteger[1].intValue());
    int j = i * paramArrayOfInteger[2].intValue();
    int k = paramArrayOfInteger[0].intValue() - j;
    int m;
    if (paramArrayOfInteger[1].intValue() < 0)
    {
      if (k > 0)
        m = paramArrayOfInteger[1].intValue();
      else
      {
        int n = Math.abs(paramArrayOfInteger[1].intValue());
        int i1 = Math.abs(k);
        m = -(n - i1);
      }
    }
    else if (k > 0)
      m = paramArrayOfInteger[1].intValue();
    else
      m = Math.abs(paramArrayOfInteger[1].intValue()) - Math.abs(k);
    BaseActivity.animateStep(this.activity, m);
  }

  protected final void onPreExecute()
  {
    BaseActivity.setAnimating(this.activity, true);
    android.os.Process.setThreadPriority(-19);
    super.onPreExecute();
  }
}
