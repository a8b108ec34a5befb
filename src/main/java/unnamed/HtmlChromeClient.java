package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client67308.HtmlModeActivity;
import cn.zhui.client67308.MyWebChromeClient;

final class HtmlChromeClient extends MyWebChromeClient
{
  private HtmlPanel panel;

  HtmlChromeClient(HtmlPanel paramHtmlPanel, WebChromeClient paramWebChromeClient)
  {
    super(paramWebChromeClient);
    this.panel = paramHtmlPanel;
  }

  public final void openFileChooser(ValueCallback paramValueCallback, String paramString)
  {
    HtmlModeActivity.setUploadCallback(this.panel.page.activity, paramValueCallback);
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
    localIntent.addCategory("android.intent.category.OPENABLE");
    localIntent.setType("image/*");
    this.panel.page.activity.startActivityForResult(Intent.createChooser(localIntent, this.panel.page.activity.getString(2131165406)), 1);
  }

  public final void openFileChooser(ValueCallback paramValueCallback, String paramString1, String paramString2)
  {
    HtmlModeActivity.setUploadCallback(this.panel.page.activity, paramValueCallback);
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
    localIntent.addCategory("android.intent.category.OPENABLE");
    localIntent.setType("image/*");
    this.panel.page.activity.startActivityForResult(Intent.createChooser(localIntent, this.panel.page.activity.getString(2131165406)), 1);
  }

  public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.panel.page.activity).setTitle(2131165223).setMessage(paramString2).setNegativeButton(2131165224, new JsAlertCloseListener(this));
    localBuilder.setCancelable(false);
    localBuilder.create();
    localBuilder.show();
    paramJsResult.cancel();
    return true;
  }

  public final void openFileChooser(ValueCallback paramValueCallback)
  {
    if (HtmlModeActivity.getUploadCallback(this.panel.page.activity) == null)
    {
      HtmlModeActivity.setUploadCallback(this.panel.page.activity, paramValueCallback);
      Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
      localIntent.addCategory("android.intent.category.OPENABLE");
      localIntent.setType("*/*");
      this.panel.page.activity.startActivityForResult(Intent.createChooser(localIntent, this.panel.page.activity.getString(2131165270)), 1);
    }
  }
}
