/*
 * Runs a four-page home screen: a view pager and a bottom tab group stay in step, and each page's
 * frame holds an inflated layout driven by a command or presenter whose execute() runs each time
 * that page is selected. onCreate sets the content view, looks up the views, starts an update
 * check, builds the pages, applies the bottom-bar skin, prepares click handling, fires a
 * notice-update event and shows the poster dialog. initView must run before initTab, because
 * initTab uses rootViewPager and group. The index field is shared by OnPageSelect, SelectCard and
 * updateView, so onResume re-runs whichever page was last selected.
 */
package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import author.pelnevan.controller.command.AppUpdateTask;
import author.pelnevan.controller.command.BottomBarSkinCommand;
import author.pelnevan.controller.command.HomeAssetsPresenter;
import author.pelnevan.controller.command.HomePageCommand;
import author.pelnevan.controller.command.IntegralPresenter;
import author.pelnevan.controller.command.MainPageCommand;
import author.pelnevan.controller.command.RedPointSetup;
import author.pelnevan.controller.util.NoticeWindow;
import author.pelnevan.controller.util.RedPointManager;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.table.Table_announcement;
import author.pelnevan.model.entity.user;
import author.pelnevan.model.event.event.MainOnClick;
import author.pelnevan.model.event.event.SharkEvent;
import author.pelnevan.shark.R;
import author.pelnevan.view.NoScollViewPager;
import author.pelnevan.view.dialog.PosterDialog;

import com.cry.viewpagertable.ViewPagerTableBottomGroup;
import com.cry.viewpagertable.OnViewPagerTableGroupChangeListener;

public class MainActivity extends BaseActivity {

    /**
     * Currently selected page, 0 to 3; updateView re-checks that tab and re-runs its page.
     */
    public int index = 0;
    public LinearLayout linear_top;
    public NoScollViewPager rootViewPager;
    public ImageView point2, point3;
    public FrameLayout root0, root1, root2, root3;


    MainOnClick mainclick = null;

    HomePageCommand init0 = null;
    MainPageCommand init1 = null;
    HomeAssetsPresenter init2 = null;

    IntegralPresenter init3 = null;
    NoticeWindow notice = null;
    private long exitTime = 0;
    /**
     * Static, so the value is shared by every MainActivity instance until onDestroy resets it.
     */
    private static boolean first_look = false;
    private RedPointManager redPointManager = null;

    public ViewPagerTableBottomGroup group = null;


    UserManager userUtil = null;
    /**
     * Shown on page 2 only while getUser_2 returns null; see init2.
     */
    public View layout_iwantmoney;

    private void initInfo() {
        this.getSharkApplocation().getSharkEvent().sendEvent(SharkEvent.Event.Event_UpdateNotice);
    }

    private void initPosterDialog() {
        PosterDialog dialog = new PosterDialog(this);
        dialog.checkDataAndShow();
    }

    private void initSkin() {
        BottomBarSkinCommand skin = new BottomBarSkinCommand(this);
        skin.execute();
    }

    private void initTab() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Pages 0 to 3 follow the order of this array, and the getPagerView calls and the commands
        // built below depend on it.
        rootViewPager.setViewLayout(new int[]{R.layout.frame1, R.layout.frame2, R.layout.frame3, R.layout.frame4});
        root0 = (FrameLayout) rootViewPager.getPagerView(0);
        root1 = (FrameLayout) rootViewPager.getPagerView(1);
        root2 = (FrameLayout) rootViewPager.getPagerView(2);
        root3 = (FrameLayout) rootViewPager.getPagerView(3);


