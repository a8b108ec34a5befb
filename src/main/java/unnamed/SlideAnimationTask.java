/*
 * Animates the user info header's margin in steps. doInBackground publishes one progress call per
 * step with a 10 ms pause between them, and onProgressUpdate computes each step's margin and
 * applies it on the main thread. The parameters are the total distance, a signed step size, and
 * (in progress calls) the step number.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client67308.view.UserInfoView;

/**
 * slide动画
 */
public final class SlideAnimationTask extends
        AsyncTask<Integer, Integer, Void> {
    /**
     * 当前视图
     */
    private UserInfoView view;

    /**
     * 初始化动画任务
     * 
     * @param callView
     *            当前视图
     */
    SlideAnimationTask(UserInfoView callView) {
        view = callView;
    }

    /**
     * 在异步线程里进行动画
     */
    protected final Void doInBackground(Integer... param) {
        return animate(param);
    }

    /**
     * 动画处理更新函数
     */
    protected final void onProgressUpdate(Integer... param) {
        // Example: distance 95 and step -10. At step 3, currentDistance is 95-30 = 65 > 0, so
        // topMargin is -10. At step 10 it is 95-100 = -5, so topMargin is -(10-5) = -5, the
        // leftover.
        int currentDistance = param[0] - Math.abs(param[1]) * param[2];
        int topMargin = (param[1] < 0 ? (currentDistance > 0 ? param[1]
                : -(Math.abs(param[1]) - Math.abs(currentDistance)))
                : (currentDistance > 0 ? param[1] : Math.abs(param[1])
                        - Math.abs(currentDistance)));
        UserInfoView.setHeaderMargin(view, topMargin);

    }

    /**
     * 显式提高优先级
     */
    protected final void onPreExecute() {
        // onPreExecute runs on the thread that called execute, before doInBackground starts.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    /**
     * 进行动画
     * 
     * @param param
     *            动画的距离和速度
     * @return null
     */
    private Void animate(Integer... param) {
        // This is ceiling division. Example: 95 / 10 = 9 with remainder 5, so there are 10 steps.
        // The step value must be non-zero, or the division throws.
        int totalStep = param[0] / Math.abs(param[1]);
        if (param[0] % Math.abs(param[1]) != 0)
            totalStep += 1;
        for (int i = 0; i < totalStep; i++) {
            publishProgress(param[0], param[1], i + 1);
            try {
                // The 10 ms pause spaces the progress updates so each margin change gets its own
                // frame.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
