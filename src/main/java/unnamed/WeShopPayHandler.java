/*
 * Handles payment result strings for WeShopPayActivity on the UI thread, acting only on what == 1,
 * with the same status extraction and verifyKey check as PaylistHandler. On {9000} it sets the
 * result, finishes, and opens BaseActivity with an action type 200003 item, the buyok flag and the
 * toUID value. Other codes show alpay_error_<code>, and failures while parsing show the raw
 * string.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import cn.zhui.client67308.WeShopPayActivity;

public final class WeShopPayHandler extends Handler 
{
	private WeShopPayActivity activity;
    
	public WeShopPayHandler(WeShopPayActivity activity) 
    { 
    	this.activity = activity; 
    }

	public final void handleMessage(Message paramMessage) 
	{
		try 
		{
			String s = (String)paramMessage.obj;
			switch (paramMessage.what) 
			{
			case 1:
				this.activity.dismissProgress();
				// Example: "resultStatus={9000};memo={}" yields "{9000}": the start index is just
				// past the marker, on the brace, and the end is the first } after it plus one.
				try 
				{
					// The pay result carries its code as resultStatus={code}
					String status = s.substring(s.indexOf("resultStatus=")
							+ "resultStatus=".length(),
							s.indexOf("}",
									s.indexOf("resultStatus=")
											+ "resultStatus="
													.length()) + 1);
					if (new PayResultParser(s).verify(
							WeShopPayActivity.getPayResponse(this.activity).verifyKey) == 1) 
					{
						Api.showAlert(this.activity,
								this.activity.getString(R.string.app_name),
								this.activity.getResources().getString(
										R.string.errorpayini),
								android.R.drawable.ic_dialog_alert);
					} else if (status.equals("{9000}")) 
					{
						// Example: an activity started with request code 60235 returns 60235; any
						// other request code returns 1.
						if (WeShopPayActivity.getRequestCode(activity) != 60235) 
						{
							activity.setResult(1);
						} else 
						{
							activity.setResult(60235);
						}
						
						this.activity.finish();
						Intent intent = new Intent(
								this.activity.getBaseContext(),
								BaseActivity.class);
						// Only actionType is set on this ActionItem; its other fields keep their
						// defaults.
						ActionItem actionItem = new ActionItem();
						actionItem.actionType = 200003;
						intent.putExtra("buyok", true);
						intent.putExtra("toUID",
								WeShopPayActivity.getToUid(this.activity));
						intent.putExtra("ActionItem", actionItem);
						this.activity
								.startActivityForResult(
										intent,
										60234);
					} else {
						// For an unknown code getIdentifier returns 0 and getString throws, so the
						// catch below shows the raw result string instead.
						int id = this.activity
								.getResources()
								.getIdentifier(
										"alpay_error_"
												+ status.substring(1,
														status.length() - 1),
										"string",
										this.activity.getPackageName());
						Api.showAlert(this.activity,
								this.activity.getString(R.string.app_name),
								this.activity.getString(id),
								R.drawable.n_alpay_submit_img);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Api.showAlert(this.activity,
							this.activity.getString(R.string.app_name), s,
							R.drawable.n_alpay_submit_img);
				}
				break;
			default:
				break;
			}
			super.handleMessage(paramMessage);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
