/*
 * Adds the current item to the shopping cart over HTTP on a worker thread, which
 * ToggleExpandListener starts once the SKU panel is open. It reads the item, SKU and count from
 * the detail view and parses the JSON reply into CartAddResult. It then posts the success, failure
 * or error runnable to the view's UI handler, so toasts and views are touched on the main thread.
 */
package unnamed;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.view.WeShopDetailPageView;

final class CartAddRunnable implements Runnable
{
	final ToggleExpandListener owner;

	CartAddRunnable(final ToggleExpandListener owner)
	{
		super();

		this.owner = owner;
	}

	@Override
    public final void run()
    {
		try
		{
			final BaseActivity context = WeShopDetailPageView.getActivity(owner.view);
			final long itemId = WeShopDetailPageView.getItemId(owner.view);
			final long skuId = WeShopDetailPageView.getSkuId(owner.view);
			final int num = WeShopDetailPageView.getCountPicker(owner.view).getValue();


			String url = UrlBuilder.getBaseUrl(context,"") + "/weshop/order/WsShopCartAdd." + UrlBuilder.pageExtension;

			// For example, item 7, SKU 3 and count 2 append ?ItemID=7&SkuId=3&Num=2, followed by
			// the common parameters.
			url = url + "?ItemID=" + itemId + "&SkuId=" + skuId + "&Num=" + num + UrlBuilder.getCommonParams(context);

			final int flag = 0;
			final boolean sendCookie = true;
			final boolean isDebug = false;

			final String jsonString = HttpHelper.request(context,url,flag,sendCookie,isDebug);

			final CartAddResult response = new CartAddResult(jsonString);

			if (response.status.success)
			{
				// A successful reply with a count of zero posts nothing, so the user sees no
				// message, though the progress dialog is still dismissed below.
				if (response.count > 0)
				{
					WeShopDetailPageView.getUiHandler(owner.view).post(new CartAddSuccessRunnable(CartAddRunnable.this,response));
				}
			}
			else
			{
				WeShopDetailPageView.getUiHandler(owner.view).post(new CartAddFailureRunnable(CartAddRunnable.this,response));
			}

			WeShopDetailPageView.getProgressDialog(owner.view).dismiss();
		}
		catch (final Exception e)
		{
			e.printStackTrace();

			// The dialog is dismissed before the error is posted, so it does not stay up after a
			// failed request.
			WeShopDetailPageView.getProgressDialog(owner.view).dismiss();

			WeShopDetailPageView.getUiHandler(owner.view).post(new CartAddErrorRunnable(CartAddRunnable.this,e));
		}
    }
}
