/*
 * Turns a phone shake into a credits request. Accelerometer readings arrive in onSensorChanged,
 * and a qualifying shake starts a ripple, a rotation, a vibration and a sound, then calls
 * initPostCredits after a delay. That request's result opens a reused dialog, and its visibility
 * flag, isDialogShowing, blocks further shakes until the dialog is dismissed or the request fails.
 * When the request ends, initData reloads the shake count and date into the header text views. The
 * sensor listener is registered in onResume and removed in onPause and onDestroy.
 */
package author.pelnevan.shark.activity;

import android.animation.ObjectAnimator;
import android.app.Service;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.entity.shake.ShakeStatus;
import author.pelnevan.model.runnable.templete.ShakeCreditsTemplate;
import author.pelnevan.model.runnable.templete.ShakeStatusTemplete;
import author.pelnevan.controller.util.DateUtil;
import author.pelnevan.shark.R;
import author.pelnevan.shark.SharkApplocation;
import author.pelnevan.view.RippleBackground;
import author.pelnevan.view.dialog.ShakeCreditsDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 摇一摇
 */
public class ShakeActivity extends BaseActivity implements SensorEventListener {

    /**
     * Rotated by showAnimation on each accepted shake.
     */
    private ImageView activity_shake_animation;

    private SensorManager manager;

    private List<Sensor> sensors;

    private Vibrator vibrator;

    /**
     * Time of the last accepted shake in milliseconds; starting at 0 means the 1000 ms gap check
     * never blocks the first shake.
     */
    private long shake_currentMills = 0;

    /**
     * Set by init from the accelerometer list; false turns onSensorChanged into a no-op for
     * shakes.
     */
    private boolean can_shake = true;

    /**
     * True while the credits dialog is up; onSensorChanged ignores shakes while it is set, and the
     * dialog's click listener or the credits request's error callback clears it.
     */
    boolean isDialogShowing = false;

    // 连续检测到的摇动次数
    private int count = 0;

    TextView activity_shake_time;

    TextView activity_shake_count;

    ShakeCreditsDialog shakeCreditsDialog;

    RippleBackground rippleBackground;

    /**
     * Filled from the status response in initData and shown in activity_shake_count.
     */
    int shake_count = 0;

    String date;

    int credits;

    ShakeStatusTemplete getShakeCount;

    ShakeCreditsTemplate postShakeCredits;

    /**
     * Runs in onCreate before initData starts its request, because that callback and the shake
     * handling write to these views without null checks.
     */
    private void ininViews() {
        rippleBackground = (RippleBackground) findViewById(R.id.ripple_content);
        activity_shake_time = (TextView) findViewById(R.id.activity_shake_time);
        activity_shake_count = (TextView) findViewById(R.id.activity_shake_count);
        activity_shake_animation = (ImageView) findViewById(R.id.activity_shake_animation);
    }

    /**
     * Called from onCreate and again from onResume; the null checks keep the first service handles
     * and sensor list, so later calls only recompute can_shake from the cached list.
     */
    private void init() {
        // 加速度传感器
        if (manager == null) {
            manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        }

        if (vibrator == null) {
            vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        }

        if (sensors == null) {
            sensors = manager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        }
        // can_shake ends true only for a non-empty accelerometer list; a null or empty list both
        // disable shaking.
        if (sensors != null) {
            if (sensors.size() == 0) {
                can_shake = false;
            } else {
                can_shake = true;
            }
        } else {
            can_shake = false;
        }

    }

    /**
     * Called from the delayed runnable in onSensorChanged; the template is built once and reused,
     * while each call creates a fresh callback.
     */
    final void initPostCredits() {
        if (postShakeCredits == null) {
            postShakeCredits = new ShakeCreditsTemplate();
        }
        DataCallback<ShakeStatus> callback = new DataCallback<ShakeStatus>() {

            // Runs when the request finishes: stops the ripple started by the shake and
            // re-requests the shake status through initData to refresh the header.
            @Override
            public void end() {
                rippleBackground.stopRippleAnimation();
                initData();
            }

            @Override
            public void getData(ShakeStatus status) {
                // A "0" status shows the awarded credits as dialog type 1, which also plays the
                // match sound.
                if ("0".equals(status.getStatus())) {
                    showDialog(status.getCredits(), 1);
                }
            }

            // Only the flag is cleared and no dialog appears, so shaking resumes after a failed
            // request.
            @Override
            public void error() {
                isDialogShowing = false;
            }

            // Reads the raw JSON status; any status other than "0" shows the dialog as type 2 with
            // zero credits and no sound.
            @Override
            public void onGetString(String json) {
                JSONObject obj = JSON.parseObject(json);
                String status = obj.getString("status");
                if (!"0".equals(status)) {
                    showDialog(0, 2);
                }
            }
        };
        postShakeCredits.getTemplet(this, callback).execute();
    }

