/*
 * Lists the storage card's root folder in a ListView. A tap on a folder relists that folder, and a
 * tap on a file returns it as a file Uri with RESULT_OK and closes the screen. The files array and
 * the adapter's rows share one order, so a tapped position picks its File directly.
 */
package cn.zhui.client2973380;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

/**
 * Picks a file: lists a folder of the storage card (a folder opens on a tap); the chosen file goes
 * back as the result's data, a file Uri.
 */
public class FileListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView listView;
	private File[] files;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitle(getString(R.string.action_file_list), null);
		listView = new ListView(this);
		listView.setOnItemClickListener(this);
		showView(listView);
		showFolder(Environment.getExternalStorageDirectory());
	}

	private void showFolder(File folder) {
		// listFiles returns null for a folder that cannot be read, which then shows as an empty
		// list.
		files = folder.listFiles();
		if (files == null)
			files = new File[0];
		// File.compareTo orders by path name, so folders and files are mixed in one alphabetical
		// list.
		Arrays.sort(files);
		String[] names = new String[files.length];
		for (int i = 0; i < files.length; i++)
			names[i] = files[i].getName() + (files[i].isDirectory() ? "/" : "");
		listView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (files[position].isDirectory()) {
			showFolder(files[position]);
			return;
		}
		setResult(RESULT_OK, new Intent().setData(Uri.fromFile(files[position])));
		finish();
	}
}
