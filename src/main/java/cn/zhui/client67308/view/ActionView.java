package cn.zhui.client67308.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.json.JSONObject;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActionCheckItem;
import unnamed.ActionData;
import unnamed.ActionEditItem;
import unnamed.ActionForm;
import unnamed.ActionHandler;
import unnamed.ActionImageItem;
import unnamed.ActionItem;
import unnamed.Api;
import unnamed.FormLoadTask;

import java.net.URLEncoder;

/**
 * The form of an action: check, edit and image rows as the server sends them, and a submit button
 * that sends the check and edit values back with the action. The server answers with the action
 * to run next.
 */
public class ActionView extends ScrollView implements View.OnClickListener {
	private BaseActivity activity;
	private ActionItem item;
	private LinearLayout rows;
	private Button submit;

	public ActionView(Context context) {
		super(context);
		LinearLayout body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		submit = new Button(context);
		submit.setText(R.string.form_submit);
		submit.setOnClickListener(this);
		submit.setVisibility(GONE);
		body.addView(rows);
		body.addView(submit);
		addView(body);
	}

	/** Loads the action's form and shows it. */
	public void setData(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		new FormLoadTask(this).execute();
	}

	/** Shows a form that came with the screen, such as a share's. */
	public void setForm(BaseActivity activity, ActionItem item, ActionForm form) {
		this.activity = activity;
		this.item = item;
		showForm(this, form);
		BaseActivity.hideStatus(activity);
	}

	/** Builds a row for each row of the form; the row's name is kept in its tag. */
	public static void showForm(ActionView view, ActionForm form) {
		for (int i = 0; i < form.rows.length(); i++) {
			JSONObject row = form.rows.optJSONObject(i);
			String type = row.optString("Type");
			String label = row.optString("Label");
			if (type.equals("check")) {
				ActionCheckItem check = new ActionCheckItem(view, view.activity);
				check.checkBox.setText(label);
				check.setTag(row.optString("Name"));
				view.rows.addView(check);
			} else if (type.equals("edit")) {
				ActionEditItem edit = new ActionEditItem(view, view.activity);
				edit.label.setText(label);
				if (row.optString("IconUrl").equals("")) {
					edit.icon.setVisibility(GONE);
				} else {
					view.activity.imageLoader.load(view.activity, Api.imageUrl(view.activity,
							row.optString("IconUrl"), 24, 24), edit.icon, view.activity.defaultImage,
							0, 0, null, 0);
				}
				edit.button.setTag(edit.editText);
				edit.button.setOnClickListener(view);
				edit.setTag(row.optString("Name"));
				view.rows.addView(edit);
			} else if (type.equals("image")) {
				ActionImageItem image = new ActionImageItem(view, view.activity);
				view.activity.imageLoader.load(view.activity, Api.imageUrl(view.activity,
						row.optString("ImageUrl"), 96, 64), image.icon, view.activity.defaultImage,
						0, 0, null, 0);
				image.button.setText(label);
				image.button.setTag(new ActionData(view, label, row.optString("Url")));
				image.button.setOnClickListener(view);
				view.rows.addView(image);
			}
		}
		view.submit.setVisibility(VISIBLE);
		view.activity.setHeader(form.title, null);
	}

	/** The values of the check and edit rows, "&name=value" each; a checked box is 1. */
	private String values() {
		StringBuilder values = new StringBuilder();
		for (int i = 0; i < rows.getChildCount(); i++) {
			View row = rows.getChildAt(i);
			if (row instanceof ActionCheckItem) {
				values.append("&" + row.getTag() + "="
						+ (((ActionCheckItem) row).checkBox.isChecked() ? "1" : "0"));
			} else if (row instanceof ActionEditItem) {
				values.append("&" + row.getTag() + "="
						+ URLEncoder.encode(((ActionEditItem) row).editText.getText().toString()));
			}
		}
		return values.toString();
	}

	/** Submit sends the form; an edit row's button clears it; an image row's opens its link. */
	public void onClick(View v) {
		if (v == submit) {
			ActionHandler.submitForm(activity, item, values());
		} else if (v.getTag() instanceof EditText) {
			((EditText) v.getTag()).setText("");
		} else {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(((ActionData) v.getTag()).url)));
		}
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getItem(ActionView view) {
		return view.item;
	}
}
