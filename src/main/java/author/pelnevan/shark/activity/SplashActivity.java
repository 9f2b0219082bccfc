/*
 * Runs the launch sequence: shows a cached splash image, refreshes the splash from the server, and
 * starts user migration, the background service, skin loading and the home-data request from
 * onCreate. A successful splash response sets how long the splash must stay through initWaitTime.
 * The home-data result then calls startMain, which waits out the rest of that time before handing
 * over to guideDialog.checkShow. The guide dialog's finish callback opens MainActivity. Delayed
 * tasks all use the application handler, and callMainActivity clears them, so the skip countdown
 * and guide check stop once the main screen opens.
 */
package author.pelnevan.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import author.pelnevan.controller.command.ShowGuideCommand;
import author.pelnevan.controller.util.SkinUtil;
import author.pelnevan.controller.util.UmengConfigHelper;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.db.ModelStore;
import author.pelnevan.model.entity.Home;
import author.pelnevan.model.entity.Splash;
import author.pelnevan.model.event.event.SharkEvent;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.task.SplashCacheTask;
import author.pelnevan.model.runnable.templete.HomeTemplete;
import author.pelnevan.model.runnable.templete.SplashTemplete;
import author.pelnevan.shark.R;
import author.pelnevan.shark.SharkApplocation;
import author.pelnevan.shark.service.SharkService;
import author.pelnevan.view.dialog.GuideDialog;

import com.alibaba.fastjson.JSON;
import com.cry.viewpagertable.TableDefaults;
import com.umeng.analytics.MobclickAgent;

import cry.util.BitmapCacheUtil;

