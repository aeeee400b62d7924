package net.selrozo.b2b2c.android.ui.newPromotion;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.util.HttpUtils;

import static org.robolectric.Shadows.shadowOf;

/** Signs the seed partner (Alice: fan Bob bought today, second-level fan Carol received an order yesterday) into the Java part. */
public final class PartnerTestSupport {
    private PartnerTestSupport() {
    }

    public static void signIn(String phone, String password) {
        AppTestSupport.INSTANCE.prepare(true);
        JsonObject req = new JsonObject();
        req.addProperty("phone", phone);
        req.addProperty("password", password);
        JsonObject login = AppTestSupport.INSTANCE.getServer().store().loginPassword(req);
        useCurrentApp();
        MyShopApplication.getInstance().setMemberInfo(new Gson().fromJson("{\"token\":\"" + login.get("token").getAsString()
                + "\",\"memberId\":\"" + login.get("id").getAsInt() + "\"}", MemberInfo.class));
    }

    /** ShopHelper and HttpUtils keep the application they first saw; each test has its own. */
    public static void useCurrentApp() {
        net.selrozo.b2b2c.android.common.ShopHelper.application = MyShopApplication.getInstance();
        try {
            java.lang.reflect.Field f = HttpUtils.class.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, new HttpUtils(MyShopApplication.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the screens' answers still on their way arrive before the test closes them (they would land in the next test). */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> System.currentTimeMillis() > end);
    }

    public static void waitText(Activity a, int id, String text) {
        TextView v = a.findViewById(id);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> text.equals(v.getText().toString()));
    }

    /** Clicks the view and starts the screen it asked for. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> next) {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(next.getName(), intent.getComponent().getClassName());
        return AppTestSupport.INSTANCE.start(next, intent);
    }
}
