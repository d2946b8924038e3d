/*
 * Binds a loaded PersonDetailInfo into a PersonDetailPageView on the UI thread. The person header,
 * the follow and message buttons, and the person list with its More button are each shown or
 * hidden depending on whether their data is present. Each clickable part gets a listener that
 * holds this task and the item it acts on. A null info leaves every view unchanged.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.PersonDetailPageView;

public final class PersonDetailBindTask implements Runnable {
    public PersonDetailBindTask(PersonDetailPageView personDetailPageView, PersonDetailInfo personDetailInfo, BaseActivity context) {
        this.view = personDetailPageView;
        this.info = personDetailInfo;
        this.activity = context;
    }

    private PersonDetailInfo info;
    /**
     * Package-visible so the click listeners created here can reach the activity.
     */
    final BaseActivity activity;
    private PersonDetailPageView view;

    @Override
    public final void run() {
        // A null info skips all binding, so the views keep whatever state they had.
        if (info != null)
        {
            PersonInfo personInfo = info.detail.person;

            // A missing person hides the header layout and skips both buttons, but the list below
            // is still bound.
            if (personInfo != null)
            {
                PersonDetailPageView.getPersonLayout(view).setVisibility(View.VISIBLE);

                if (personInfo != null) {
                    // The string fields are compared with equals, so avatarUrl, name, signature
                    // and location must be non-null; an empty string hides the matching view.
                    if (!personInfo.avatarUrl.equals("")) {
                        PersonDetailPageView.getAvatarView(view).setVisibility(View.VISIBLE);

                        // The single value from DisplayUtil.dpToPx(activity, 64F) is used as both
                        // width and height, for building the image URL and for the load.
                        int size = DisplayUtil.dpToPx(activity, 64F);
                        String s = ApiHelper.buildImageUrl(activity, personInfo.avatarUrl, size, size);
                        PersonDetailPageView.getHost(view).imageLoader
                                .loadImage(activity, s, PersonDetailPageView.getAvatarView(view), PersonDetailPageView.getHost(view).defaultAvatar, size, size, null, 0);
                    }
                    else
                        PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);

                    if (!personInfo.name.equals("")) {
                        PersonDetailPageView.getNameView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNameView(view).setText(personInfo.name);
                    }
                    else
                        PersonDetailPageView.getNameView(view).setVisibility(View.GONE);

                    // The verified flag only chooses between the verified and unverified
                    // drawables; the icon is never hidden.
                    if (personInfo.verified)
                        PersonDetailPageView.getVerifiedIcon(view).setBackgroundResource(R.drawable.verified);
                    else
                        (PersonDetailPageView.getVerifiedIcon(view)).setBackgroundResource(R.drawable.unverified);

                    if (!personInfo.signature.equals("")) {
                        (PersonDetailPageView.getSignatureView(view)).setVisibility(View.VISIBLE);
                        (PersonDetailPageView.getSignatureView(view)).setText(personInfo.signature);
                    }
                    else
                        (PersonDetailPageView.getSignatureView(view)).setVisibility(View.GONE);

                    // Location follows the same empty-string rule. After it, each of the three
                    // stat boxes is set to a third of the content width minus 10, so a width of
                    // 480 gives 150. Each box shows its count as decimal text with its label.
                    if (!personInfo.location.equals("")) {
                        (PersonDetailPageView.getLocationView(view)).setVisibility(View.VISIBLE);
                        (PersonDetailPageView.getLocationView(view)).setText(personInfo.location);
                    }
                    else
                        (PersonDetailPageView.getLocationView(view)).setVisibility(View.GONE);

                    (PersonDetailPageView.getFollowingBox(view)).getLayoutParams().width = PersonDetailPageView.getContentWidth(view) / 3 - 10;
                    (PersonDetailPageView.getFansBox(view)).getLayoutParams().width = PersonDetailPageView.getContentWidth(view) / 3 - 10;
                    (PersonDetailPageView.getLikesBox(view)).getLayoutParams().width = PersonDetailPageView.getContentWidth(view) / 3 - 10;
                    (PersonDetailPageView.getFollowingCount(view)).setText((new StringBuilder()).append(personInfo.followingStat.count).append("").toString());
                    (PersonDetailPageView.getFollowingLabel(view)).setText(personInfo.followingStat.label);
                    (PersonDetailPageView.getFansCount(view)).setText((new StringBuilder()).append(personInfo.fansStat.count).append("").toString());
                    (PersonDetailPageView.getFansLabel(view)).setText(personInfo.fansStat.label);
                    (PersonDetailPageView.getLikesCount(view)).setText((new StringBuilder()).append(personInfo.likesStat.count).append("").toString());
                    (PersonDetailPageView.getLikesLabel(view)).setText(personInfo.likesStat.label);

                    (PersonDetailPageView.getFollowingBox(view)).setOnClickListener(new FollowingClickListener(this, personInfo));
                    (PersonDetailPageView.getFansBox(view)).setOnClickListener(new FansClickListener(this, personInfo));
                    (PersonDetailPageView.getLikesBox(view)).setOnClickListener(new LikesClickListener(this, personInfo));
                }

                // When present, the follow button is shown with its text. enabled chooses the
                // white-text active background or the disabled background, but the click listener
                // is attached either way.
                ActionButton followButton = info.detail.followButton;
                if (followButton != null) {
                    (PersonDetailPageView.getFollowButton(view)).setVisibility(View.VISIBLE);
                    (PersonDetailPageView.getFollowButton(view)).setText(followButton.text);

                    if (followButton.enabled) {
                        (PersonDetailPageView.getFollowButton(view)).setBackgroundResource(R.drawable.follow_button_background);
                        (PersonDetailPageView.getFollowButton(view)).setTextColor(Color.WHITE);
                    }
                    else {
                        (PersonDetailPageView.getFollowButton(view)).setBackgroundResource(R.drawable.follow_button_background_disabled);
                        (PersonDetailPageView.getFollowButton(view)).setTextColor(view.getResources().getColor(R.color.TextColorWhite));
                    }

                    (PersonDetailPageView.getFollowButton(view)).setOnClickListener(new FollowButtonClickListener(this, followButton));
                }
                else
                    (PersonDetailPageView.getFollowButton(view)).setVisibility(View.GONE);

                ActionButton messageButton = info.detail.messageButton;

                if (messageButton != null) {
                    (PersonDetailPageView.getMessageButton(view)).setVisibility(View.VISIBLE);

                    // When disabled, the message button stays visible, setEnabled(false) blocks
                    // its clicks, and its text and listener are not updated.
                    if (messageButton.enabled) {
                        (PersonDetailPageView.getMessageButton(view)).setEnabled(true);
                        (PersonDetailPageView.getMessageButton(view)).setText(messageButton.text);
                        (PersonDetailPageView.getMessageButton(view)).setOnClickListener(new MessageButtonClickListener(this, messageButton));
                    }
                    else
                        (PersonDetailPageView.getMessageButton(view)).setEnabled(false);
                }
                else
                    (PersonDetailPageView.getMessageButton(view)).setVisibility(View.GONE);
            }
            else
                (PersonDetailPageView.getPersonLayout(view)).setVisibility(View.GONE);

            // The list is bound even without a person, and a new PersonListAdapter replaces any
            // earlier one each time this task runs.
            PersonListData personList = info.list;
            if (personList != null)
            {
                (PersonDetailPageView.getListView(view)).setVisibility(View.VISIBLE);
                PersonListAdapter adapter = new PersonListAdapter(view, activity, personList.items);
                (PersonDetailPageView.getListView(view)).setAdapter(adapter);

                // A non-null more entry shows the More button with a listener holding the list
                // data; otherwise the button is hidden.
                if (personList.more != null) {
                    (PersonDetailPageView.getMoreButton(view)).setVisibility(View.VISIBLE);
                    (PersonDetailPageView.getMoreButton(view)).setOnClickListener(new MoreClickListener(this, personList));
                }
                else
                    (PersonDetailPageView.getMoreButton(view)).setVisibility(View.GONE);
            }
            else
            {
                (PersonDetailPageView.getListView(view)).setVisibility(View.GONE);
                (PersonDetailPageView.getMoreButton(view)).setVisibility(View.GONE);
            }
        }
    }
}
