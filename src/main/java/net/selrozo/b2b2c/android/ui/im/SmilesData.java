package net.selrozo.b2b2c.android.ui.im;

import net.selrozo.b2b2c.android.bean.IMSmile;

import java.util.ArrayList;
import java.util.List;

/** The chat emoji table (title such as "[smile]" and its picture). No emoji pictures ship here. */
public class SmilesData {
    public static List<IMSmile> smiliesLists = new ArrayList<>();
}
