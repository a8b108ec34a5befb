/*
 * Fetches a message list off the UI thread with Api.getMessageList, then either opens it in a new
 * BaseActivity or adds a WeShopMessageLastListView to a container. The loading dialog shows as
 * soon as the task is constructed and is dismissed in onPostExecute. The target picks the outcome:
 * 0 starts the activity, 1 starts it for result with code 60234, and a negative value embeds the
 * view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.component.LayoutRelative;
import cn.zhui.client67308.view.WeShopMessageLastListView;

public final class MessageListLoadTask 
  extends AsyncTask 
{
  private Context context;
  private ActionItem actionItem;
  private int target;
  private InnerItem innerItem;
  private MessageListResult result;
  private LoadingDialog progressDialog;
  private Intent intent;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
 
  public MessageListLoadTask(
    Context context, 
    ActionItem actionItem, 
    int target, 
    InnerItem item, 
    LayoutRelative container, 
    RelativeLayout.LayoutParams params
    ) {
    this.context = context;
    this.actionItem = actionItem;
    this.target = target;
    this.innerItem = item;
    this.container = container;
    this.layoutParams = params;
    progressDialog = LoadingDialog.create(context);
    progressDialog.show();
  }
 
  @Override
  protected final Object doInBackground(Object... params) {
    return loadMessages();
  }
 
  @Override
  protected final void onPostExecute(Object returnObject) {
    // The argument and the result field hold the same object, because loadMessages stores into the
    // field and returns it.
    MessageListResult result = (MessageListResult) returnObject;
    // Null means the API call threw, so only the dialog is dismissed.
    if (result != null) {
      if (result.loadResult.success) {
        if (target >= 0) {
          intent = new Intent(context, BaseActivity.class);
          intent.putExtra("LastMsgItemInfo", this.result);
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
            ((Activity) context).startActivityForResult(
              intent, 
              60234
            );
          }
        } else {
          // Embedding needs a BaseActivity context and a container, because the context is cast
          // and the view is added to the container.
          WeShopMessageLastListView view = new WeShopMessageLastListView(context);
          view.setLayoutParams(layoutParams);
          view.setData((BaseActivity) context, this.result);
          container.addView(view);
        }
      } else {
        ActionHandler.showError(
          (Activity) context,
          result.loadResult.message,
          result.loadResult);
      }
    }
    progressDialog.dismiss();
    super.onPostExecute(returnObject);
  }

  private MessageListResult loadMessages() {
    try {
      // The arguments 20 and 1 are fixed, so each run sends the same request whatever the action
      // item holds.
      result = Api.getMessageList(context, 20, 1);
    } catch (Exception ex) {
      ex.printStackTrace();
      this.progressDialog.dismiss();
      ActionHandler.showError(
        (Activity)context, 
        ex.getMessage(), 
        null
      );
    }
    return result;
  }
}