    /**
     * One dialog is created lazily and reused; each call rewrites its text, icon animation and
     * click listener.
     */
    private void showDialog(int credits, int type) {
        if (shakeCreditsDialog == null) {
            shakeCreditsDialog = new ShakeCreditsDialog(this);
        }
        shakeCreditsDialog.setCreditsText(String.valueOf(credits), type);
        if (type == 1) {
            playRington(2);
        }
        shakeCreditsDialog.initIvAnimation(type);
        shakeCreditsDialog.show();
        // The flag is set only if show actually made the dialog visible, so a dialog that failed
        // to appear does not lock out shaking.
        if (shakeCreditsDialog.isShowing()) {
            isDialogShowing = true;
        }
        shakeCreditsDialog.setClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (shakeCreditsDialog == null) {
                    return;
                }
                if (shakeCreditsDialog.isShowing()) {
                    shakeCreditsDialog.dismiss();
                    isDialogShowing = false;
                }
            }
        });

    }

    MediaPlayer mediaPlayer;

    /**
     * Releases any previous player first so repeated shakes don't pile up players; 1 selects the
     * shake sound, 2 the match sound.
     */
    private void playRington(int randNum) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (randNum == 1) {
            mediaPlayer = MediaPlayer.create(this, R.raw.shake_sound_male);
        } else if (randNum == 2) {
            mediaPlayer = MediaPlayer.create(this, R.raw.shake_match);
        }

        mediaPlayer.start();
    }

    @Override
    public void OnClick(View v) {
        super.OnClick(v);
        switch (v.getId()) {
            case R.id.iv_shake_back:
                finish();
                break;

        }
    }

    ObjectAnimator animator;

    /**
     * Each call replaces animator with a new one that swings the view 0, 45, 0, -45, 0 degrees
     * over 2000 ms.
     */
    public void showAnimation(View view) {
        float f = 0;
        animator = ObjectAnimator.ofFloat(view, "rotation", new float[] { f, f + 45, f, f - 45, f });
        animator.setDuration(2000);
        if (!animator.isRunning()) {
            animator.start();
        }

    }

    // 请求数据
    public void initData() {
        if (getShakeCount == null) {
            getShakeCount = new ShakeStatusTemplete();
        }
        DataCallback<ShakeStatus> callback = new DataCallback<ShakeStatus>() {

            @Override
            public void getData(ShakeStatus status) {
                // Only a "0" status updates the fields and views; other statuses and errors leave
                // the header as it was.
                if ("0".equals(status.getStatus())) {
                    shake_count = status.getCount();
                    date = status.getDate();
                    credits = status.getCredits();
                    // With no server date, the device's current date is shown: DateUtil.getDate's
                    // text is split on "-" into year, month and day, one leading zero is stripped
                    // from month and day (so "03" and "07" become "3" and "7"), and 年, 月 and 日 are
                    // appended.
                    if (date == null) {
                        long current = System.currentTimeMillis();
                        String sysDate = DateUtil.getDate(current);
                        String[] strs = sysDate.split("-");
                        if (strs[1].startsWith("0")) {
                            strs[1] = strs[1].substring(1);
                        }
                        if (strs[2].startsWith("0")) {
                            strs[2] = strs[2].substring(1);
                        }
                        activity_shake_time.setText(strs[0] + "年" + strs[1] + "月"
                                + strs[2] + "日");
                    } else {
                        activity_shake_time.setText(date);
                    }
                    activity_shake_count.setText(String.valueOf(shake_count));
                }
            }

            @Override
            public void onGetString(String json) {

            }

            @Override
            public void error() {

            }

        };
        getShakeCount.getTemplet(this, callback).execute();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_shake);
        init();
        ininViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        manager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        manager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        init();
        // init runs first so manager exists; the listener is attached to the default
        // accelerometer, looked up separately from the list that sets can_shake.
        manager.registerListener(this,
                manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        super.onResume();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // 当前传感器类型
        int sensorType = event.sensor.getType();
        // 三个方向的加速度值
        float[] values = event.values;
        // 水平方向X轴
        float x = values[0];
        // 屏幕方向Y轴
        float y = values[1];
        // 重力方向Z轴
        float z = values[2];
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            // Readings are in m/s²; a phone at rest shows about 9.8 on one axis, below 13, so only
            // extra acceleration passes, e.g. x = 14 counts while x = 12.9 does not.
            if ((Math.abs(x) > 13 || Math.abs(y) > 13 || Math.abs(z) > 13)) {
                // Shakes are ignored while the dialog is up or within 1000 ms of the last accepted
                // shake.
                if (can_shake
                        && !isDialogShowing
                        && System.currentTimeMillis() - shake_currentMills >= 1000) {
                    // Two qualifying readings are needed; lower readings leave count unchanged, so
                    // the two need not be adjacent. After a trigger, count returns to 0 and the
                    // 1000 ms window restarts from shake_currentMills.
                    count++;
                    if (count > 1) {
                        rippleBackground.startRippleAnimation();
                        showAnimation(activity_shake_animation);
                        vibrator.vibrate(300);
                        playRington(1);
                        shake_currentMills = System.currentTimeMillis();
                        count = 0;

                        // The credits request runs 3000 ms later on the application handler, while
                        // the ripple, vibration and sound play, unless the screen is closing by then.
                        SharkApplocation.getHandler().postDelayed(
                                new Runnable() {

                                    @Override
                                    public void run() {
                                        if (!isFinishing())
                                            initPostCredits();
                                    }
                                }, 3000);

                    }
                }
            }
        }
    }

}