        root0.addView(inflater.inflate(R.layout.home_innergroup, null));
        root1.addView(inflater.inflate(R.layout.pagehome, null));
        root2.addView(inflater.inflate(R.layout.my_levelview_maingroup, null));
        root3.addView(inflater.inflate(R.layout.integral_group, null));
        layout_iwantmoney = inflater.inflate(R.layout.group_iwantmoney, null);
        init0 = new HomePageCommand(this, root0);
        init1 = new MainPageCommand(this, root1);
        init2 = new HomeAssetsPresenter(this, root2);
        init3 = new IntegralPresenter(this, root3);
        // A tab tap moves the pager without animation; the pager listener then checks the tab and
        // calls OnPageSelect, so both paths end the same way.
        group.setOnViewPagerTableGroupChangeListener(new OnViewPagerTableGroupChangeListener() {

            @Override
            public void onGroupChange(int group) {
                rootViewPager.setCurrentItem(group, false);
            }
        });
        rootViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                group.setChildChecked(arg0);
                OnPageSelect(arg0);

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });


        // ViewPager does not report its starting page as selected, so page 0 is run here directly.
        OnPageSelect(0);
    }

    private void initUpdate() {
        // A failed update check is only printed and does not stop onCreate.
        try {
            AppUpdateTask task = new AppUpdateTask(this, false);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        rootViewPager = (NoScollViewPager) findViewById(2131624191).findViewById(R.id.viewpager_row);
        group = (ViewPagerTableBottomGroup) findViewById(R.id.bottom_group);
        linear_top = (LinearLayout) findViewById(R.id.layout_myself);
    }

    private void initclick() {
        mainclick = new MainOnClick(this);
    }

    public static boolean isFirst_look() {
        return first_look;
    }

    public static void setFirst_look(boolean first_look) {
        MainActivity.first_look = first_look;
    }

    /**
     * Base handling runs first. MainOnClick is created on demand if initclick has not run yet.
     * Exceptions are printed so a failing handler does not crash the activity.
     */
    @Override
    public void OnClick(View paramView) {
        super.OnClick(paramView);
        try {
            if (mainclick == null) {
                mainclick = new MainOnClick(this);
            }
            mainclick.OnClick(paramView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores arg as index and runs that page's command. For example, OnPageSelect(2) runs init2
     * and then hides point2's red point. Values outside 0 to 3 only set index and call
     * checkGuideDialog.
     */
    public void OnPageSelect(int arg) {
        this.index = arg;
        switch (arg) {
            default:
                break;
            case 0:
                init0();
                // The notice animation replays only once UpdateInfo has created the window.
                if (notice != null)
                    notice.playAnimation();
                break;
            case 1:
                init1();
                break;
            case 2:
                init2();

                try {
                    // Any exception from hiding the red point is printed, and the page switch
                    // still finishes.
                    redPointManager.setPointVisible(point2.getId(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                init3();

                break;
        }

        checkGuideDialog();
    }

    //选择卡
    public void SelectCard(int arg) {

        // Values outside 0 to 3 are ignored. index is set before updateView so the chosen page
        // runs. For example, SelectCard(3) checks tab 3 and executes init3.
        if (arg >= 0 && arg <= 3)
            try {
                this.index = arg;
                group.setChildChecked(arg);
                updateView();

            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    //弹出公告
    public void UpdateInfo(Table_announcement data) {
        // One NoticeWindow is created and reused for later announcements.
        if (notice == null)
            notice = new NoticeWindow(this);

        // Concatenating with an empty string passes the url as text, so a null url arrives as
        // "null".
        notice.createWindow(data.getTitle(), data.getContent(), data.getUrl() + "", data.getPublishTime());
        try {
            notice.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void checkGuideDialog() {
    }

    public HomePageCommand getInit0() {
        return init0;
    }


    public MainPageCommand getInit1() {
        return init1;
    }


    public HomeAssetsPresenter getInit2() {
        return init2;
    }

    public IntegralPresenter getInit3() {
        return init3;
    }

    // The manager is set asynchronously by RedPointSetup; may still be null here.
    public RedPointManager getRedPointManager() {
        if (redPointManager == null) {
            RedPointSetup red = new RedPointSetup(this);
            red.execute();
        }
        return redPointManager;
    }

    /**
     * Returns null when there is no user or when reading it throws. The UserManager is created
     * once and then reused.
     */
    public user getUser_2() {
        user u = null;
        try {
            if (userUtil == null)
                userUtil = new UserManager();

            u = userUtil.getUser();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return u;
    }

    public void init0() {
        init0.execute();
    }

    public void init1() {

        init1.execute();

    }

    public void init2() {

        // The view is removed before it is added so it never gets a second parent, which would
        // throw. Removing a view that is not a child does nothing.
        if (getUser_2() == null) {
            root2.removeView(layout_iwantmoney);
            root2.addView(layout_iwantmoney);
        } else {
            root2.removeView(layout_iwantmoney);
        }
        init2.execute();
    }

    public void init3() {
        init3.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, since the findViewById lookups need this layout.
        this.setContentView(R.layout.activity_main);
        initView();
        initUpdate();
        initTab();
        initSkin();
        initclick();
        initInfo();
        initPosterDialog();

    }

    @Override
    protected void onDestroy() {
        // Clears the static flag so the next MainActivity starts with false.
        first_look = false;
        try {
            this.getSharkApplocation().unregisterRecver();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms close the screen. For example, a press at t=10000
            // shows the toast and stores the time; a press at 11500 (1500 ms later) finishes; a
            // press at 12500 instead shows the toast again. Returning true stops the default back
            // handling.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Re-runs the current page's command on every resume, including the first one right
            // after onCreate.
            updateView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Once set, getRedPointManager returns this value and starts no more RedPointSetup tasks.
     */
    public void setRedPointManager(RedPointManager redPointManager) {
        this.redPointManager = redPointManager;
    }


    public void updateView() {
        group.setChildChecked(index);
        this.OnPageSelect(index);
    }

}
