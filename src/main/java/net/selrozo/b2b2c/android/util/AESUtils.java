package net.selrozo.b2b2c.android.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES of the phone number sent in the "SHJ" header of the SMS-code call. */
public class AESUtils {
    private static final String KEY = "shop-sms-key-016";

    /** AES/ECB/PKCS5 with the app key, as Base64 (no line breaks); "" when it cannot be done. */
    public static String encryptPhone(String phone) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] out = cipher.doFinal(phone.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
