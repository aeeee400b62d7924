// Stand-in for LCardView (www.linwg.org.lib), which is not served here: only the members this project
// calls. A frame that holds the card's content (no shadow drawn).
package www.linwg.org.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LCardView extends FrameLayout {
    public LCardView(Context context) {
        super(context);
    }

    public LCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
