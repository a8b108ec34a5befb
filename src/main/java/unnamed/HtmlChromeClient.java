/*
 * Chrome client for the HTML-mode web view. File chooser requests store the page's upload callback
 * on HtmlModeActivity and open a system content picker with request code 1. JavaScript alerts are
 * shown as a native dialog. The two- and three-argument chooser forms always replace the stored
 * callback and limit the picker to images. The one-argument form accepts any type but does nothing
 * while a callback is already stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client67308.HtmlModeActivity;
import cn.zhui.client67308.MyWebChromeClient;
import cn.zhui.client67308.R;

final class HtmlChromeClient extends MyWebChromeClient
{
  private HtmlPanel panel;

  HtmlChromeClient(HtmlPanel panel, WebChromeClient client)
  {
    super(client);
    this.panel = panel;
  }

  /**
   * acceptType is not used; the picker always asks for images.
   */
  public final void openFileChooser(ValueCallback uploadCallback, String acceptType)
  {
    HtmlModeActivity.setUploadCallback(this.panel.page.activity, uploadCallback);
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    // The chosen content comes back through the activity's onActivityResult with request code 1.
    this.panel.page.activity.startActivityForResult(Intent.createChooser(intent, this.panel.page.activity.getString(R.string.choose_upload_file)), 1);
  }

  /**
   * Works the same as the two-argument form; capture is ignored as well as acceptType.
   */
  public final void openFileChooser(ValueCallback uploadCallback, String acceptType, String capture)
  {
    HtmlModeActivity.setUploadCallback(this.panel.page.activity, uploadCallback);
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    this.panel.page.activity.startActivityForResult(Intent.createChooser(intent, this.panel.page.activity.getString(R.string.choose_upload_file)), 1);
  }

  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    // The dialog cannot be cancelled, so only its single button dismisses it.
    AlertDialog.Builder builder = new AlertDialog.Builder(this.panel.page.activity).setTitle(R.string.dialog_alert_title).setMessage(message).setNegativeButton(R.string.dialog_alert_ok, new JsAlertCloseListener(this));
    builder.setCancelable(false);
    builder.create();
    builder.show();
    // The JsResult is cancelled at once, so the script does not wait for the dialog. Returning
    // true tells the WebView the alert was handled, so it shows none of its own.
    result.cancel();
    return true;
  }

  public final void openFileChooser(ValueCallback uploadCallback)
  {
    // While a callback is stored, a new request is ignored and the picker is not opened again.
    if (HtmlModeActivity.getUploadCallback(this.panel.page.activity) == null)
    {
      HtmlModeActivity.setUploadCallback(this.panel.page.activity, uploadCallback);
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.setType("*/*");
      this.panel.page.activity.startActivityForResult(Intent.createChooser(intent, this.panel.page.activity.getString(R.string.file_choose)), 1);
    }
  }
}
