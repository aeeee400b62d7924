package net.selrozo.b2b2c.android.ui.live;

/** Shown once an anchor card is bought: the user is an anchor now. */
public class HnBeAnchorSuccessActivity extends HnTextActivity {
    @Override
    public void getInitData() {
        setTitle("成为主播");
        mText.setText("恭喜您成为主播");
    }
}
