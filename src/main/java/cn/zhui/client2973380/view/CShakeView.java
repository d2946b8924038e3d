/*
 * Inflates its own layout, then setup ties a shake sensor and the screen's start and pause
 * callbacks to it. Each shake hides the last result and runs ShakeRunnable on a new thread, and
 * the loading flag keeps a second request from starting while one is out. onShakeFailed reports a
 * miss by posting to the handler, which belongs to the thread that built the view; the handler and
 * the single showResultRunnable are also handed out through static getters. The other statics give
 * the worker and runnables the request, the result fields and each part of the inflated layout.
 */
package cn.zhui.client2973380.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionItem;
import unnamed.ApiHelper;
import unnamed.ContentItem;
import unnamed.DisplayUtil;
import unnamed.ListResult;
import unnamed.ShakeErrorRunnable;
import unnamed.ShakeResultRunnable;
import unnamed.ShakeRunnable;
import unnamed.ShakeSensor;
import unnamed.ShakeStartCallback;
import unnamed.ShakeStopCallback;
import unnamed.ShakeViewStarter;

/**
 * Shake for a result: while the screen is in front, a shake of the phone asks the backend for
 * one item near the user, shown by its content type (11 product, 12 post, 18 user, 19 picture);
 * a tap on it runs its action. A shake that finds nothing says so; the next one asks again.
 */
public class CShakeView extends LinearLayout {
	private BaseActivity activity;
	private String requestUrl;
	/**
	 * Made when the view is built, so everything posted to it runs on that thread's looper.
	 */
	private Handler handler = new Handler();
	private ContentItem contentItem;
	private ListResult shakeResult;
	private boolean loading;
	private ShakeSensor shakeSensor;
	/**
	 * One runnable built with the view and reused for every result shown.
	 */
	private ShakeResultRunnable showResultRunnable = new ShakeResultRunnable(this);

	public CShakeView(Context context) {
		super(context);
		// Inflates into this view itself, so every finder below searches that layout.
		inflate(context, R.layout.shake_view, this);
	}

	/**
	 * Waits for the shakes of the shake that item opened.
	 */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		// The request parameters are worked out once here from item and reused by every shake.
		requestUrl = ApiHelper.listParams(item);
		// Each shake the sensor detects comes back into this view through ShakeViewStarter.
		shakeSensor = new ShakeSensor(activity, new ShakeViewStarter(this));
		activity.startCallback = new ShakeStartCallback(this);
		activity.pauseCallback = new ShakeStopCallback(this);
	}

	/**
	 * A shake: asks for a result, unless one is being asked for.
	 */
	public void shake() {
		// A shake that arrives while a request is out is dropped, not queued.
		if (loading)
			return;
		// Set before the thread starts, so a shake right after this one cannot start a second
		// request.
		loading = true;
		// The previous result is hidden while the new one is being asked for.
		getResultLayout(this).setVisibility(GONE);
		new Thread(new ShakeRunnable(this)).start();
	}

	/**
	 * From the worker: the shake found nothing.
	 */
	public void onShakeFailed() {
		// Cleared on the worker's thread, so the next shake can ask again even before the message
		// has been shown.
		loading = false;
		handler.post(new ShakeErrorRunnable(this));
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static ContentItem getContentItem(CShakeView view) {
		return view.contentItem;
	}

	public static void setContentItem(CShakeView view, ContentItem item) {
		view.contentItem = item;
	}

	/**
	 * The content type of the item shown; only its section of the result shows.
	 */
	public static int getContentType(CShakeView view) {
		// contentItem must be set first. Besides returning the type, this shows only the matching
		// section: for type 12 the post layout is visible and the product, user and picture
		// layouts are gone; a type outside the four hides all of them.
		int type = view.contentItem.type;
		getProductLayout(view).setVisibility(type == 11 ? VISIBLE : GONE);
		getPostLayout(view).setVisibility(type == 12 ? VISIBLE : GONE);
		getUserLayout(view).setVisibility(type == 18 ? VISIBLE : GONE);
		getPictureLayout(view).setVisibility(type == 19 ? VISIBLE : GONE);
		return type;
	}

	public static int getImageSize(CShakeView view) {
		// 96 dp converted to pixels for the view's context.
		return DisplayUtil.dpToPx(view.getContext(), 96);
	}

	public static void setLoading(CShakeView view, boolean loading) {
		view.loading = loading;
	}

	public static ListResult getShakeResult(CShakeView view) {
		return view.shakeResult;
	}

	public static void setShakeResult(CShakeView view, ListResult result) {
		view.shakeResult = result;
	}

	public static String getRequestUrl(CShakeView view) {
		return view.requestUrl;
	}

	public static Handler getHandler(CShakeView view) {
		return view.handler;
	}

	public static Runnable getShowResultRunnable(CShakeView view) {
		return view.showResultRunnable;
	}

	public static ShakeSensor getShakeSensor(CShakeView view) {
		return view.shakeSensor;
	}

	public static CShakeView getShaker(CShakeView view) {
		// Returns the same view it is given.
		return view;
	}

	public static View getResultLayout(CShakeView view) {
		// Each finder looks its id up again on every call and gives null if the inflated layout
		// lacks it.
		return view.findViewById(R.id.shakeResult);
	}

	public static View getProductLayout(CShakeView view) {
		return view.findViewById(R.id.shakeProduct);
	}

	public static ImageView getProductImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shakeProductImage);
	}

	public static TextView getProductTitleText(CShakeView view) {
		return (TextView) view.findViewById(R.id.shakeProductTitle);
	}

	public static TextView getProductPriceText(CShakeView view) {
		return (TextView) view.findViewById(R.id.shakeProductPrice);
	}

	public static View getPostLayout(CShakeView view) {
		return view.findViewById(R.id.shakePost);
	}

	public static ImageView getAvatarImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shakeAvatar);
	}

	public static TextView getAuthorText(CShakeView view) {
		return (TextView) view.findViewById(R.id.shakeAuthor);
	}

	public static TextView getPostContentText(CShakeView view) {
		return (TextView) view.findViewById(R.id.shakePostContent);
	}

	public static ImageView getPostImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shakePostImage);
	}

	public static View getUserLayout(CShakeView view) {
		return view.findViewById(R.id.shakeUser);
	}

	public static ImageView getUserImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shakeUserImage);
	}

	public static TextView getUserNameText(CShakeView view) {
		return (TextView) view.findViewById(R.id.shakeUserName);
	}

	public static ImageView getUserStateIcon(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shakeUserState);
	}

	public static TextView getUserInfoText(CShakeView view) {
		return (TextView) view.findViewById(R.id.shakeUserInfo);
	}

	public static TextView getUserDescText(CShakeView view) {
		return (TextView) view.findViewById(R.id.shakeUserDesc);
	}

	public static View getPictureLayout(CShakeView view) {
		return view.findViewById(R.id.shakePicture);
	}

	public static ImageView getPictureImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shakePictureImage);
	}
}
