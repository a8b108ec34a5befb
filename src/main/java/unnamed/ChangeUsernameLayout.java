package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client67308.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout
{
  final ChangeUsernameActivity activity;

  public ChangeUsernameLayout(ChangeUsernameActivity paramChangeUsernameActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramChangeUsernameActivity;
    inflate(paramContext, 2130903053, this);
    EditText localEditText1 = (EditText)findViewById(2131296318);
    EditText localEditText2 = (EditText)findViewById(2131296319);
    ((TextView)findViewById(2131296321)).setOnClickListener(new UsernameSubmitListener(this, paramChangeUsernameActivity, localEditText1, localEditText2));
    paramChangeUsernameActivity.setHeader(getResources().getString(2131165344), null);
  }
}
