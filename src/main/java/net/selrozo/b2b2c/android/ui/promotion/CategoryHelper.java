package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Context;
import android.content.Intent;

import net.selrozo.b2b2c.android.ui.good.BrandActivity;
import net.selrozo.b2b2c.android.ui.good.SearchGoodsShowActivity;

/** Opens the goods of a brand (isBrand) or of a category. */
public class CategoryHelper {
    public static void jump(Context context, int id, boolean isBrand) {
        context.startActivity(isBrand ? new Intent(context, BrandActivity.class).putExtra("brandId", id)
                : new Intent(context, SearchGoodsShowActivity.class).putExtra("cat", String.valueOf(id)));
    }
}
