/*
 * Presents the home asset page. The constructor builds the infinite gallery and binds the views.
 * execute() either resets the page for a logged-out user or shows the logged-in layout and starts
 * loading. loadAssets shows the loading overlay and fires the assets and bank card requests, but
 * only when the overlay was hidden. AssetsRequestCallback and BankCardRequestCallback then call
 * back into updateAssets, refreshUserName and showBankCards. The overlay's visibility is the
 * shared guard against overlapping requests; AssetsRequestCallback.end() clears it, and
 * pull-to-refresh reaches loadAssets through RefreshListener.
 */
package author.pelnevan.controller.command;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import author.pelnevan.controller.adapter.InfinitePagerAdapter;
import author.pelnevan.controller.util.FontHelper;
import author.pelnevan.controller.util.HeadImageUtil;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.controller.util.StatusBarUtil;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.Assets;
import author.pelnevan.model.entity.BankCardObj;
import author.pelnevan.model.runnable.templete.AssetsTemplate;
import author.pelnevan.model.runnable.templete.BankCardTemplate;
import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.MainActivity;
import author.pelnevan.view.AutoChangeNumberText;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.math.BigDecimal;

/**
 * 主页
 */
public class HomeAssetsPresenter {
    public View rootView;
    final String tag = getClass().getSimpleName();
    /**
     * Supplies both the gallery pages and the three number views that initViews looks up, so
     * initGallery must run before initViews.
     */
    InfinitePagerAdapter adapter;
    Gallery gallery;
    public TextView creditText;
    public TextView bankCardCount;
    public PullToRefreshScrollView refreshView;
    public MainActivity activity;
    ImageView headImage;
    UserManager userSession = new UserManager();
    TextView nameText;
    public AutoChangeNumberText yesterdayIncome;
    public AutoChangeNumberText allAssets;
    public AutoChangeNumberText myIncome;
    public TextView redEnvelopeText;
    public ImageView redPoint;
    TextView messageText;

    public HomeAssetsPresenter(MainActivity eActivity, View v) {
        this.activity = eActivity;
        this.rootView = v;
        // The gallery must exist before initViews, which reads its number views from the adapter's
        // pages.
        initGallery(eActivity, v);
        initViews();
    }

