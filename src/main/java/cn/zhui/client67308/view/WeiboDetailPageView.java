package cn.zhui.client67308.view;

import android.widget.LinearLayout;

import cn.zhui.client67308.BaseActivity;
import unnamed.ActionItem;

public class WeiboDetailPageView extends LinearLayout {
	public WeiboDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
	}
}
