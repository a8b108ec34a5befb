package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client67308.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout
{
  final ChangePasswordActivity activity;

  public ChangePasswordLayout(ChangePasswordActivity paramChangePasswordActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramChangePasswordActivity;
    inflate(paramContext, 2130903058, this);
    EditText localEditText1 = (EditText)findViewById(2131296331);
    EditText localEditText2 = (EditText)findViewById(2131296332);
    ((TextView)findViewById(2131296333)).setOnClickListener(new PasswordSubmitListener(this, paramChangePasswordActivity, localEditText1, localEditText2));
    paramChangePasswordActivity.setHeader(getResources().getString(2131165345), null);
  }
}
