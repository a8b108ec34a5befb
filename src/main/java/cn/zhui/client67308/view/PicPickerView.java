/*
 * Lists the image files of one folder as check boxes, followed by a done label, inside a scroll
 * view. The constructor checks each row whose path matches the source of an incoming type-1 entry
 * and keeps those entries. onClick walks every child except the last, returns each checked path as
 * an entry, reusing a kept entry when one has that path, and adds a final type-3 entry before
 * finishing the activity. The done label has to stay the last child, because the result loop
 * relies on that order.
 */
package cn.zhui.client67308.view;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.View;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.PicEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picture picker (kind 200007): the pictures of an album (the extra "CoverInfo", its folder),
 * those already chosen ("SelectedPics") checked. Done returns the chosen ones, then the add cell,
 * as "SelectedPics" with result 50000.
 */
public class PicPickerView extends ScrollView implements View.OnClickListener {
	private BaseActivity activity;
	private LinearLayout rows;
	/**
	 * Holds the incoming type-1 entries so that onClick can return those same objects instead of
	 * new ones.
	 */
	private ArrayList<PicEntry> kept = new ArrayList<PicEntry>();

	public PicPickerView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		activity.setHeader(activity.getString(R.string.pick_title), null);
		rows = new LinearLayout(activity);
		rows.setOrientation(LinearLayout.VERTICAL);
		addView(rows);
		List<String> chosen = new ArrayList<String>();
		ArrayList<PicEntry> selected = activity.getIntent().getParcelableArrayListExtra("SelectedPics");
		// A missing extra is treated as an empty list, so no row starts checked.
		for (PicEntry entry : selected == null ? new ArrayList<PicEntry>() : selected) {
			// Only type-1 entries are matched and kept; entries of any other type are not passed
			// back in the result.
			if (entry.type == 1) {
				chosen.add(entry.source);
				kept.add(entry);
			}
		}
		// If the extra is missing, String.valueOf returns "null" and the path names a folder
		// called "null"; when that folder does not exist, listFiles returns null and no rows are
		// added.
		for (File picture : pictures(new File(String.valueOf(activity.getIntent()
				.getSerializableExtra("CoverInfo"))))) {
			CheckBox row = new CheckBox(activity);
			row.setText(picture.getName());
			// The tag stores the full path, which onClick compares with the kept sources.
			row.setTag(picture.getPath());
			// The comparison is an exact string match, so a path spelled differently from the
			// entry's source does not check the row.
			row.setChecked(chosen.contains(picture.getPath()));
			rows.addView(row);
		}
		TextView done = new TextView(activity);
		done.setText(R.string.pick_done);
		done.setPadding(24, 24, 24, 24);
		done.setTextColor(0xFF1565C0);
		done.setOnClickListener(this);
		// Added after every picture row, so the done label is always the last child.
		rows.addView(done);
	}

	/** The pictures of a folder, by name. */
	public static List<File> pictures(File folder) {
		List<File> list = new ArrayList<File>();
		File[] files = folder.listFiles();
		// listFiles returns null when the path is not a readable directory, and that case yields
		// an empty list.
		for (File file : files == null ? new File[0] : files) {
			// The name is lowercased, so "A.JPG" matches as well.
			String name = file.getName().toLowerCase();
			if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
				list.add(file);
			}
		}
		// Files sort by their path names, which on Android is case-sensitive: "B.jpg" comes before
		// "a.jpg".
		java.util.Collections.sort(list);
		return list;
	}

	/** Done: the chosen pictures go back, those uploaded before keep their state. */
	public void onClick(View view) {
		ArrayList<PicEntry> result = new ArrayList<PicEntry>();
		// The minus one skips the done label: 4 pictures make 5 children, and i runs from 0 to 3.
		for (int i = 0; i < rows.getChildCount() - 1; i++) {
			CheckBox row = (CheckBox) rows.getChildAt(i);
			if (row.isChecked()) {
				PicEntry entry = new PicEntry(1, (String) row.getTag());
				// The loop does not stop at the first match, so if several kept entries have the
				// same source, the last one wins.
				for (PicEntry old : kept) {
					if (old.source.equals(row.getTag())) {
						entry = old;
					}
				}
				result.add(entry);
			}
		}
		// Always added, even when nothing is checked: 2 checked pictures give a list of 3.
		result.add(new PicEntry(3, ""));
		activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", result));
		activity.finish();
	}
}
