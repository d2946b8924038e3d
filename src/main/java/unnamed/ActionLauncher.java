package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.LayoutRelative;

/**
 * Opens the screen of an action by its type: each type has a load task that fetches its data and
 * then starts BaseActivity with it (mode 0) or embeds its view into a container (mode -1).
 */
public final class ActionLauncher {
	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		launchWithMode(context, item, "", innerItem, null);
	}

	/**
	 * params is appended to the item's own parameters; a container embeds the screen into it.
	 */
	public static void launchWithMode(Context context, ActionItem item, String params, InnerItem innerItem,
			LayoutRelative container) {
		int mode = container == null ? 0 : -1;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		ApiHelper.log("launch type " + item.type + " " + item.name + " " + item.actionParam + params);
		switch (item.type) {
		case 30:
			new ModuleOpenTask(context, item, params, mode, innerItem, container, layoutParams).execute();
			return;

		case 4:
			new ListOpenTask(context, item, mode, innerItem, container, layoutParams).execute();
			return;
		case 232:
			new FavListLoadTask(context, item, mode, innerItem, container, layoutParams).execute();
			return;

		case 15:
			// shake: nothing to load before the first shake
			Intent shake = new Intent(context, BaseActivity.class);
			shake.putExtra("ActionItem", item);
			shake.putExtra("Shake", true);
			context.startActivity(shake);
			return;

		case 6:
			new ActionTask(context, item, params, 0, mode, innerItem, container, layoutParams).execute();
			return;

		case 1:
			// a web page in the in-app browser
			Intent web = new Intent(context, BaseActivity.class);
			web.putExtra("ActionItem", item);
			web.putExtra("WebUrl", UrlBuilder.absolute(context, item.url));
			context.startActivity(web);
			return;
		case 7:
			// a site in HTML mode
			Intent site = new Intent(context, cn.zhui.client2973380.HtmlModeActivity.class);
			site.putExtra("ActionItem", item);
			site.putExtra("url", UrlBuilder.absolute(context, item.url));
			context.startActivity(site);
			return;
		case 8:
			// the pictures of the image source "SourceID"; display mode 1 shows the picture dialog first
			Intent viewer = new Intent(context, item.displayMode == 1 ? cn.zhui.client2973380.ImageViewDialogActivity.class
					: cn.zhui.client2973380.ImageViewerActivity.class);
			viewer.putExtra("SourceID", item.sourceId);
			context.startActivity(viewer);
			return;
		case 9:
			// plays the media file at the item's address
			Intent media = new Intent(context, cn.zhui.client2973380.MediaPlayerActivity.class);
			media.putExtra("Url", item.url);
			context.startActivity(media);
			return;
		case 13:
			// a Cordova page at item.url (a path on the backend or an address), after its splash
			Intent phoneGap = new Intent(context, cn.zhui.client2973380.PhoneGap.class);
			phoneGap.putExtra("url", UrlBuilder.absolute(context, item.url));
			context.startActivity(phoneGap);
			return;

		case 220:
		case 200010:
			new WeShopLoadTask(context, item, params, mode, innerItem, container, layoutParams).execute();
			return;

		case 221:
		case 222:
			new CommentLoadTask(context, item, mode, innerItem, container, layoutParams).execute();
			return;
		case 223:
			Intent evaluation = new Intent(context, BaseActivity.class);
			evaluation.putExtra("ActionItem", item);
			evaluation.putExtra("Evaluation", true);
			context.startActivity(evaluation);
			return;

		case 250:
			new ShopCartLoadTask(context, item, mode, innerItem, container, layoutParams).execute();
			return;
		case 230:
			new OrderConfirmTask(context, item, mode, innerItem, container, layoutParams).execute();
			return;
		case 200006:
			// an order's details, "TID=n"
			new OrderLoadTask(context, item, mode, innerItem, container, layoutParams).execute();
			return;

		case 210:
			new ReceiverMgtLoadTask(context, item, mode, innerItem, container, layoutParams).execute();
			return;

		case 10:
			// a web pay page
			openLink(context, item.url, innerItem);
			return;
		case 200007:
			// pays the order of "TID=n" (or the latest waiting for payment) to the seller of "toUID=n"
			new PayRedirectTask(context, item).execute();
			return;
		case 200008:
			Intent paylist = new Intent(context, cn.zhui.client2973380.PaylistActivity.class);
			paylist.putExtra("ActionItem", item);
			context.startActivity(paylist);
			return;

		case 200001:
			new ActionLoadTask(context, item, params, mode, innerItem, container, layoutParams).execute();
			return;
		case 200009:
			new PersonalCenterLoadTask(context, item, params, mode, innerItem, container, layoutParams).execute();
			return;

		case 240:
			// a chat with the user of "&toUID=N", else the latest conversations
			if (item.actionParam.indexOf("toUID=") >= 0)
				new MessageLoadTask(context, item, mode, innerItem, container, layoutParams).execute();
			else
				new ActionOpenTask(context, item, mode, innerItem, container, layoutParams).execute();
			return;
		case 262:
			new FriendDynamicLoadTask(context, item, mode, innerItem, container, layoutParams).execute();
			return;

		default:
			// 0 article or page, 2 commodity, 3 post, 301 person, and any other type as content
			new DetailLoadTask(context, item, params, mode, innerItem, container, layoutParams).execute();
		}
	}

	/**
	 * Opens a link that is no action of the app (a web page, "tel:", "sms:", "mailto:"); a path
	 * starting with "/" is on the backend.
	 */
	public static void openLink(Context context, String url, InnerItem innerItem) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlBuilder.absolute(context, url))));
		} catch (ActivityNotFoundException e) {
			ApiHelper.logWarning("ActionLauncher", e.toString());
		}
	}

	/**
	 * An error dialog with the given message; status is the answer's status, or null when there
	 * was no answer.
	 */
	public static void showError(Activity activity, String message, ActionGroup status) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_dialog).setTitle(R.string.dialog_error_title).setMessage(message)
				.setPositiveButton(R.string.ok, new DismissClickListener((BaseActivity) null)).show();
	}
}
