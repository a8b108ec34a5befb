package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client67308.FileListActivity;

import java.io.File;

/** A tap on a row: the parent row goes up, a folder opens, a file is picked and the list closes. */
final class FileItemClickListener implements View.OnClickListener {
	private FileListAdapter adapter;
	private int position;

	FileItemClickListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		File file = new File(FileListActivity.getFilePaths(adapter.activity).get(position));
		if (file.isDirectory()) {
			FileListActivity.open(adapter.activity, file);
		} else {
			adapter.activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
			adapter.activity.finish();
		}
	}
}
