/*
 * Builds and fills the home tab. The constructor inflates the list header and footer and creates
 * the adapters, then wires the listeners. execute starts a banner task and calls loadData.
 * loadData uses cached home data when it exists, and otherwise shows a progress view and requests
 * the data through a HomeTemplete with a HomeDataCallback. It also refreshes the announcement
 * badge and, for a logged-in user, the red-package state. fillHome and showError are shared with
 * the callbacks and the pull-to-refresh listener.
 */
package author.pelnevan.controller.command;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import author.pelnevan.R;
import author.pelnevan.controller.adapter.BannerAdapter;
import author.pelnevan.controller.adapter.HomePagerAdapter;
import author.pelnevan.controller.adapter.ProductPagerAdapter;
import author.pelnevan.controller.util.StatusBarUtil;
import author.pelnevan.model.entity.Home;
import author.pelnevan.model.entity.banner;
import author.pelnevan.model.entity.competitiveProducts;
import author.pelnevan.model.entity.home.InterestRanking;
import author.pelnevan.model.entity.home.InvestRanking;
import author.pelnevan.model.entity.product.detels.product;
import author.pelnevan.model.runnable.templete.AnnouncementsBadgeTemplate;
import author.pelnevan.model.runnable.templete.HomeRedPackageTemplete;
import author.pelnevan.model.runnable.templete.HomeTemplete;
import author.pelnevan.shark.activity.MainActivity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class HomePageCommand {
    final String tag = getClass().getSimpleName();

    ViewPager homePager;
    ViewPager recommendPager;
    PullToRefreshListView refreshListView;
    TextView yesterdayInterestView;
    LinearLayout noticeLayout;
    TextView titleView;
    ImageView emptyImage;
    ImageView redPackageImage;

    View headerView;
    View footerView;
    View rootView;

    ProductPagerAdapter productAdapter;
    BannerAdapter listAdapter = null;
    HomePagerAdapter rankingAdapter;

    HomeTemplete homeTemplate;
    HomeRedPackageTemplete redPackageTemplate;
    MainActivity activity;
    /**
     * Set on each loadData call from whether the activity has a user. It decides whether the
     * red-package request is sent.
     */
    boolean hasUser = false;
    LinearLayout headerLayout;
    /**
     * Together with translationBaseline, this makes the first animation record the view's resting
     * offset so that later runs start from the same point.
     */
    boolean firstAnimation = true;
    float translationBaseline;

    public HomePageCommand(MainActivity activity, View rootView) {
        this.rootView = rootView;
        this.activity = activity;

        if (null == homeTemplate) {
            homeTemplate = new HomeTemplete();
        }
        if (null == redPackageTemplate) {
            redPackageTemplate = new HomeRedPackageTemplete();
        }

        // initViews must run first, because bindListeners uses the list view, pagers and banner
        // adapter that it creates.
        initViews();
        bindListeners();
    }

    private void initViews() {
        // Header and footer are inflated without a parent and then attached to the list view as
        // its header and footer.
        headerView = LayoutInflater.from(activity).inflate(2130903174, null);
        footerView = LayoutInflater.from(activity).inflate(2130903167, null);
        headerLayout = (LinearLayout) headerView.findViewById(R.id.pullto_listview_header_banner);
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.home_activity_listview);
        titleView = (TextView) rootView.findViewById(R.id.layout_title);
        refreshListView.getRefreshableView().addHeaderView(headerView);
        refreshListView.getRefreshableView().addFooterView(footerView);

        if (null == homePager) {
            // The product pager is looked up on rootView, not on the inflated header.
            homePager = (ViewPager) rootView.findViewById(R.id.pullto_listview_header_viewPager);
            productAdapter = new ProductPagerAdapter(activity);
            homePager.setAdapter(productAdapter);
        }

        if (null == recommendPager) {
            recommendPager = (ViewPager) rootView.findViewById(R.id.pullto_listview_header_viewPager1);
        }

        if (null == listAdapter) {
            listAdapter = new BannerAdapter(activity);
        }

        yesterdayInterestView = (TextView) headerView.findViewById(R.id.pullto_listview_header_sumPrice);
        noticeLayout = (LinearLayout) headerView.findViewById(R.id.layout_notice);
        // The empty-state image and the red-package image start hidden. showError, fillHome and
        // the red-package callback show them later.
        emptyImage = (ImageView) refreshListView.findViewById(R.id.empty_listview_footer_image);
        emptyImage.setVisibility(View.GONE);

        redPackageImage = (ImageView) headerView.findViewById(R.id.home_tab_redpackage_id);
        redPackageImage.setVisibility(View.GONE);
    }

    final void loadData(final Context context, HomeTemplete homeTemplate, HomeRedPackageTemplete redPackageTemplate) {
        // When cached data exists it fills the page right away and no home request is sent.
        Home home = homeTemplate.getHomeFromSystem(context);

        if (activity.getUser_2() == null) {
            hasUser = false;
            this.redPackageImage.setVisibility(View.GONE);
        } else {
            hasUser = true;
        }

        if (null != home) {
            fillHome(home);
        } else {
            // a request is already in progress
            if (rootView.findViewById(R.id.dialog_async_load_progress).getVisibility() == View.VISIBLE) {
                // This early return also skips the announcement badge request and the red-package
                // request below.
                return;
            }

            rootView.findViewById(R.id.dialog_async_load_progress).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.dialog_async_load_progress).bringToFront();

            // The callback's end() hides the progress view again, so a new request can start after
            // this one finishes.
            homeTemplate.getTemplete(context, new HomeDataCallback(this)).execute();
        }

        new AnnouncementsBadgeTemplate().getTemplete(context, titleView).execute();

        if (hasUser) {
            redPackageTemplate.getTemplete(context, new HomeRedPackageCallback(this)).execute();
        }
    }

    void fillHome(Home home) {
        try {
            // A status other than "0", or a null status, throws into the catch below and shows the
            // error state without touching the lists.
            if (!home.getStatus().equals("0")) {
                throw new Exception();
            }
        } catch (Exception e) {
            showError();
            return;
        }

        try {
            // The refresh is marked complete first. An exception later in this block, such as null
            // product data, then leaves the remaining views unchanged, and the exception is
            // swallowed.
            refreshListView.onRefreshComplete();
            competitiveProducts competitiveProducts = home.getCompetitiveProducts();

            List<banner> banners = home.getBannerList();

            List<product> list = competitiveProducts.getList();
            List<InvestRanking> investRankinglist = home.getInvestRanking();
            List<InterestRanking> interestRankinglist = home.getInterestRanking();

            showYesterdayInterest(home);
            setBanners(banners);
            setProducts(list);
            setInvestRanking(investRankinglist);
            setInterestRanking(interestRankinglist);

            // The empty image appears when there is one product or none. For example, a list of
            // size 1 still shows it.
            if (list.size() <= 1) {
                emptyImage.setVisibility(View.VISIBLE);
                emptyImage.setImageResource(2130837832);
            } else {
                emptyImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    private void setInterestRanking(List<InterestRanking> interestRankinglist) {
        // rankingAdapter is created in bindListeners, so this depends on the constructor having
        // finished.
        rankingAdapter.setInterestRankingAdapterData(interestRankinglist);
    }

    private void bindListeners() {
        if (null != productAdapter) {
            // The constructor always reaches this with productAdapter set, because initViews
            // creates it.
            homePager.setOnPageChangeListener(new ProductPageChangeListener(this));
        }

        refreshListView.setOnRefreshListener(new RefreshListener2(this));
        refreshListView.setAdapter(listAdapter);

        if (null == rankingAdapter) {
            rankingAdapter = new HomePagerAdapter(activity);
        }


        recommendPager.setAdapter(rankingAdapter);
        recommendPager.setOnPageChangeListener(new RankingPageChangeListener(this));
    }

    private void showYesterdayInterest(Home home) {
        String yesterdayInterest = home.getYesterdayInterest();
        // A null or empty value is shown as "0.00".
        yesterdayInterest = TextUtils.isEmpty(yesterdayInterest) ? "0.00" : yesterdayInterest;

        yesterdayInterestView.setText(yesterdayInterest);
    }

    private void setInvestRanking(List<InvestRanking> investRankinglist) {
        rankingAdapter.setInvestRankingAdapterData(investRankinglist);
    }

    /**
     * Also called by HomeDataCallback on failure. It ends the pull-to-refresh spinner and shows
     * the empty image.
     */
    final void showError() {
        refreshListView.onRefreshComplete();

        emptyImage.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(2130837832);
    }

    private void setProducts(List<product> products) {
        try {
            productAdapter.setList(products);
        } catch (Exception e) {
        }

        try {
            // Setting the adapter again makes the pager rebuild its pages for the new list.
            // Failures in either step are ignored.
            homePager.setAdapter(productAdapter);
        } catch (Exception e) {
        }
    }

    private void setBanners(List<banner> banner_list) {
        try {
            listAdapter.setList(banner_list);
            listAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public Object execute() {
        try {
            // A failure in the banner task is ignored, so loadData still runs.
            new InsuranceBannerTask(activity, headerView).execute();
        } catch (Exception e) {
        }

        loadData(activity, homeTemplate, redPackageTemplate);
        StatusBarUtil.setDefaultColor(activity, Color.BLACK);

        return null;
    }

    public Object undo() {
        return null;
    }

    public Object redo() {
        return null;
    }

    public LinearLayout getLayout_notice() {
        return noticeLayout;
    }

    public void showRedPackageAnimation(View view) {
        // remember the resting position on the first run
        if (firstAnimation) {
            translationBaseline = view.getTranslationY();
            firstAnimation = false;
        }

        // The view drops from -200 to its baseline and then settles 25 pixels above it. For
        // baseline 0 the path is -200, 0, -25. Because the baseline is recorded only once,
        // repeated calls do not drift even though the view is left at -25.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -200, translationBaseline, translationBaseline - 25);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(800).start();
    }
}
