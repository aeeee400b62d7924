/*
 * Hosts a two-page pager for applying as a star partner on page 0 or a high partner on page 1. A
 * tab strip's text selection and underline follow the chosen page, and a guide overlay appears
 * only on the first visit. onCreate uses the bound views right after super.onCreate, so they must
 * be bound by then. The activity listens on the default EventBus: any String event closes the
 * screen. A sticky HighPartnerInfoBean with starState 2 locks the screen to the high page and
 * hides the tabs. It unregisters in onDestroy.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.adapter.PartnerApplyPagerAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.HighPartnerInfoBean;
import net.selrozo.b2b2c.android.preferences.BootPagePreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PartnerApplyActivity extends BaseActivity {

    ImageView mApplyGuide;

    LinearLayout mTabBg;

    ViewPager mVp;

    TextView mHighText;

    TextView mStarText;

    View mStarLine;

    View mHighLine;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_high_partner_apply);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showGuide();
        // Marks the star tab as selected to match the pager's starting item 0.
        mStarText.setSelected(true);
        mVp.setAdapter(new PartnerApplyPagerAdapter(getSupportFragmentManager()));
        // Registration comes last because a sticky bean is delivered during register, and that
        // handler needs the pager adapter and the views to be set.
        EventBus.getDefault().register(this);
    }

    // The guide overlay is shown only the first time this screen is opened.
    private void showGuide() {
        BootPagePreferences bootPagePreferences = BootPagePreferences.getInstance(this);
        // Any stored value above zero counts as already seen.
        boolean guideSeen = bootPagePreferences.getPartnerApplyGuide() > 0;
        // The flag is written on every visit, before the overlay is shown, so leaving at once
        // still counts as having seen it.
        bootPagePreferences.setPartnerApplyGuide();
        mApplyGuide.setVisibility(guideSeen ? View.GONE : View.VISIBLE);
    }

    /**
     * Each tab click jumps to its page without animation, because the second argument is false. It
     * selects that tab's text and shows its underline. The other underline is made INVISIBLE
     * rather than GONE, so the strip keeps its layout.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.partner_apply_guide:
                mApplyGuide.setVisibility(View.GONE);
                break;
            case R.id.partner_apply_star_bg:
                mVp.setCurrentItem(0, false);
                mStarText.setSelected(true);
                mHighText.setSelected(false);
                mHighLine.setVisibility(View.INVISIBLE);
                mStarLine.setVisibility(View.VISIBLE);
                break;
            case R.id.partner_apply_high_bg:
                mVp.setCurrentItem(1, false);
                mHighText.setSelected(true);
                mStarText.setSelected(false);
                mHighLine.setVisibility(View.VISIBLE);
                mStarLine.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Any String on the default bus finishes this screen, whatever its content.
     */
    @Subscribe
    public void onPayEvent(String event) {
        finish();
    }

    /**
     * Because the subscription is sticky, the last bean posted before registration arrives during
     * register in onCreate.
     */
    @Subscribe(sticky = true)
    public void onStarEvent(HighPartnerInfoBean starInfoBean) {
        // A starState of -1 is ignored here. The pager fragments receive the same bean and reset
        // it to 0.
        if (starInfoBean.starState == -1) {
            return;
        }
        // State 2 moves to the high page and hides the whole tab strip, so the star page can no
        // longer be chosen. The header is also retitled. Other states leave the tabs unchanged.
        if (starInfoBean.starState == 2) {
            mVp.setCurrentItem(1, false);
            mHighText.setSelected(true);
            mStarText.setSelected(false);
            mHighLine.setVisibility(View.VISIBLE);
            mStarLine.setVisibility(View.INVISIBLE);
            mTabBg.setVisibility(View.GONE);
            setCommonHeader("高级合伙人");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
