/*
 * Shows a person's profile. bind inflates the layout, sets the activity's action and reload
 * handlers and starts the first load through reloadDetail. reloadDetail shows the loading dialog
 * and runs the load runnable on a new thread. Other code can reach the private state only through
 * the static accessors, each of which takes the view first. On success, bindHeader posts two jobs
 * to the handler in order: this view's run, which gives detailResult to the activity, then a
 * PersonDetailBindTask. A failed status goes to showResult, which uses the same dialog entries as
 * the content view.
 */
package cn.zhui.client2973380.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionGroup;
import unnamed.ActionGroupHolder;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DisplayUtil;
import unnamed.LoadingDialog;
import unnamed.PersonDetailBindTask;
import unnamed.PersonDetailDialogListener;
import unnamed.PersonDetailInfo;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailReloadCallback;

/**
 * A person's page: avatar, name and verified mark, signature, location, three counts, the follow
 * and message buttons, and the person's list with "more". PersonDetailLoadTask loads it on a
 * thread of its own, PersonDetailBindTask fills it.
 */
public class PersonDetailPageView extends FrameLayout implements Runnable, AdapterView.OnItemClickListener {
	/**
	 * Set in bind; run, onItemClick and getContentWidth all read it, so they need bind to have run
	 * first.
	 */
	private BaseActivity host;
	private ActionItem request;
	/**
	 * Written only through setDetailResult; run and bindHeader both read it, so it must be set
	 * before bindHeader is called.
	 */
	private PersonDetailInfo detailResult;
	/**
	 * Changed only through setLoading; no code in this class checks it before starting a load.
	 */
	private boolean loading;
	/**
	 * Created in bind, so posted jobs run on the thread that called bind.
	 */
	private Handler handler;
	private Dialog loadingDialog;
	private Runnable loadRunnable;

	public PersonDetailPageView(Context context) {
		super(context);
	}

	/**
	 * The order matters. The layout is inflated before getListView looks up the list, and the
	 * handler, dialog and runnable exist before reloadDetail uses them.
	 */
	public void bind(BaseActivity activity, ActionItem item, ActionGroupHolder holder) {
		host = activity;
		request = item;
		inflate(activity, R.layout.person_detail, this);
		handler = new Handler();
		loadingDialog = LoadingDialog.create(activity);
		loadRunnable = new PersonDetailLoadTask(this);
		getListView(this).setOnItemClickListener(this);
		activity.actionHandler = new PersonDetailRefreshCallback(this);
		activity.reloadHandler = new PersonDetailReloadCallback(this);
		activity.applyPageResult(holder);
		// The first load starts only after the activity has applied the holder's page result.
		reloadDetail(this, activity);
	}

	/**
	 * A failed status: its message with its actions, retry (unless hidden) and close.
	 */
	public void showResult(BaseActivity activity, ActionGroup group) {
		// The entries are the group's action names, then retry unless hideRetry is set, then
		// close; two actions with retry shown give four entries. The listener gets the same array,
		// so it can match the tapped index to an entry.
		CharSequence[] items = ContentShowView.actionChoices(activity, group);
		new AlertDialog.Builder(activity).setTitle(group.message)
				.setItems(items, new PersonDetailDialogListener(this, group, activity, items)).show();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The tapped row's adapter item is cast to ActionItem and launched from the host activity
		// with null as the third argument.
		ActionLauncher.launch(host, (ActionItem) parent.getItemAtPosition(position), null);
	}

	/**
	 * Puts the loaded person's name above the page, on the UI thread.
	 */
	@Override
	public void run() {
		// Runs on the handler's thread when posted by bindHeader, and passes the whole result, not
		// just the name.
		host.refresh(detailResult);
	}

	/**
	 * The load went well (on the loader's thread): the header and the page are filled.
	 */
	public static void bindHeader(PersonDetailPageView v, BaseActivity activity, String name) {
		v.handler.post(v);
		// Posted after this view, so the header is updated first; the bind task gets detailResult
		// as it stands when the job is posted.
		v.handler.post(new PersonDetailBindTask(v, v.detailResult, activity));
	}

	/**
	 * Each call starts a new thread that runs the same runnable instance.
	 */
	public static void reloadDetail(PersonDetailPageView v, BaseActivity activity) {
		v.loadingDialog.show();
		new Thread(v.loadRunnable).start();
	}

	public static BaseActivity getHost(PersonDetailPageView v) {
		return v.host;
	}

	public static ActionItem getRequest(PersonDetailPageView v) {
		return v.request;
	}

	public static PersonDetailInfo getDetailResult(PersonDetailPageView v) {
		return v.detailResult;
	}

	public static void setDetailResult(PersonDetailPageView v, PersonDetailInfo result) {
		v.detailResult = result;
	}

	public static boolean isLoading(PersonDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(PersonDetailPageView v, boolean loading) {
		v.loading = loading;
	}

	public static Handler getHandler(PersonDetailPageView v) {
		return v.handler;
	}

	public static Dialog getLoadingDialog(PersonDetailPageView v) {
		return v.loadingDialog;
	}

	public static Runnable getLoadRunnable(PersonDetailPageView v) {
		return v.loadRunnable;
	}

	/** the width the three counts share */
	public static int getContentWidth(PersonDetailPageView v) {
		// screenWidth minus what DisplayUtil.dpToPx returns for 16. If that is 32 on a 720-pixel
		// screen, 688 pixels are shared.
		return v.host.screenWidth - DisplayUtil.dpToPx(v.host, 16);
	}

	public static View getPersonLayout(PersonDetailPageView v) {
		// These getters look the view up by id on every call and keep nothing; before bind has
		// inflated the layout they find nothing.
		return v.findViewById(R.id.pdPerson);
	}

	public static View getFollowingBox(PersonDetailPageView v) {
		return v.findViewById(R.id.pdFollowingBox);
	}

	public static View getFansBox(PersonDetailPageView v) {
		return v.findViewById(R.id.pdFansBox);
	}

	public static View getLikesBox(PersonDetailPageView v) {
		return v.findViewById(R.id.pdLikesBox);
	}

	public static View getMoreButton(PersonDetailPageView v) {
		return v.findViewById(R.id.pdMore);
	}

	public static View getVerifiedIcon(PersonDetailPageView v) {
		return v.findViewById(R.id.pdVerified);
	}

	public static ImageView getAvatarView(PersonDetailPageView v) {
		return (ImageView) v.findViewById(R.id.pdAvatar);
	}

	public static TextView getNameView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.pdName);
	}

	public static TextView getSignatureView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.pdSignature);
	}

	public static TextView getLocationView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.pdLocation);
	}

	public static TextView getFollowingCount(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.pdFollowingCount);
	}

	public static TextView getFollowingLabel(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.pdFollowingLabel);
	}

	public static TextView getFansCount(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.pdFansCount);
	}

	public static TextView getFansLabel(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.pdFansLabel);
	}

	public static TextView getLikesCount(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.pdLikesCount);
	}

	public static TextView getLikesLabel(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.pdLikesLabel);
	}

	public static Button getFollowButton(PersonDetailPageView v) {
		return (Button) v.findViewById(R.id.pdFollow);
	}

	public static Button getMessageButton(PersonDetailPageView v) {
		return (Button) v.findViewById(R.id.pdMessage);
	}

	public static AdapterView getListView(PersonDetailPageView v) {
		// The cast list receives bind's item click listener.
		return (AdapterView) v.findViewById(R.id.pdList);
	}
}
