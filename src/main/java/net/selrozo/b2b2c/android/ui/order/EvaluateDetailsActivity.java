/*
 * Shows one goods review in detail: the reviewer, the rating, the first review text with up to
 * three images, an optional follow-up review with its own images, a goods card and a like counter.
 * setView inflates the data-binding layout into mBind. onCreate then hides the content, reads
 * evaluateId, wires the listeners and fetches the review. setData shows the content only after the
 * detail has been parsed and contains a review object. The like button toggles the local count and
 * sends an add or cancel request, and tapping the goods card opens its detail page.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.databinding.ActivityDetailsEvaluateBinding;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.EvaluateDetailBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;

public class EvaluateDetailsActivity extends BaseActivity {

    /**
     * Assigned in setView; initData, initListener and setData all reach their views through it.
     */
    private ActivityDetailsEvaluateBinding mBind;
    /**
     * Review ID taken from the intent, 0 when absent; getData sends it once as a string and once
     * as an int.
     */
    private int evaluateId;
    /**
     * Parsed response, null until evaluateDetail succeeds and parsing works; the goods-card click
     * reads it.
     */
    private EvaluateDetailBean mEvaluateDetailBean;
    /**
     * The review being shown. The like handler changes its isZan and zanNumber in place, so each
     * toggle starts from the values the previous one left. It stays null until setData runs.
     */
    private EvaluateDetailBean.OrdersGoodsEvaluateVoBean.EvaluateGoodsVoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initListener();
        getData();
    }

    private void initListener() {
        mBind.tvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isZan 1 means liked. For example, a liked review with count 5 becomes unliked
                // with 4, grey text, the plain icon and a cancel request. Tapping again restores
                // 5, red text, the red icon and an add request. The screen changes before the
                // request is sent, and the server result is not used to correct the shown count.
                if (bean.getIsZan() == 1) {
                    bean.setIsZan(0);
                    bean.setZanNumber(bean.getZanNumber() - 1);
                    mBind.tvZan.setTextColor(0xFF707070);
                } else {
                    bean.setIsZan(1);
                    bean.setZanNumber(bean.getZanNumber() + 1);
                    mBind.tvZan.setTextColor(0xFFFF4A42);
                }
                mBind.tvZan.setText(bean.getZanNumber() + "");

                if (bean.getIsZan() == 1) {
                    mBind.tvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable
                            .gifts_zan_red, 0, 0, 0);
                    HttpUtils.getInstance().addEvaluateZanNumber(bean.getEvaluateId(), new HttpUtils.HttpCallBack() {
                        @Override
                        public void onSuccess(String result) {

                        }
                    });
                } else {
                    mBind.tvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gifts_zan, 0, 0,
                            0);
                    HttpUtils.getInstance().cancleEvaluateZanNumber(bean.getEvaluateId(), new HttpUtils.HttpCallBack() {
                        @Override
                        public void onSuccess(String result) {

                        }
                    });
                }
            }
        });
        mBind.btnOrderEva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mBind.rlGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                // isGiverState 0 opens the goods page as a regular item; any other value passes
                // isGift true.
                if (mEvaluateDetailBean.getOrdersGoodsEvaluateVo().getIsGiverState() == 0) {
                    intent.putExtra("isGift", false);
                } else {
                    intent.putExtra("isGift", true);
                }
                intent.putExtra("commonId", mEvaluateDetailBean.getOrdersGoodsEvaluateVo().getCommonId());
                context.startActivity(intent);
            }
        });
    }

    private void initData() {
        setCommonHeader("晒单详情");
        // The content stays hidden until setData finds a review object, so a load that fails or
        // comes back empty shows only the header.
        mBind.llAll.setVisibility(View.GONE);
        evaluateId = getIntent().getIntExtra("evaluateId", 0);
    }

    private void getData() {
        // The two requests run in sequence: evaluateDetail is sent only from the success callback
        // of recipientAddAgainPageNew.
        HttpUtils.getInstance().recipientAddAgainPageNew(evaluateId + "", new HttpUtils
                .HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                HttpUtils.getInstance().evaluateDetail(evaluateId, new HttpUtils.HttpCallBack
                        () {
                    @Override
                    public void onSuccess(String result) {
                        // A parse exception is printed and leaves mEvaluateDetailBean unchanged,
                        // which is null on the first load, so setData is skipped.
                        try {
                            mEvaluateDetailBean = JsonUtil.toBean(result, EvaluateDetailBean
                                    .class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mEvaluateDetailBean == null)
                            return;
                        setData();
                    }
                });
            }
        });
    }

    private void setData() {
        bean = mEvaluateDetailBean.getOrdersGoodsEvaluateVo().getEvaluateGoodsVo();
        // Without a review object the method returns early and the content stays hidden.
        if (null == bean) {
            return;
        }

        mBind.llAll.setVisibility(View.VISIBLE);

        LoadImage.loadRemoteCircleImg(context, mBind.ivHeader, bean.getMemberHeadUrl());
        mBind.tvName.setText(bean.getMemberName());
        mBind.rbDescriptionScore.setRating(bean.getScores());
        mBind.tvTime.setText(bean.getEvaluateTimeStr());

        // evaluateButter picks the layout: 2 shows only the first review and hides the follow-up
        // block, and 3 shows both reviews and hides btnOrderEva. Any other value leaves these
        // sections as the layout defines them.
        int evaluateButter = mEvaluateDetailBean.getOrdersGoodsEvaluateVo().getEvaluateButter();
        switch (evaluateButter) {
        case 2:
            //单追加
            mBind.tvFirstContent.setText(bean.getEvaluateContent1());
            // Images fill the three slots from left to right and unused slots are hidden; for
            // example, two images load into the first two views and hide the third. With no
            // images, all three views are hidden.
            if (bean.getImage1FullList() != null && bean.getImage1FullList().size() != 0) {
                switch (bean.getImage1FullList().size()) {
                case 1:
                    LoadImage.loadRemoteImg(context, mBind.ivFirstOne, bean.getImage1FullList()
                            .get(0));
                    mBind.ivFirstTwo.setVisibility(View.GONE);
                    mBind.ivFirstThree.setVisibility(View.GONE);
                    break;
                case 2:
                    LoadImage.loadRemoteImg(context, mBind.ivFirstOne, bean.getImage1FullList()
                            .get(0));
                    LoadImage.loadRemoteImg(context, mBind.ivFirstTwo, bean.getImage1FullList()
                            .get(1));
                    mBind.ivFirstThree.setVisibility(View.GONE);
                    break;
                case 3:
                    LoadImage.loadRemoteImg(context, mBind.ivFirstOne, bean.getImage1FullList()
                            .get(0));
                    LoadImage.loadRemoteImg(context, mBind.ivFirstTwo, bean.getImage1FullList()
                            .get(1));
                    LoadImage.loadRemoteImg(context, mBind.ivFirstThree, bean.getImage1FullList()
                            .get(2));
                    break;
                }
            } else {
                mBind.ivFirstOne.setVisibility(View.GONE);
                mBind.ivFirstTwo.setVisibility(View.GONE);
                mBind.ivFirstThree.setVisibility(View.GONE);
            }
            mBind.llTwo.setVisibility(View.GONE);
            break;
        case 3:
            //双追加
            mBind.tvFirstContent.setText(bean.getEvaluateContent1());
            if (bean.getImage1FullList() != null && bean.getImage1FullList().size() != 0) {
                switch (bean.getImage1List().size()) {
                case 1:
                    LoadImage.loadRemoteImg(context, mBind.ivFirstOne, bean.getImage1FullList()
                            .get(0));
                    mBind.ivFirstTwo.setVisibility(View.GONE);
                    mBind.ivFirstThree.setVisibility(View.GONE);
                    break;
                case 2:
                    LoadImage.loadRemoteImg(context, mBind.ivFirstOne, bean.getImage1FullList()
                            .get(0));
                    LoadImage.loadRemoteImg(context, mBind.ivFirstTwo, bean.getImage1FullList()
                            .get(1));
                    mBind.ivFirstThree.setVisibility(View.GONE);
                    break;
                case 3:
                    LoadImage.loadRemoteImg(context, mBind.ivFirstOne, bean.getImage1FullList()
                            .get(0));
                    LoadImage.loadRemoteImg(context, mBind.ivFirstTwo, bean.getImage1FullList()
                            .get(1));
                    LoadImage.loadRemoteImg(context, mBind.ivFirstThree, bean.getImage1FullList()
                            .get(2));
                    break;
                }
            } else {
                mBind.ivFirstOne.setVisibility(View.GONE);
                mBind.ivFirstTwo.setVisibility(View.GONE);
                mBind.ivFirstThree.setVisibility(View.GONE);
            }
            mBind.llTwo.setVisibility(View.VISIBLE);
            // The follow-up header puts the day count into the text; for example, days 7 gives
            // 用户7天后追评.
            mBind.tvDays.setText("用户" + bean.getDays() + "天后追评");
            mBind.tvContentTwo.setText(bean.getEvaluateContent2());
            // Fills the three second-row views from the second image list in the same way as the
            // first row.
            if (bean.getImage2FullList() != null && bean.getImage2FullList().size() != 0) {
                switch (bean.getImage2FullList().size()) {
                case 1:
                    LoadImage.loadRemoteImg(context, mBind.ivSecondOne, bean.getImage2FullList()
                            .get(0));
                    mBind.ivSecondTwo.setVisibility(View.GONE);
                    mBind.ivSecondThree.setVisibility(View.GONE);
                    break;
                case 2:
                    LoadImage.loadRemoteImg(context, mBind.ivSecondOne, bean.getImage2FullList()
                            .get(0));
                    LoadImage.loadRemoteImg(context, mBind.ivSecondTwo, bean.getImage2FullList()
                            .get(1));
                    mBind.ivSecondThree.setVisibility(View.GONE);
                    break;
                case 3:
                    LoadImage.loadRemoteImg(context, mBind.ivSecondOne, bean.getImage2FullList()
                            .get(0));
                    LoadImage.loadRemoteImg(context, mBind.ivSecondTwo, bean.getImage2FullList()
                            .get(1));
                    LoadImage.loadRemoteImg(context, mBind.ivSecondThree, bean.getImage2FullList()
                            .get(2));
                    break;
                }
            } else {
                mBind.ivSecondOne.setVisibility(View.GONE);
                mBind.ivSecondTwo.setVisibility(View.GONE);
                mBind.ivSecondThree.setVisibility(View.GONE);
            }
            mBind.btnOrderEva.setVisibility(View.GONE);
            break;
        }

        // The goods image and price come from the order-level object, while the name, view count
        // and likes come from the review object.
        LoadImage.loadRemoteImg(context, mBind.ivGoods, mEvaluateDetailBean
                .getOrdersGoodsEvaluateVo().getImageSrc());
        mBind.tvGoodsName.setText(bean.getGoodsName());
        mBind.tvMoney.setText(mEvaluateDetailBean.getOrdersGoodsEvaluateVo().getGoodsPrice() + "");
        mBind.tvWatch.setText(bean.getBrowseNumber() + "浏览");
        // The initial like styling matches the click handler: red text and icon when isZan is 1,
        // grey text and the plain icon otherwise.
        if (bean.getIsZan() == 1) {
            mBind.tvZan.setTextColor(0xFFFF4A42);
            mBind.tvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gifts_zan_red, 0, 0,
                    0);
        } else {
            mBind.tvZan.setTextColor(0xFF707070);
            mBind.tvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gifts_zan, 0, 0, 0);
        }
        mBind.tvZan.setText(bean.getZanNumber() + "");

    }

    @Override
    protected void setView() {
        // DataBindingUtil sets the content view and returns the binding, so mBind holds every view
        // this class uses.
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_details_evaluate);
    }
}
