package net.selrozo.b2b2c.android;

import android.content.Intent;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hn.library.utils.HnPrefUtils;

import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.widget.bottomtabbar.BottomTabBar;

import shopserver.Store;

/** Signs a member of its own (by phone, with a default address) into the Java part, so tests share no orders; opens the main screen's mine tab and its partner entry. */
public final class JavaTestMember {
    private JavaTestMember() {
    }

    public static int signIn(String phone) {
        Store store = AppTestSupport.INSTANCE.getServer().store();
        JsonObject req = new JsonObject();
        req.addProperty("phone", phone);
        store.sendCode(req);
        req.addProperty("captcha", store.lastCode(phone));
        JsonObject login = store.loginCaptcha(req);
        int uid = login.get("id").getAsInt();
        if (store.addressList(uid).size() == 0) {
            JsonObject a = new JsonObject();
            for (String[] kv : new String[][]{{"realName", "Test Member"}, {"phone", phone}, {"province", "广东省"},
                    {"city", "深圳市"}, {"district", "南山区"}, {"detail", "科技园1号"}}) a.addProperty(kv[0], kv[1]);
            store.saveAddress(uid, a, false);
        }
        MyShopApplication.getInstance().setMemberInfo(new Gson().fromJson("{\"token\":\"" + login.get("token").getAsString()
                + "\",\"memberId\":\"" + uid + "\",\"memberName\":\"" + login.get("nickname").getAsString() + "\"}", MemberInfo.class));
        return uid;
    }

    /** The main screen with its mine tab shown, once that tab's view of this id is there. */
    public static MainFragmentManager mineTab(int id) {
        MainFragmentManager main = AppTestSupport.INSTANCE.start(MainFragmentManager.class, null);
        AppTestSupport.INSTANCE.idleFor(1600);
        ((BottomTabBar) main.findViewById(R.id.main_bottom_bar)).setCurrentTab(4);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> main.findViewById(id) != null);
        return main;
    }

    /** The signed-in member uid, whose record holds field = value, taps the mine tab's partner entry once their data is shown: the screen it opens. */
    public static Intent partnerEntry(int uid, String field, int value) {
        JsonObject user = AppTestSupport.INSTANCE.getServer().store().user(uid);
        user.addProperty(field, value);
        HnPrefUtils.setBoolean("policy", true); // the main screen's privacy notice agreed before
        MainFragmentManager main = mineTab(R.id.loginMemberName);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> {
            TextView name = main.findViewById(R.id.loginMemberName);
            return name != null && name.getText().toString().equals(user.get("nickname").getAsString());
        });
        main.findViewById(R.id.mineExtension).performClick();
        return AppTestSupport.INSTANCE.nextStarted(main);
    }
}
