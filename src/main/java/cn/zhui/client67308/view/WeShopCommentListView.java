package cn.zhui.client67308.view;

import android.widget.LinearLayout;

import cn.zhui.client67308.BaseActivity;
import unnamed.ActionItem;

public class WeShopCommentListView extends LinearLayout {
	public WeShopCommentListView(BaseActivity activity, ActionItem item) {
		super(activity);
	}
}
