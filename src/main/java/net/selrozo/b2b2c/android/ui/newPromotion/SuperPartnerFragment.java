/*
 * Inflates the partner progress layout, hides its back button and points both the upgrade and
 * share buttons at SuperPartnerActivity. It then asks HttpUtils for the partner progress and reads
 * the "gold" object from the answer. Index i of every array maps to one block, one ring and one
 * title. The three id arrays, the per-answer arrays and the loop bound of four must stay in the
 * same order and length.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.SuperBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.widget.CircleProgressView;

/** The gold ("super partner") tab of HighPartnerActivity: the "gold" progress rings; upgrade and share go to SuperPartnerActivity. */
public class SuperPartnerFragment extends Fragment {
    /**
     * These match by index with RINGS, TITLES and the counts, progress, units and names built for
     * each answer.
     */
    private static final int[] BLOCKS = {R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four};
    private static final int[] RINGS = {R.id.circleProgressbar1, R.id.circleProgressbar2, R.id.circleProgressbar3, R.id.circleProgressbar4};
    private static final int[] TITLES = {R.id.circleProgressbar1_title, R.id.circleProgressbar2_title, R.id.circleProgressbar3_title, R.id.circleProgressbar4_title};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_super_partner, container, false);
        view.findViewById(R.id.repo_back).setVisibility(View.GONE);
        View.OnClickListener open = v -> startActivity(new Intent(getActivity(), SuperPartnerActivity.class));
        view.findViewById(R.id.btn_commit).setOnClickListener(open);
        view.findViewById(R.id.btn_share).setOnClickListener(open);
        HttpUtils.getInstance().getPartnerProgress(json -> {
            SuperBean b = JsonUtil.toBean(json, "gold", SuperBean.class);
            // The answer is dropped when there is no gold object, or when the fragment's view is
            // gone by the time the async answer arrives. The lookups below need getView() to be
            // present.
            if (b == null || getView() == null) return;
            // Each count becomes a ring's maximum and each progress value its current value. Sales
            // progress is divided by 10000 to match its unit: a sales progress of 35000 shows as
            // 3.5.
            int[] counts = {b.getSilverCount(), b.getBronzeCount(), b.getSalesCount(), b.getOrdersCount()};
            double[] progress = {b.getSilverProgress(), b.getBronzeProgress(), b.getSalesProgress().doubleValue() / 10000.0, b.getOrdersProgress()};
            String[] units = {"个", "个", "万", "单"};
            String[] names = {"个\n银牌", "个\n超值礼包", "万\n销售额", "单\n订单"};
            for (int i = 0; i < 4; i++) {
                // A zero count hides that whole block. For example, counts {3, 0, 5, 10} hide only
                // the second block.
                getView().findViewById(BLOCKS[i]).setVisibility(counts[i] > 0 ? View.VISIBLE : View.GONE);
                CircleProgressView ring = getView().findViewById(RINGS[i]);
                ring.setProgress(progress[i]);
                ring.setMaxProgress(counts[i]);
                ring.setUnit(units[i]);
                ((TextView) getView().findViewById(TITLES[i])).setText(counts[i] + names[i]);
            }
        });
        return view;
    }
}
