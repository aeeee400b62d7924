// Stand-in for DiscreteScrollView (com.yarolegovich), which is not served here: only the members this project calls.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: the item's distance from the centre, in item sizes (0 = centred). */
    void transformItem(View item, float position);
}
