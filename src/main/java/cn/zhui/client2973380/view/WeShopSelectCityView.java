/*
 * Shows one level of regions as a plain list of names, and a tap extends the chosen path. Above
 * district level, a tap loads the next level in an AsyncTask and opens it as a new activity for
 * result; otherwise the path goes back at once. The activity's result callback is set to
 * SelectCityResultHandler.
 */
package cn.zhui.client2973380.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CityListResponse;
import unnamed.LoadingDialog;
import unnamed.RegionItem;
import unnamed.SelectCityResultHandler;

/**
 * One level of the region picker (type 200005): the regions of "cityListInfo" at "level" (0
 * province, 1 city, 2 district), below the ones chosen before ("preCity"). A tap opens the next
 * level; at a district, or where a region has nothing below it, the chosen path goes back as
 * "preCity" with result 10000, through every level before.
 */
public class WeShopSelectCityView extends ListView implements AdapterView.OnItemClickListener {
	private BaseActivity activity;
	/**
	 * Required: the constructor reads its regions right away, so the intent must carry
	 * cityListInfo.
	 */
	private CityListResponse cityList;
	private int level;
	/**
	 * Regions already chosen, outermost first, and empty at the first level.
	 */
	private ArrayList preCity;

	public WeShopSelectCityView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		Intent intent = activity.getIntent();
		cityList = (CityListResponse) intent.getSerializableExtra("cityListInfo");
		level = intent.getIntExtra("level", 0);
		preCity = intent.getParcelableArrayListExtra("preCity");
		if (preCity == null)
			preCity = new ArrayList();
		ArrayList names = new ArrayList();
		// Names are kept in region order, so a list position indexes cityList.regions directly.
		for (int i = 0; i < cityList.regions.size(); i++)
			names.add(((RegionItem) cityList.regions.get(i)).name);
		setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, names));
		setOnItemClickListener(this);
		// The title is the last chosen region, or the generic region title at the top level.
		activity.showTitle(preCity.isEmpty() ? activity.getString(R.string.receiver_region)
				: ((RegionItem) preCity.get(preCity.size() - 1)).name, null);
		activity.resultCallback = new SelectCityResultHandler(this);
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Copies preCity, so a failed next level leaves this level's path unchanged.
		ArrayList path = new ArrayList(preCity);
		path.add(cityList.regions.get(position));
		// At level 2 or above, the pick ends without a request; at level 1, for example, tapping a
		// city loads its districts.
		if (level >= 2)
			finishPick(path);
		else
			new NextLevelTask(path).execute();
	}

	private void finishPick(ArrayList path) {
		Intent data = new Intent();
		data.putParcelableArrayListExtra("preCity", path);
		// Returns result 10000 with the full path, then closes this level.
		activity.setResult(10000, data);
		activity.finish();
	}

	/**
	 * Loads the regions below the last of path and opens them as the next level.
	 */
	private class NextLevelTask extends AsyncTask {
		private ArrayList path;
		/**
		 * Created with the task on the UI thread and shown at once by the constructor.
		 */
		private Dialog dialog = LoadingDialog.create(activity);

		NextLevelTask(ArrayList path) {
			this.path = path;
			dialog.show();
		}

		@Override
		protected Object doInBackground(Object[] params) {
			try {
				// Asks for the children of the last region in the path; any exception becomes
				// null.
				return ApiClient.getCityList(activity, ((RegionItem) path.get(path.size() - 1)).id);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(Object result) {
			dialog.dismiss();
			CityListResponse next = (CityListResponse) result;
			// Null means a connection error, an unsuccessful status shows the server's message, no
			// data ends the pick, and anything else opens the next level.
			if (next == null) {
				ActionLauncher.showError(activity, activity.getString(R.string.error_connect), null);
			} else if (!next.status.success) {
				ActionLauncher.showError(activity, next.status.message, next.status);
			} else if (!next.hasData) {
				// A region with nothing below it ends the pick here, even above district level.
				finishPick(path);
			} else {
				Intent intent = new Intent(activity, BaseActivity.class);
				intent.putExtra("cityListInfo", next);
				// The next activity gets level plus one, the extended path and an ActionItem of
				// type 200005, so it builds this view again.
				intent.putExtra("level", level + 1);
				intent.putParcelableArrayListExtra("preCity", path);
				ActionItem action = new ActionItem();
				action.type = 200005;
				intent.putExtra("ActionItem", action);
				activity.startActivityForResult(intent, 60234);
			}
		}
	}
}
