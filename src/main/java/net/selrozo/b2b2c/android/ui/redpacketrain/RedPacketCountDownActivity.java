/*
 * Shows a 5-second countdown before the red-packet rain and then hands over to RainGiftActivity.
 * onCreate reads rainId and calls init, which loads the background with Glide and starts a timer
 * whose ticks swap the countdown image. When the timer finishes, it starts RainGiftActivity with
 * the same rainId and closes this screen. onDestroy cancels and clears the timer, so onFinish
 * cannot open the next screen after this one is gone.
 */
package net.selrozo.b2b2c.android.ui.redpacketrain;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;

public class RedPacketCountDownActivity extends BaseActivity {
    public static final String TAG = "RedPacketCountDownActivity";
    ImageView mIvBg;
    ImageView mIvTime;
    private CountDownTimer mTimer;
    /**
     * Defaults to 0 if the intent lacks the extra; it is passed unchanged to RainGiftActivity.
     */
    private int rainId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rainId = getIntent().getIntExtra("rainId", 0);
        init();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_redpacket_countdown);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void init() {
        Glide.with(context).load(R.drawable.redpacket_bg).fitCenter().into(mIvBg);
        // The null check keeps init from starting a second timer while one already exists.
        if (mTimer == null) {
            mTimer = new CountDownTimer(5 * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Remaining milliseconds are truncated to whole seconds; for example, 3,400 ms
                    // gives 3 and shows the three image. Any value other than 1 to 4 leaves the
                    // current image unchanged.
                    int sec = (int) (millisUntilFinished / 1000);
                    switch (sec) {
                        case 1:
                            mIvTime.setBackgroundResource(R.drawable.redpacket_one);
                            break;
                        case 2:
                            mIvTime.setBackgroundResource(R.drawable.redpacket_two);
                            break;
                        case 3:
                            mIvTime.setBackgroundResource(R.drawable.redpacket_three);
                            break;
                        case 4:
                            mIvTime.setBackgroundResource(R.drawable.redpacket_coming);
                            break;
                    }
                }

                public void onFinish() {
                    // rainId is forwarded so the rain screen and its result dialog refer to the
                    // same rain; finish then removes this countdown screen.
                    startActivity(new Intent(activity, RainGiftActivity.class).putExtra("rainId", rainId));
                    finish();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
