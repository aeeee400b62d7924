// Stand-in for DiscreteScrollView (com.yarolegovich), which is not served here: only the members this project calls.
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
