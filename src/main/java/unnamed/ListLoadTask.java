/*
 * Loads a list off the UI thread with Api.getListInfo, then either opens it in a new BaseActivity
 * or adds a CListView to a container. The loading dialog appears when the task is constructed, not
 * when it runs, and onPostExecute dismisses it. The target picks the outcome: 0 starts the
 * activity, 1 starts it for result, and a negative value embeds the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.component.LayoutRelative;
import cn.zhui.client67308.view.CListView;

public final class ListLoadTask
  extends AsyncTask
{
  private Context context;
  private ActionItem actionItem;
  private int target;
  private InnerItem innerItem;
  private ListInfo listInfo;
  private LoadingDialog progressDialog;
  private Intent intent;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;

  @Override
  protected final Object doInBackground(Object... params) {
    return loadList();
  }

  @Override
  protected final void onPostExecute(Object returnObject) {
    // listInfo stays null when loadList caught an exception, so only the dialog is dismissed.
    if (this.listInfo != null) {
      if (this.listInfo.status.success) {
        // Any non-negative target builds the intent, but a value above 1 builds it and starts
        // nothing.
        if (target >= 0) {
          intent = new Intent(context, BaseActivity.class);
          intent.putExtra("ListInfo", this.listInfo);
          intent.putExtra("ActionItem", actionItem);
          intent.putExtra("ZID", actionItem.zid);
          intent.putExtra("ActionID", actionItem.actionId);
          intent.putExtra("SourceID", actionItem.sourceId);
          intent.putExtra("ActionParam", actionItem.actionParam);
          intent.putExtra("InnerItem", innerItem);
          
          // Unless singleTask is set, FLAG_ACTIVITY_NO_HISTORY makes the new activity finish once
          // the user leaves it.
          if (!actionItem.singleTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          }
          
          if (target == 0) {
            context.startActivity(intent);
          } else if (target == 1) {
            ((Activity)context).startActivityForResult(
              intent, 
              60234
            );
          }
        } else {
          // The inline path casts the context to BaseActivity and adds to the container, so both
          // must be usable when target is negative.
          CListView clistView = new CListView(context);
          clistView.setLayoutParams(layoutParams);
          clistView.setData(
            (BaseActivity) context, 
            actionItem, 
            this.listInfo
          );
          this.container.addView(clistView);
        }
      } else {
        ActionHandler.showError(
          (Activity) context,
          this.listInfo.status.message,
          this.listInfo.status
        );
      }
    }
    progressDialog.dismiss();
    super.onPostExecute(returnObject);
  }

  public ListLoadTask(
    Context context, 
    ActionItem actionItem, 
    String parameters, 
    int target, 
    InnerItem innerItem, 
    LayoutRelative container, 
    RelativeLayout.LayoutParams layoutParams
  )
  {
    this.context = context;
    this.actionItem = actionItem;
    this.target = target;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    progressDialog = LoadingDialog.create(context);
    progressDialog.show();
  }
  
  /**
   * The result lands in the listInfo field, which onPostExecute reads instead of its argument.
   */
  private ListInfo loadList() {
    try {
      listInfo = Api.getListInfo(context, actionItem);
    } catch (Exception ex) {
      ex.printStackTrace();
      progressDialog.dismiss();
      ActionHandler.showError(
        (Activity) context, 
        ex.getMessage(), 
        null
      );
    }
    return listInfo;
  }
}
