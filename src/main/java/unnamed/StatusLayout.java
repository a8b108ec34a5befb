package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;

public final class StatusLayout extends LinearLayout
{
  public TextView label;
  public View spinner;

  public StatusLayout(BaseActivity paramBaseActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903180, this);
    this.spinner = findViewById(2131296873);
    this.label = ((TextView)findViewById(2131296872));
  }
}
