package cn.zhui.client67308.view;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.Api;
import unnamed.SectionListAdapter;
import unnamed.ListInfo;
import unnamed.ShakeSensor;
import unnamed.ShakeStarter;

import java.util.ArrayList;

/**
 * Shake the device: a shake asks the server what it finds and shows that as rows, each with its
 * image; a tap on a row runs its action. Then the device may be shaken again.
 */
public class CShakeView extends LinearLayout {
	private BaseActivity activity;
	private ShakeSensor shakeSensor;
	private TextView prompt;
	private ArrayList sections = new ArrayList();
	private SectionListAdapter adapter;

	public CShakeView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		activity.setHeader(activity.getString(R.string.shake_title), null);
		prompt = new TextView(activity);
		prompt.setText(R.string.shake_prompt);
		prompt.setPadding(24, 24, 24, 24);
		addView(prompt);
		ListView list = new ListView(activity);
		// The adapter does not use the CListView argument.
		adapter = new SectionListAdapter(null, activity, 1, sections);
		list.setAdapter(adapter);
		addView(list);
		shakeSensor = new ShakeSensor(activity, this);
		new ShakeStarter(this).startShake();
	}

	/** The device was shaken: asks the server, on a thread of its own. */
	public static void onShake(CShakeView view) {
		view.prompt.setText(R.string.shake_searching);
		new Thread(view.new ShakeLoader()).start();
	}

	public static ShakeSensor getShakeSensor(CShakeView view) {
		return view.shakeSensor;
	}

	/** The screen has gone: the shakes are no longer heard. */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		shakeSensor.stop();
	}

	private final class ShakeLoader implements Runnable {
		public void run() {
			ListInfo info = null;
			try {
				info = Api.shake(activity);
			} catch (Exception e) {
				ActionHandler.showError(activity, e.getMessage(), null);
			}
			activity.handler.post(new ShakeShower(info));
		}
	}

	/** Shows what the shake found, or why not, and listens for the next shake. */
	private final class ShakeShower implements Runnable {
		private ListInfo info;

		ShakeShower(ListInfo info) {
			this.info = info;
		}

		public void run() {
			if (info != null && !info.status.success) {
				ActionHandler.showError(activity, info.status.message, info.status);
			} else if (info != null) {
				sections.clear();
				sections.addAll(info.sections);
				adapter.notifyDataSetChanged();
			}
			prompt.setText(R.string.shake_prompt);
			new ShakeStarter(CShakeView.this).startShake();
		}
	}
}
