/*
 * Shows one dismissable notice in MainActivity's notice container, and does not show it again for
 * the same user once it is closed. createWindow checks a marker stored per user, inflates and
 * fills in the view, connects the body tap to NoticeLinkClickListener and the close area to
 * NoticeCloseClickListener, then adds the view and animates its height open. Closing goes through
 * dismiss, which stores notice_info as the marker and animates the height down to 0;
 * NoticeAnimatorListener then empties the container. playAnimation can swing the icon while a
 * notice is present.
 */
package author.pelnevan.controller.util;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import author.pelnevan.model.db.ModelStore;
import author.pelnevan.shark.activity.MainActivity;

public class NoticeWindow {
    ImageView icon;
    private View noticeView;
    /**
     * Package-visible so NoticeLinkClickListener and NoticeAnimatorListener can start activities
     * and reach the notice container.
     */
    MainActivity activity;
    ModelStore prefs;
    private TextView contentView;
    private RelativeLayout clickArea;
    /**
     * NoticeLinkClickListener reads this to toggle its visibility.
     */
    TextView detailView;

    public NoticeWindow(MainActivity activity) {

        this.activity = activity;
        prefs = new ModelStore(activity);
    }

    /**
     * Only the last dismissed notice_info is stored for each user key. After dismissing "A", a
     * createWindow call with "A" is skipped; a later "B" is shown and, once dismissed, replaces
     * "A". If getUserKey throws, the key suffix stays empty.
     */
    private boolean isAlreadyShown(String notice_info) {
        String userKey = "";
        try {
            userKey += new UserManager().getUserKey();
        } catch (Exception e) {
        }
        String checkNoticeUtil = prefs.getString("CheckNoticeUtil" + userKey, "");
        boolean exist = checkNoticeUtil.equals(notice_info);
        return exist;
    }

    private void markShown(String notice_info) {
        String userKey = "";
        try {
            userKey = userKey + new UserManager().getUserKey();
        } catch (Exception e) {
        }
        prefs.saveData("CheckNoticeUtil" + userKey, notice_info);
    }


    /**
     * The marker is stored before the animation, so the notice stays suppressed even if the
     * animation fails. Both steps swallow their exceptions.
     */
    final void dismiss(String notice_info) {
        try {
            markShown(notice_info);
        } catch (Exception e) {
        }
        try {
            // Collapses the view from its current height to 0, with 2000 as the duration argument;
            // the listener then removes the view.
            ViewAnimationUtil.ofInt(noticeView, ViewAnimationUtil.PropertyName.Height, 2000,
                    new NoticeAnimatorListener(this), false,
                    ViewAnimationUtil.getHeight(noticeView), 0);
        } catch (Exception e) {
        }
    }

    public void createWindow(String content, String detail, final String url,
                             final String notice_info) {
        // A notice that was already dismissed still clears whatever notice is currently shown.
        if (isAlreadyShown(notice_info)) {
            try {
                activity.getInit0().getLayout_notice().removeAllViews();
            } catch (Exception e) {
            }
            return;
        }

        try {
            // Clearing first means repeated calls replace the notice instead of stacking another
            // one.
            activity.getInit0().getLayout_notice().removeAllViews();
        } catch (Exception e) {
        }

        noticeView = LayoutInflater.from(activity).inflate(
                2130903213, null);

        detailView = (TextView) noticeView.findViewById(2131624604);
        contentView = (TextView) noticeView.findViewById(2131624015);
        clickArea = (RelativeLayout) noticeView
                .findViewById(2131624284);
        icon = (ImageView) noticeView.findViewById(2131624610);
        detailView.setText(detail);
        contentView.setText(content);
        // The detail text starts hidden; tapping the body when the url is empty reveals it.
        detailView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        // The whole view opens the link or toggles the detail text. Taps on clickArea go to its
        // own listener and dismiss the notice instead.
        noticeView.setOnClickListener(new NoticeLinkClickListener(this, url));
        clickArea.setOnClickListener(new NoticeCloseClickListener(this, notice_info));

        try {

            activity.getInit0().getLayout_notice().addView(noticeView);
            // Expands the height from 0 to the value ViewAnimationUtil.getHeight reports for the
            // view.
            ViewAnimationUtil.ofInt(noticeView, ViewAnimationUtil.PropertyName.Height, 2000,
                    null, true, 0, ViewAnimationUtil.getHeight(noticeView));
        } catch (Exception e) {
        }
    }

    public void playAnimation() {
        // Runs only while the container holds a view, that is, while a notice is shown.
        if (activity.getInit0().getLayout_notice().getChildCount() != 0) {
            // The 17 keyframes swing the icon to +30 and then -30 degrees, four times each, and
            // end at 0 so it comes to rest upright. The swing takes 1000 ms and slows towards the
            // end.
            ObjectAnimator animator = ObjectAnimator.ofFloat(icon, "rotation",
                    0f, 30.0f, 0, -30.0f, 0, 30.0f, 0, -30.0f, 0, 30.0f, 0,
                    -30.0f, 0, 30.0f, 0, -30.0f, 0);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(1000).start();
        }

    }
}
