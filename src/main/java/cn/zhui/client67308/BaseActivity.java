package cn.zhui.client67308;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client67308.component.LayoutRelative;
import cn.zhui.client67308.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.CloseListener;
import unnamed.InnerItem;
import unnamed.ModulePage;
import unnamed.TabClickListener;

/**
 * The generic screen: a header and a container, filled from the extras it gets. An "InnerItem"
 * with a group shows the group's items as tabs; a "ModulePage" shows that page.
 */
public class BaseActivity extends Activity {
	public Handler handler;
	/** Told when a screen started from this one closes. */
	public CloseListener closeListener;
	private LinearLayout header;
	private TextView headerTitle;
	private LinearLayout tabs;
	private LayoutRelative container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		setContentView(R.layout.base_activity);
		header = (LinearLayout) findViewById(R.id.header);
		headerTitle = (TextView) findViewById(R.id.header_title);
		tabs = (LinearLayout) findViewById(R.id.tabs);
		container = (LayoutRelative) findViewById(R.id.container);

		Intent intent = getIntent();
		ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
		InnerItem inner = (InnerItem) intent.getSerializableExtra("InnerItem");
		if (inner != null && inner.inner && inner.group != null) {
			for (Object each : inner.group.list) {
				TextView tab = new TextView(this);
				tab.setText(((ActionItem) each).title);
				tab.setPadding(24, 16, 24, 16);
				tab.setOnClickListener(new TabClickListener(this, inner, (ActionItem) each));
				tabs.addView(tab);
			}
			tabs.setVisibility(View.VISIBLE);
			selectTab(this, tabs.getChildAt(0));
		}
		ModulePage page = (ModulePage) intent.getSerializableExtra("ModulePage");
		if (page != null) {
			ModulePageView view = new ModulePageView(this);
			view.showPage(this, item, page);
			container.addView(view, new LayoutRelative.LayoutParams(-1, -1));
			setHeader(page.title, null);
		}
	}

	/** Sets the header's title; a given view goes to the header's right. */
	public void setHeader(String title, View right) {
		headerTitle.setText(title);
		if (right != null) {
			header.addView(right);
		}
	}

	public static LayoutRelative getContainer(BaseActivity activity) {
		return activity.container;
	}

	/** Marks the tab as the chosen one and empties the container for its page. */
	public static void selectTab(BaseActivity activity, View tab) {
		for (int i = 0; i < activity.tabs.getChildCount(); i++) {
			TextView each = (TextView) activity.tabs.getChildAt(i);
			each.setBackgroundColor(each == tab ? 0xFF2E7D32 : 0xFFE0E0E0);
			each.setTextColor(each == tab ? 0xFFFFFFFF : 0xFF222222);
		}
		activity.container.removeAllViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (closeListener != null) {
			closeListener.onClose();
		}
	}
}
