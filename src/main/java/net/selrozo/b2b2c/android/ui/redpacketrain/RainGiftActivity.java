/*
 * Runs a red-packet rain mini-game and counts the packets the user taps. onCreate reads rainId and
 * calls initData, which creates the RedPacketViewHelper, builds a 6-second countdown timer, sets
 * the labels and calls rain. rain needs both the helper and the timer to exist already. After a
 * 500 ms delay the helper launches 200 BoxInfo items, and each tap reported through onClick
 * increments num. When the helper reports endRain, a RainGiftDialog receives rainId and the final
 * count.
 */
package net.selrozo.b2b2c.android.ui.redpacketrain;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.databinding.ActivityRainGiftBinding;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.ui.dialog.RainGiftDialog;
import net.selrozo.b2b2c.android.ui.redpacketrain.giftrain.RedPacketViewHelper;
import net.selrozo.b2b2c.android.ui.redpacketrain.model.BoxInfo;
import net.selrozo.b2b2c.android.ui.redpacketrain.model.BoxPrizeBean;

public class RainGiftActivity extends BaseActivity {
    private CountDownTimer mCountDownTimer;
    private ActivityRainGiftBinding mBind;
    RedPacketViewHelper mRedPacketViewHelper;
    /**
     * Taps counted in the current rain; reset by rain and shown in tvNum.
     */
    private int num = 0;
    /**
     * Defaults to 0 when the starting intent has no rainId extra; it reaches the dialog as a
     * string.
     */
    private int rainId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rainId = getIntent().getIntExtra("rainId", 0);
        initData();
    }

    private void initData() {
        setCommonHeader("红包雨");
        mRedPacketViewHelper = new RedPacketViewHelper(this);
        setDuration(6000);
        mBind.tvNum.setText(num + "");
        mBind.tvTime.setText(5 + "");
        rain();
    }

    @Override
    protected void setView() {
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_rain_gift);
    }

    public void rain() {
        num = 0;
        mBind.tvNum.setText(num + "");
        mCountDownTimer.start();
        // Ends any rain still running before the delayed launch below starts a new one.
        mRedPacketViewHelper.endGiftRain();
        // The launch is posted 500 ms later on the decor view, so the countdown runs for that half
        // second before any packets appear.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                List<BoxInfo> list = new ArrayList<>();
                for (int i = 0; i < 200; i++) {
                    list.add(new BoxInfo());
                }
                // Only endRain and onClick do anything; the other callbacks are left empty.
                mRedPacketViewHelper.launchGiftRainRocket(0, list, new RedPacketViewHelper.GiftRainListener() {
                    @Override
                    public void startRain() {

                    }

                    @Override
                    public void startLaunch() {

                    }

                    @Override
                    public void endRain() {
                        showRainDialog();
                    }

                    @Override
                    public void openGift(BoxPrizeBean info) {

                    }

                    @Override
                    public void onClick() {
                        num++;
                        mBind.tvNum.setText(num + "");
                    }
                });
            }
        }, 500);
    }

    private void showRainDialog() {
        // num is read when endRain fires, so the dialog gets every tap counted up to that moment.
        RainGiftDialog rainGiftDialog = new RainGiftDialog(context, rainId + "", num + "");
        rainGiftDialog.show();
    }

    public void setDuration(int time) {
        // Ticks once a second. onTick truncates the remaining milliseconds, so 5,999 ms left shows
        // as 5.
        mCountDownTimer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                mBind.tvTime.setText(((int) (millisUntilFinished / 1000)) + "");
            }

            public void onFinish() {
                // Ending the rain here is what stops the game at the deadline; the dialog itself
                // waits for the helper's endRain callback.
                mRedPacketViewHelper.endGiftRain();
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the rain through the helper when the screen is destroyed.
        mRedPacketViewHelper.endGiftRain();
    }
}