public class SplashActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Image address taken from the cached splash entry in InitSplash.
     */
    String url = "";
    RelativeLayout layout_top;
    /**
     * Splash背景
     */
    ImageView backgroundImageView = null;

    /**
     * umeng
     */
    UmengConfigHelper umeng = new UmengConfigHelper();

    /**
     * 闪屏缓存的键
     */
    public static final String _splash = "splash";

    BitmapCacheUtil bitmapCacheUtil;

    // 根据版本获取闪屏图片请求类
    SplashTemplete getSplashImg;

    // 缓存splash的display对象
    SplashCacheTask saveSplashObj;

    HomeTemplete getHome;

    /**
     * Shows the cached splash at once, then requests a new one with the screen's densityDpi; a "0"
     * response is handed to SplashCacheTask and sets the wait time.
     */
    private void InitSplash() {

        // 参数是动画执行的时间(以毫秒为单位)
        AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
        aa.setDuration(500);

        try {
            // 使用buffer实例对象把图片缓存显示

            ModelStore store = new ModelStore(this);
            // Reads the entry stored under the "splash" key, with "" as the default.
            String splashCache = store.getString(_splash, "");

            Splash _splashCache = JSON.parseObject(splashCache, Splash.class);

            long currentTime = System.currentTimeMillis();

            long startTime = Long.parseLong(_splashCache.getStartTime());
            long endTime = Long.parseLong(_splashCache.getEndTime());

            url = _splashCache.getUrl();

            // The cached image is used only inside its time window: the url must be non-empty and
            // the current time strictly between startTime and endTime, e.g. start 1000 and end
            // 5000 show it at 3000 but not at 5000.
            if (!TextUtils.isEmpty(url) && (currentTime > startTime)
                    && (currentTime < endTime)) {
                BitmapCacheUtil.with(this).display(backgroundImageView, url,
                        R.drawable.splash_pic_normal,
                        R.drawable.splash_pic_normal);
            } else {
                BitmapCacheUtil.with(this).display(backgroundImageView,
                        R.drawable.splash_pic_normal);
            }

        } catch (Exception e) {
            // Any failure reading or parsing the cache, including non-numeric start or end times,
            // shows the bundled splash_pic_normal.
            BitmapCacheUtil.with(this).display(backgroundImageView,
                    R.drawable.splash_pic_normal);
        }

        DisplayMetrics dm = new DisplayMetrics();
        (getWindowManager()).getDefaultDisplay().getMetrics(dm);

        // 使用buffer实例对象把图片缓存显示
        if (bitmapCacheUtil == null) {
            // Created before the request because the SplashCacheTask built in the callback
            // receives it.
            bitmapCacheUtil = new BitmapCacheUtil(this);
        }
        // 获取闪屏数据
        if (getSplashImg == null) {
            getSplashImg = new SplashTemplete();
        }

        // 定义回调
        DataCallback<Splash> dataCallback = new DataCallback<Splash>() {

            @Override
            public void getData(Splash splash) {
                // 请求成功

                String returnStatus = splash.getStatus();
                // 服务器返回的状态
                if ("0".equals(returnStatus)) {
                    // 将Splash对象序列化保存(保存的时间))

                    if (saveSplashObj == null) {
                        // The task gets this splash and the activity's BitmapCacheUtil; the object
                        // is kept in saveSplashObj and reused if the callback runs again.
                        saveSplashObj = new SplashCacheTask(SplashActivity.this,
                                splash, bitmapCacheUtil);
                    }
                    saveSplashObj.execute();
                    // 设置显示时间
                    initWaitTime(splash.getShowTime());

                }
            }

            // On failure the image chosen from the cache stays and no wait time is set, so
            // startMain proceeds without waiting.
            @Override
            public void error() {
                // 请求不成功，显示原有图片
            }

            @Override
            public void onGetString(String json) {
            }
        };

        getSplashImg.getTemplete(this, dm.densityDpi, dataCallback).execute();

    }

    /**
     * A null token removes every pending runnable and message on the shared application handler,
     * so the skip countdown and the delayed guide check cannot fire after this activity finishes.
     */
    final void callMainActivity() {
        // 去掉所有的Runnable
        SharkApplocation.getHandler().removeCallbacksAndMessages(null);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, back included, is consumed, so the splash cannot be left by keys; leaving
        // goes through the skip label or the guide dialog.
        return true;
    }

    TextView tv_skip;


    GuideDialog guideDialog = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip:
                callMainActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Both outcomes end in exactly one startMain call: an error or a null Home stores null under
     * "Home" in the message pool, a real Home is stored there, and startMain then applies the
     * wait. The request uses the application object as context.
     */
    private void initHomeData() {

        if (getHome == null) {
            getHome = new HomeTemplete();
        }

        getHome.getTemplete(getSharkApplocation(),
                new DataCallback<Home>() {

                    @Override
                    public void error() {
                        try {
                            getSharkApplocation().getMessagePool().put("Home",
                                    null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        startMain();
                    }

                    @Override
                    public void getData(Home home) {
                        try {
                            if (home != null) {
                                getSharkApplocation().getMessagePool().put(
                                        "Home", home);
                            } else {
                                // A null Home is handled as an error; the return stops a second
                                // startMain.
                                error();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        startMain();
                    }

                }).execute();
    }

    UserManager userUtil;

    /**
     * Runs in onCreate before initUserInfo, which reuses the same UserManager.
     */
    private void initOldUserDataMove() {
        if (userUtil == null) {
            userUtil = new UserManager();
        }
        userUtil.moveUserFromDao(this);
    }

    /**
     * Started through the application context rather than the activity.
     */
    private void initService() {
        Intent serviceIntent = new Intent(getApplicationContext(),
                SharkService.class);
        getApplicationContext().startService(serviceIntent);
    }

    /**
     * 皮肤相关数据的初始化
     */
    private void initSkinData() {
        // OutOfMemoryError is caught along with exceptions, so a failing skin load does not stop
        // the launch.
        try {
            TableDefaults.config.setEnable_tableItemAnimation(false);
            // 检查内置皮肤Zip
            SkinUtil.checkZipSkin(this);
            // 重新加载自定义皮肤
            SkinUtil.checkLocalZip(this);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends Event_Update_User only when a user already exists; any exception is printed and
     * startup continues.
     */
    private void initUserInfo() {
        try {
            // 获取用户信息
            if (userUtil == null) {
                userUtil = new UserManager();
            }
            if (userUtil.getUser() != null) {
                // 已有用户时发送事件
                getSharkApplocation().getSharkEvent().sendEvent(SharkEvent.Event.Event_Update_User);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run first in onCreate: InitSplash draws into backgroundImageView and startMain calls
     * guideDialog, both assigned here.
     */
    private void initView() {
        layout_top = (RelativeLayout) findViewById(R.id.layout_top);
        backgroundImageView = (ImageView) findViewById(R.id.iv_background);
        tv_skip = (TextView) findViewById(R.id.tv_skip);
        tv_skip.setOnClickListener(this);

        // The dialog is anchored on layout_top; its finish callback is the usual path to
        // MainActivity.
        guideDialog = new GuideDialog(this, layout_top, R.layout.dialog_guide,
                new GuideDialog.Listener() {

                    @Override
                    public void onCreate(View v) {
                        new ShowGuideCommand(SplashActivity.this, v, guideDialog).execute();
                    }

                    @Override
                    public void finish() {
                        callMainActivity();
                    }
                });

    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_splash);
        initView();
        // 友盟在线参数更新
        MobclickAgent.updateOnlineConfig(getApplicationContext());
        // 初始化闪屏，同步获取新数据
        InitSplash();
        // 迁移旧用户数据
        initOldUserDataMove();
        // 后台服务开启（是否处理成功，预留）
        initService();
        // 皮肤资源加载
        initSkinData();
        // 用户信息处理
        initUserInfo();
        // 获取首页全部数据（全局缓存，必须执行到结束）
        initHomeData();
    }

    @Override
    protected void onDestroy() {
        try {
            backgroundImageView = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * startTime and wateTime are set only by initWaitTime; wateTime stays 0 until a successful
     * splash response, so startMain does not wait without one.
     */
    long startTime = 0;
    int wateTime = 0;

    /**
     * Converts seconds to milliseconds, e.g. showTime 3 becomes 3000, and marks now as the start
     * of the wait.
     */
    final void initWaitTime(int time) {
        startTime = System.currentTimeMillis();
        wateTime = time * 1000;
    }

    final void startMain() {
        long currentTime = System.currentTimeMillis();
        // Example: a 3000 ms wait with home data arriving 1000 ms after the splash response leaves
        // timeLast 2000. The guide check is posted 2000 ms ahead and the countdown first runs
        // after 1000 ms. If the wait has passed, or none was set, the guide check runs at once.
        if ((currentTime - startTime) < wateTime) {
            timeLast = wateTime - (currentTime - startTime);
            SharkApplocation.getHandler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    guideDialog.checkShow();
                }
            }, timeLast);

            SharkApplocation.getHandler().postDelayed(skipRunnable, 1000);
        } else {
            guideDialog.checkShow();
        }
    }

    /**
     * Remaining wait in milliseconds, set by startMain and counted down by skipRunnable.
     */
    long timeLast = 0;

    Runnable skipRunnable = new Runnable() {

        @Override
        public void run() {
            // Each tick shows the whole seconds left and subtracts 1000: from 2000 it shows "2跳过",
            // then "1跳过" with 1000 left, and hides the label once the value reaches 0.
            if (timeLast > 0) {
                tv_skip.setText((timeLast / 1000) + "跳过");
                timeLast -= 1000;
                SharkApplocation.getHandler().postDelayed(this, 1000);
            } else {
                tv_skip.setVisibility(View.GONE);
            }

        };
    };

}
