package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client67308.ChangeUsernameActivity;
import cn.zhui.client67308.R;

public final class ChangeUsernameLayout extends RelativeLayout
{
  final ChangeUsernameActivity activity;

  public ChangeUsernameLayout(ChangeUsernameActivity paramChangeUsernameActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramChangeUsernameActivity;
    inflate(paramContext, R.layout.change_username, this);
    EditText localEditText1 = (EditText)findViewById(R.id.current_password);
    EditText localEditText2 = (EditText)findViewById(R.id.new_username);
    ((TextView)findViewById(R.id.username_submit)).setOnClickListener(new UsernameSubmitListener(this, paramChangeUsernameActivity, localEditText1, localEditText2));
    paramChangeUsernameActivity.setHeader(getResources().getString(R.string.change_username), null);
  }
}
