/*
 * Shows the membership-opening screen: a card pager, text describing the selected card tier, and
 * buttons to buy a card or start a trial. onCreate builds the views and shows the first tier's
 * text. Each onResume disables buying and refetches member info, and the callback stores vipMember
 * and re-enables the buy button. Page changes set index and swap the text between the two tiers.
 * onClick reads vipMember and index, checks the returned-card limits and then opens the purchase
 * screen, or it requests a trial and moves to the member center on success.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.VipMemberInfo;
import net.selrozo.b2b2c.android.common.ApiHelper;
import net.selrozo.b2b2c.android.custom.MyViewPager;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.DensityUtil;
import net.selrozo.b2b2c.android.util.LoadImageTwo;

public class VipOpenActivity extends BaseActivity {
    @Bind(R.id.cardDesc)
    TextView cardDesc;
    @Bind(R.id.privilegeDesc)
    TextView privilegeDesc;
    @Bind(R.id.customer)
    LinearLayout customer;
    @Bind(R.id.backNow)
    LinearLayout backNow;
    @Bind(R.id.vpFragment)
    MyViewPager vpFragment;
    @Bind(R.id.cardName)
    TextView cardName;
    @Bind(R.id.cardContent)
    TextView cardContent;
    @Bind(R.id.privilegeContent)
    TextView privilegeContent;
    @Bind(R.id.cardBuy)
    LinearLayout cardBuy;
    @Bind(R.id.cardProbation)
    LinearLayout cardProbation;
    @Bind(R.id.vipCardMin)
    ImageView vipCardMin;

    /**
     * Holds one ImageView per entry of viewId, filled by setAdapter. The adapter indexes this list
     * and viewId by the same position, so the two must stay the same length.
     */
    private List<ImageView> list = new ArrayList<ImageView>();
    private int[] viewId = new int[]{R.drawable.platinum_vip_card, R.drawable.black_gold_vip_card};

    /**
     * Position of the selected page, 0 for the first card. onPageSelected updates it and onClick
     * passes it to the purchase screen.
     */
    private int index = 0;

    VipMemberInfo vipMember; //会员信息

    @Override
    protected void setView() {
        setContentView(R.layout.activity_vip_open);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("开通会员");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The buy button stays disabled until the member-info callback stores vipMember, which
        // keeps onClick from reading vipMember before a response arrives.
        cardBuy.setEnabled(false);
        requestVipMember();
    }

    public void initView() {
        btnClear.setText("会员规则");
        btnClear.setTextSize(14);
        btnClear.setTextColor(Color.parseColor("#666666"));
        // The header button gets its label and style but is hidden, so no rules action is
        // reachable from it here.
        btnClear.setVisibility(View.GONE);

        // Fills the texts for the first card before the pager exists, matching the starting index
        // of 0.
        setBaiCard();

        setAdapter();
    }

    public void setAdapter() {
        // The loop only counts entries. Each resource id is not used here; instantiateItem applies
        // it later.
        for (int i : viewId) {
            ImageView imageView = new ImageView(context);
            list.add(imageView);
        }
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 shows the second tier, so a third card would also need
                // its own branch here.
                index = position;
                if (index == 0) {
                    setBaiCard();
                } else {
                    setHeiCard();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        vpFragment.setOffscreenPageLimit(2);
        vpFragment.setPageMargin(DensityUtil.dip2px(context, 15));
        vpFragment.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Reuses the prebuilt view for this position instead of creating one. This lets
                // destroyItem find the same instance by position.
                ImageView imageView = list.get(position);
                imageView.setLayoutParams(layoutParams);

                LoadImageTwo.loadLocalGreyImg(context, imageView, viewId[position]);
                imageView.setImageResource(viewId[position]);
                container.addView(imageView);

                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view is detached from the container but stays in list, so a later
                // instantiateItem for this position re-adds the same instance.
                ImageView imageView = list.get(position);
                if (imageView != null) {
                    LoadImageTwo.releaseImageViewResouce(imageView);
                }
                container.removeView(imageView);
            }
        });
    }

    public void setBaiCard() {
        cardDesc.setText("会员价购物");
        privilegeDesc.setText("白卡会员享有以下特权");
        customer.setVisibility(View.GONE);
        backNow.setVisibility(View.GONE);
        cardName.setText("白卡会员");
        cardContent.setText("会员价购物");
        privilegeContent.setText("购买白卡会员立享会员价购物");
        vipCardMin.setImageResource(R.drawable.vip_card_bai_v);
    }

    public void setHeiCard() {
        cardDesc.setText("会员价购物，消费金额");
        privilegeDesc.setText("黑金会员享有以下特权");
        customer.setVisibility(View.VISIBLE);
        backNow.setVisibility(View.VISIBLE);
        cardName.setText("黑金卡会员");
        cardContent.setText("会员卡购物，还能获得消费金额");
        privilegeContent.setText("购买黑金会员尊享会员特权，还有高额现金返现");
        vipCardMin.setImageResource(R.drawable.vip_card_hei_v);

        // The highlighted word is appended after the tier text. Because setText above replaces the
        // old text first, calling this method again does not stack extra copies.
        SpannableString spanTextBtn = new SpannableString("返现");
        spanTextBtn.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF350D"));//设置文字颜色
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Log.d("", "onTextClick........");
            }
        }, 0, "返现".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A highlight color of 0 is transparent, so pressing the span does not tint its
        // background.
        cardDesc.setHighlightColor(0);
        cardDesc.append(spanTextBtn);
        cardContent.setHighlightColor(0);
        // The same SpannableString and span object are appended to both views.
        cardContent.append(spanTextBtn);
    }

    /**
     * 获取会员信息
     */
    public void requestVipMember() {
        // Runs on every resume, so returning from the purchase or trial flow refreshes vipMember
        // and the trial button.
        ApiHelper.postVipMemberInfo(application, this, new ApiHelper.HttpCallback() {
            @Override
            public void getMemberInfo(VipMemberInfo data) {
                vipMember = data;
                cardBuy.setEnabled(true);
                // The trial button is shown only when the probation state is 0. Any other state,
                // or a null response, leaves its visibility as it was.
                if (data != null && data.getProbationState() == 0) {
                    cardProbation.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void showVipProbationDialog() {
            }
        });
    }

    @OnClick({R.id.cardBuy, R.id.cardProbation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardBuy:
                // The returned-card checks apply only when getBackCardCount is above 0. Example: a
                // count of 3 or more is refused with the first message. A count of 2 with
                // getYearBackCard at 0 gets the second message. A count of 1 with getYearBackCard
                // at 1 passes through to the purchase screen.
                if (vipMember.getBackCardCount() > 0) {
                    if (vipMember.getBackCardCount() >= 3) {
                        TToast.showShort(this, "您退卡次数太多，当前无权购买会员");
                        return;
                    } else if (vipMember.getYearBackCard() < 1) {
                        TToast.showShort(this, "您退卡次数太多，当前无权购买会员，若想购买请于明年1月1日后开始购买");
                        return;
                    }
                }
                Intent intent = new Intent(view.getContext(), VipCardBuyActivity.class);
                // The purchase screen receives the selected page position from index.
                intent.putExtra("index",index);
                startActivity(intent);
                break;
            case R.id.cardProbation:
                //体验会员
                ApiHelper.postVipCardTryout(application,context,new ApiHelper.HttpTryoutCallback() {
                    @Override
                    public void success() {
                        Intent intent = new Intent(VipOpenActivity.this,VipCenterActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void fail() {

                    }
                });
                break;
        }
    }
}
