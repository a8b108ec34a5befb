package cn.zhui.client67308;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ListView;

import unnamed.FileListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The file browser: the folder's entries under a row that goes up. A tap opens a folder or goes
 * up; a file is the result (its URI). It answers a request for content of any kind, so a page's
 * file input can pick here. It starts in the extra "path", or the device's storage.
 */
public class FileListActivity extends Activity {
	private ArrayList<String> filePaths = new ArrayList<String>();
	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		list = new ListView(this);
		setContentView(list);
		String path = getIntent().getStringExtra("path");
		open(this, new File(path != null ? path : Environment.getExternalStorageDirectory().getPath()));
	}

	/** Lists the folder: its parent first, then its folders and files by name. */
	public static void open(FileListActivity activity, File folder) {
		File[] files = folder.listFiles();
		Arrays.sort(files == null ? new File[0] : files);
		ArrayList<String> names = new ArrayList<String>();
		activity.filePaths.clear();
		names.add("..");
		activity.filePaths.add(folder.getParent() == null ? folder.getPath() : folder.getParent());
		for (File each : files == null ? new File[0] : files) {
			names.add(each.getName());
			activity.filePaths.add(each.getPath());
		}
		activity.setTitle(folder.getPath());
		activity.list.setAdapter(new FileListAdapter(activity, activity, names));
	}

	public static ArrayList<String> getFilePaths(FileListActivity activity) {
		return activity.filePaths;
	}
}
