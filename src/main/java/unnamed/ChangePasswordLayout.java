package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client67308.ChangePasswordActivity;
import cn.zhui.client67308.R;

public final class ChangePasswordLayout extends RelativeLayout
{
  final ChangePasswordActivity activity;

  public ChangePasswordLayout(ChangePasswordActivity paramChangePasswordActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramChangePasswordActivity;
    inflate(paramContext, R.layout.change_password, this);
    EditText localEditText1 = (EditText)findViewById(R.id.old_password);
    EditText localEditText2 = (EditText)findViewById(R.id.new_password);
    ((TextView)findViewById(R.id.password_submit)).setOnClickListener(new PasswordSubmitListener(this, paramChangePasswordActivity, localEditText1, localEditText2));
    paramChangePasswordActivity.setHeader(getResources().getString(R.string.change_password_title), null);
  }
}
