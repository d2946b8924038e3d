/*
 * Drives pull-to-refresh on the user info panel. While a move has a negative offset, it pushes the
 * header down by half the pull and shows the refresh hint past -100. On release it refreshes if
 * the pull passed -100, or else hides the hint. Release or cancel then starts a PanelSlideTask
 * that slides the header back. It returns false, so the event still reaches other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2973380.view.WeShopUserInfoView;

/**
 * 用户信息面板触摸事件监听器
 *
 */
public final class UserInfoPanelTouchListener implements View.OnTouchListener {
	private WeShopUserInfoView userInfoView;
	
	public UserInfoPanelTouchListener(WeShopUserInfoView userInfoView){
		this.userInfoView = userInfoView;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_UP){
			// The offset is read at release; only a pull beyond 100 below zero triggers a refresh.
			if(WeShopUserInfoView.getPosition(this.userInfoView).offset<-100){
				WeShopUserInfoView.refresh(this.userInfoView);
			}else{
				WeShopUserInfoView.getRefreshHint(this.userInfoView).setVisibility(View.GONE);
			}
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)WeShopUserInfoView.getHeaderView(this.userInfoView).getLayoutParams();
		if(WeShopUserInfoView.getPosition(this.userInfoView).offset<0&&event.getAction() == MotionEvent.ACTION_MOVE){
			if(WeShopUserInfoView.getPosition(this.userInfoView).offset<-100){
				WeShopUserInfoView.getRefreshHint(this.userInfoView).setVisibility(View.VISIBLE);
			}
			// Top margin is -(offset/2 + 150 dp): at 450 px for 150 dp and offset -200, the margin
			// becomes -(−100+450) = -350.
			lp.setMargins(0,-(WeShopUserInfoView.getPosition(this.userInfoView).offset/2+DisplayUtil.dpToPx(WeShopUserInfoView.getActivity(this.userInfoView), 150.0F)), 0, 0);
			WeShopUserInfoView.getHeaderView(this.userInfoView).setLayoutParams(lp);
		}
		else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL ){
			// startMargin is how far the header has moved down: with 150 dp at 450 px and margin
			// -350 it is 100, which PanelSlideTask undoes in 10 steps of -10.
			int startMargin = DisplayUtil.dpToPx(WeShopUserInfoView.getActivity(this.userInfoView), 150.0F) - Math.abs(((LinearLayout.LayoutParams)WeShopUserInfoView.getHeaderView(this.userInfoView).getLayoutParams()).topMargin);
			new PanelSlideTask(this.userInfoView).execute(new Integer[]{startMargin,-10});
		}
		return false;
	}
}
