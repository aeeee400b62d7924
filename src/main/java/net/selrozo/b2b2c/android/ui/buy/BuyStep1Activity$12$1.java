package net.selrozo.b2b2c.android.ui.buy;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.selrozo.b2b2c.android.bean.RedPackageVo;

// Gson type token for a list of red packages.
class BuyStep1Activity$12$1 extends TypeToken<ArrayList<RedPackageVo>> {
  final BuyStep1Activity$12 outer;

  /**
   * Gson reads the element type from this subclass, because erasure drops it from a plain
   * ArrayList.
   */
  BuyStep1Activity$12$1(BuyStep1Activity$12 outer) {
    this.outer = outer;
  }
}
