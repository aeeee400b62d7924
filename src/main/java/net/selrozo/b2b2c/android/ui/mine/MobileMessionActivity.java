package net.selrozo.b2b2c.android.ui.mine;

import android.widget.EditText;
import android.widget.ImageView;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.util.LoadImage;

/** Base of the phone-binding screens: the picture captcha they show before an SMS code is sent. */
public abstract class MobileMessionActivity extends BaseActivity {
    /** The key the shown captcha belongs to; sent back with the typed captcha. */
    protected String captchaKey;

    /** Shows a new captcha picture and clears what was typed for the old one. */
    protected void loadVerifyCode(EditText input, ImageView image) {
        captchaKey = String.valueOf(System.currentTimeMillis());
        input.setText("");
        LoadImage.loadRemoteImg(this, image, "https://api.shop.example/api/captcha/makecaptcha?makecaptchakey=" + captchaKey);
    }
}
