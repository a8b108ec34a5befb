/*
 * A status view that inflates its layout into itself. It exposes the spinner and label as public
 * fields for callers to update; the activity argument is not used.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;

public final class StatusLayout extends LinearLayout
{
  public TextView label;
  public View spinner;

  public StatusLayout(BaseActivity activity, Context context)
  {
    super(context);
    inflate(context, R.layout.status_layout, this);
    this.spinner = findViewById(R.id.status_spinner);
    this.label = (TextView)findViewById(R.id.status_label);
  }
}