    /**
     * 加载用户资产数量
     */
    final void loadAssets() {
        // The visible overlay means a request is already running, so a pull or execute in that
        // state does nothing until AssetsRequestCallback.end() hides it. The bank card request is
        // only started alongside, and nothing waits for it.
        if (rootView.findViewById(R.id.indeterminate_progress_library_rootlayout).getVisibility() != View.VISIBLE) {
            this.rootView.findViewById(R.id.indeterminate_progress_library_rootlayout).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.indeterminate_progress_library_rootlayout).bringToFront();
            new AssetsTemplate().getTemelete(this.activity, this, new AssetsRequestCallback(this)).execute();
            loadBankCards();
        }
    }

    /**
     * @param type 0登录，8未登录
     */
    private void applyLoginState(int type) {
        // Type 8 hides the envelope, card count and credit labels and shows the greeting with the
        // local head image; any other value shows those labels. Both paths hide the red point and
        // reset the three figures to "0" before any new data arrives.
        if (type == 8) {
            this.redEnvelopeText.setVisibility(View.GONE);
            this.bankCardCount.setVisibility(View.GONE);
            this.creditText.setVisibility(View.GONE);
            this.nameText.setText("你好");
            HeadImageUtil.setLocalDataHeadImage(this.activity, this.headImage);
        } else {
            this.redEnvelopeText.setVisibility(View.VISIBLE);
            this.bankCardCount.setVisibility(View.VISIBLE);
            this.creditText.setVisibility(View.VISIBLE);
        }
        this.redPoint.setVisibility(View.GONE);
        this.yesterdayIncome.setText("0");
        this.allAssets.setText("0");
        this.myIncome.setText("0");
    }


    void showBankCards(BankCardObj bOBj) {
        // Only status "0" changes anything. Two cards show "2张", zero cards hide the count, and an
        // exception such as a null list leaves the label as it was.
        if ("0".equals(bOBj.getStatus())) {
            try {
                if (bOBj.getBankcards().size() > 0) {
                    bankCardCount.setVisibility(View.VISIBLE);
                    bankCardCount.setText(bOBj.getBankcards().size() + "张");
                } else {
                    bankCardCount.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 初始化画廊
     */
    private void initGallery(MainActivity eActivity, View view) {
        this.gallery = (Gallery) this.rootView.findViewById(R.id.gallery1);
        this.adapter = new InfinitePagerAdapter(eActivity);
        this.gallery.setAdapter(this.adapter);
        this.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
        // Selecting the middle of the gallery's count leaves room to scroll either way;
        // GalleryItemSelectedListener reduces the position to a real page with a modulo.
        this.gallery.setSelection(this.gallery.getCount() / 2);
        this.gallery.setSpacing(0);
    }

    /**
     * 更新用户资产，登录时候
     * @param assets
     */
    final void updateAssets(MainActivity eActivity, HomeAssetsPresenter home, Assets assets) {
        // Each helper catches its own exceptions, so a missing field in one part does not stop the
        // others from updating.
        updateIncome(eActivity, home, assets);//昨日收益，总资产，累计收益
        updateRedEnvelope(eActivity, home, assets);//更新红包
        updateUser(eActivity, home, assets);//更新头像、用户名和消息
    }

    /**
     * 加载银行卡
     */
    private void loadBankCards() {
        // BankCardRequestCallback passes the response to showBankCards.
        new BankCardTemplate().getTemplete(this.activity, false, new BankCardRequestCallback(this)).execute();
    }

    private void updateUser(MainActivity eActivity, HomeAssetsPresenter home, Assets assets) {
        try {
            HeadImageUtil.setLocalDataHeadImage(eActivity, this.headImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A null real name shows the greeting, but an empty string is shown as it is;
            // refreshUserName treats both as missing.
            if (assets.getRealName() == null) {
                this.nameText.setText("你好");
            } else {
                this.nameText.setText(assets.getRealName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A null, empty or "0" newMessage hides the message label; any other value is shown as
            // its text.
            if (TextUtils.isEmpty(assets.getNewMessage())
                    || "0".equals(assets.getNewMessage())) {
                this.messageText.setVisibility(View.GONE);
            } else {
                this.messageText.setVisibility(View.VISIBLE);
                this.messageText.setText(assets.getNewMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定View
     */
    private void initViews() {
        // The scroll view is looked up only once, and the refresh listener is set on it each time
        // initViews runs.
        if (this.refreshView == null) {
            this.refreshView = (PullToRefreshScrollView) this.rootView.findViewById(R.id.scrollview);
        }
        this.refreshView.setOnRefreshListener(new RefreshListener(this));
        this.redEnvelopeText = (TextView) this.rootView.findViewById(R.id.textView4);
        // These three number views are found inside the adapter's pages rather than under
        // rootView.
        this.yesterdayIncome = (AutoChangeNumberText) this.adapter.getItem_round_yestdayincome().findViewById(R.id.mynetassets);
        this.allAssets = (AutoChangeNumberText) this.adapter.getItem_round_allassets().findViewById(R.id.myassets);
        this.myIncome = (AutoChangeNumberText) this.adapter.getItem_round_myincome().findViewById(R.id.mytotalincome);
        this.creditText = (TextView) this.rootView.findViewById(R.id.ecj);
        this.bankCardCount = (TextView) this.rootView.findViewById(R.id.textView0);
        this.headImage = (ImageView) this.rootView.findViewById(R.id.imageView_myheader);
        this.nameText = (TextView) this.rootView.findViewById(R.id.username);
        this.messageText = (TextView) this.rootView.findViewById(R.id.home_message);

        this.redPoint = (ImageView) this.rootView.findViewById(R.id.imageView0);
        this.redPoint.setVisibility(View.GONE);//默认隐藏
        // If registering or refreshing the red point throws, the error is swallowed and the point
        // stays hidden.
        try {
            this.activity.getRedPointManager().putImageView(this.redPoint);
            this.activity.getRedPointManager().refresh();
        } catch (Exception e) {

        }

        Typeface font = FontHelper.getFont(activity);//获取数字字体

        this.yesterdayIncome.setTypeface(font);
        this.allAssets.setTypeface(font);
        this.myIncome.setTypeface(font);
        this.creditText.setTypeface(font);
        this.bankCardCount.setTypeface(font);
        // The card count stays hidden until showBankCards reports at least one card.
        this.bankCardCount.setVisibility(View.GONE);//默认隐藏
    }

    private void updateIncome(MainActivity eActivity, HomeAssetsPresenter home, Assets assets) {
        try {
            // Each figure first gets its formatted text and then animates from 0 to its numeric
            // value. A value that fails to format or parse throws, and that figure is simply
            // skipped.
            home.yesterdayIncome.setText(NumberFormatUtil.format_thousands_decimal2(assets.getResult().getYesterdayInterest() + ""));//昨日收益
            home.yesterdayIncome.AnimSetText(0, new BigDecimal(assets.getResult().getYesterdayInterest() + "").doubleValue(), true);
        } catch (Exception e) {

        }
        try {
            home.allAssets.setText(NumberFormatUtil.format_thousands_decimal2(assets.getResult().getAssets() + ""));//总资产
            home.allAssets.AnimSetText(0, new BigDecimal(assets.getResult().getAssets()).doubleValue(), true);
        } catch (Exception e) {

        }
        try {
            home.myIncome.setText(NumberFormatUtil.format_thousands_decimal2(assets.getResult().getIncome() + ""));//累计收益
            home.myIncome.AnimSetText(0, new BigDecimal(assets.getResult().getIncome() + "").doubleValue(), true);
        } catch (Exception e) {

        }
        try {
            home.creditText.setText(NumberFormatUtil.format_thousands(assets.getResult().getCredit() + ""));
        } catch (Exception e) {

        }
    }

    /**
     * 刷新用户名
     */
    final void refreshUserName() {
        HeadImageUtil.setLocalDataHeadImage(this.activity, this.headImage);
        try {
            // A null or empty real name shows the greeting. Any exception, for example when there
            // is no logged-in user, leaves the name text unchanged.
            this.nameText.setText(this.userSession.getUser().getRealName() == null || this.userSession.getUser().getRealName().equals("") ? "你好" : this.userSession.getUser().getRealName());
        } catch (Exception e) {

        }
    }

    private void updateRedEnvelope(MainActivity eActivity, HomeAssetsPresenter home, Assets assets) {
        try {
            // The formatted amount is written first and cleared only when the amount's string is
            // exactly "0" or "".
            String moue = "" + assets.getRedEnvelopeAmount();
            this.redEnvelopeText.setText("可提现" + NumberFormatUtil.format_custom(moue + "", "###,##0.00") + "元");
            if (moue.equals("0") || moue.equals("")) {
                this.redEnvelopeText.setText("");
            }
        } catch (Exception e) {

        }
        try {
            String newEnvelopeCount = assets.getNewRedEnvelopeNumber();
            if (newEnvelopeCount == null)
                newEnvelopeCount = "";
            if (newEnvelopeCount.equals("") || newEnvelopeCount.equals("0")) {
                // With no new envelopes, the point is shown only when the manager reports it as
                // first for this view id and user key. Any other count shows the point.
                if (eActivity.getRedPointManager().getisFirstRedPoint(home.redPoint.getId() + "", eActivity.getRedPointManager().getUserkey())) {
                    eActivity.getRedPointManager().setPointVisible(home.redPoint.getId(), true);
                } else {
                    eActivity.getRedPointManager().setPointVisible(home.redPoint.getId(), false);
                }
            } else {
                eActivity.getRedPointManager().setPointVisible(home.redPoint.getId(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The refresh applies the visibility changes made above to the registered red points.
            eActivity.getRedPointManager().refresh();
        } catch (Exception exception)
        {

        }
    }

    public Object execute() {
        // getUser_2 returning null means the page is reset as logged-out and no request is made.
        // The status bar color is set in both cases.
        if (activity.getUser_2() == null) {
            applyLoginState(8);
        } else {
            applyLoginState(0);
            try {
                loadAssets();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StatusBarUtil.setDefaultColor(this.activity, this.activity.getResources().getColor(R.color.main_page_color2));
        return null;
    }

    public Object undo() {
        return null;
    }

    public Object redo() {
        return null;
    }
}
