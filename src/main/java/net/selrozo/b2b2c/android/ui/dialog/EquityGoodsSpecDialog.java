/*
 * Lets the user pick a goods variant to exchange with equity. Up to three spec rows are filled
 * from the goods detail, and each tap on a value button changes one selected spec id.
 * updateSelectedGoodsId joins the selected ids into a comma key, finds the goods with that key,
 * and refreshes the labels, prices, images and the buy or sold-out button. Each change is posted
 * on EventBus as a GoodBusBean. Confirming checks the member's equity first, then hands the goods
 * to the order screen as a sticky event.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.daltano.android.b2b2c.R;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.GoodsSpecImgAdapter;
import net.selrozo.b2b2c.android.bean.GoodDetailVo;
import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.bean.GoodsImage;
import net.selrozo.b2b2c.android.bean.SpecJsonVo;
import net.selrozo.b2b2c.android.bean.SpecValueListVo;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.custom.dialog.ClickBigImageDialog;
import net.selrozo.b2b2c.android.ui.equity.EquityActivity;
import net.selrozo.b2b2c.android.ui.equity.EquityOrderActivity;
import net.selrozo.b2b2c.android.ui.good.GoodBusBean;

import org.greenrobot.eventbus.EventBus;

public class EquityGoodsSpecDialog extends Dialog {
    LinearLayout llSpec0;
    TextView tvSpecName0;
    TextView tvSpecValue0;
    FlexboxLayout rvSpecList0;

    LinearLayout llSpec1;
    TextView tvSpecName1;
    TextView tvSpecValue1;
    FlexboxLayout rvSpecList1;

    LinearLayout llSpec2;
    TextView tvSpecName2;
    TextView tvSpecValue2;
    FlexboxLayout rvSpecList2;

    TextView btnBuy;
    TextView btnSoldOut;

    DiscreteScrollView mImgRv;
    private GoodsSpecImgAdapter mImgAdapter;

    TextView mEquityAmount;
    TextView mOriginPrice;

    private Context mContext;
    private GoodDetailVo goodDetail;
    private Goods selectedGoods;
    /**
     * Selected spec value ids for rows 0 to 2. Integer.MAX_VALUE (0x7FFFFFFF) marks a row that is
     * not in use, and updateSelectedGoodsId stops building its key at such a row.
     */
    private int selectedSpec0, selectedSpec1, selectedSpec2;

    /**
     * The value button currently activated in each row, kept so that a tap can deactivate the old
     * button without scanning the row.
     */
    private TextView selectedSpecTv0;
    private TextView selectedSpecTv1;
    private TextView selectedSpecTv2;

    private StrDialog mEquityTipsDialog;

    /**
     * Image URLs for the selected color. The image adapter and the big-image dialog share this
     * list, so a tapped position indexes the same entries.
     */
    private ArrayList<String> imgs;

    public EquityGoodsSpecDialog(Context context, GoodDetailVo goodDetail, Goods selectedGoods) {
        super(context, R.style.CommonDialog);
        mContext = context;
        this.goodDetail = goodDetail;
        this.selectedGoods = selectedGoods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_equity_goods_spec);

        // Binding must come before initImgRv, getColorIdImages and the spec setup, because all of
        // them read bound views or mImgAdapter.
        ButterKnife.bind(this);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);

        initImgRv();

        // Loads the images for the color of the goods passed in; updateSelectedGoodsId reloads
        // them whenever the selection changes.
        getColorIdImages(selectedGoods.getColorId());

        switchSpecByGoodsSpecNameList();
        mOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        mEquityTipsDialog = new StrDialog(getContext());
        // Built once here and shown only from onClick when equity is short. The listener set on it
        // starts EquityActivity.
        mEquityTipsDialog.oneStr("权益金不足，无法兑换该商品", "", "我知道了", "赚权益金");
        mEquityTipsDialog.setOnBackListener(o -> getContext().startActivity(new Intent(getContext(), EquityActivity.class)));
    }

    private void initImgRv() {
        mImgRv.setOrientation(DSVOrientation.HORIZONTAL);
        // Items switch in 150 ms, and items off centre shrink to 80 percent of their size.
        mImgRv.setItemTransitionTimeMillis(150);
        mImgRv.setItemTransformer(
                new ScaleTransformer.Builder()
                        .setMinScale(0.8f)
                        .build());

        mImgAdapter = new GoodsSpecImgAdapter(mContext);
        mImgRv.setAdapter(mImgAdapter);
        // Passes the whole imgs list together with the tapped position, so the big-image dialog
        // opens at the picture that was tapped.
        mImgAdapter.setOnItemClickListener((itemView, position) -> new ClickBigImageDialog(getContext(), imgs, position).show());
    }

    private void switchSpecByGoodsSpecNameList() {
        // The number of spec names decides how many rows show. Rows that are not shown get the
        // MAX_VALUE marker before binding, so the key built in updateSelectedGoodsId has exactly
        // that many ids. Any count other than 1, 2 or 3 matches no case and binds nothing.
        switch (goodDetail.getGoodsSpecNameList().size()) {
            case 1:
                llSpec0.setVisibility(View.VISIBLE);
                llSpec1.setVisibility(View.GONE);
                llSpec2.setVisibility(View.GONE);

                selectedSpec0 = 0;
                selectedSpec1 = 0x7FFFFFFF;
                selectedSpec2 = 0x7FFFFFFF;

                bindSpecByLlSpec(llSpec0);
                break;

            case 2:
                llSpec0.setVisibility(View.VISIBLE);
                llSpec1.setVisibility(View.VISIBLE);
                llSpec2.setVisibility(View.GONE);

                selectedSpec0 = 0;
                selectedSpec1 = 0;
                selectedSpec2 = 0x7FFFFFFF;

                bindSpecByLlSpec(llSpec0, llSpec1);
                break;

            case 3:
                llSpec0.setVisibility(View.VISIBLE);
                llSpec1.setVisibility(View.VISIBLE);
                llSpec2.setVisibility(View.VISIBLE);

                selectedSpec0 = 0;
                selectedSpec1 = 0;
                selectedSpec2 = 0;

                bindSpecByLlSpec(llSpec0, llSpec1, llSpec2);
                break;
        }
    }

    /**
     * Matches each given row by identity, fills it from the spec json entry at the same index, and
     * adds one button per spec value. Rows bind in order, and each calls updateSelectedGoodsId
     * after setting only its own id, so earlier calls can use a partial key. Example with goods
     * ids "12,34" and two rows: row 0 builds "12,0", which matches nothing unless some goods has
     * those ids, so selectedGoods stays as it was. Row 1 then builds "12,34" and finds the goods.
     */
    private void bindSpecByLlSpec(LinearLayout... llSpecs) {
        for (LinearLayout llSpec : llSpecs) {
            if (llSpec.equals(this.llSpec0)) {
                SpecJsonVo specJsonVo0 = goodDetail.getSpecJson().get(0);
                tvSpecName0.setText(specJsonVo0.getSpecName());
                // Requires a comma-separated list of integer ids with at least as many entries as
                // there are shown rows. A shorter or non-numeric list throws here.
                String[] specValueIds = selectedGoods.getSpecValueIds().split(",");
                selectedSpec0 = Integer.valueOf(specValueIds[0]);
                updateSelectedGoodsId();

                for (SpecValueListVo specValueListVo : specJsonVo0.getSpecValueList()) {
                    AddViewHolder addViewHolder = new AddViewHolder(mContext, R.layout.recyclerview_item_one_button);
                    TextView tv = (TextView) addViewHolder.getView(R.id.btnSpec);
                    tv.setText(specValueListVo.getSpecValueName());
                    // The button whose id equals the id parsed from the goods starts activated and
                    // becomes the row's current button.
                    if (selectedSpec0 == specValueListVo.getSpecValueId()) {
                        selectedSpecTv0 = tv;
                        tv.setActivated(true);
                    } else {
                        tv.setActivated(false);
                    }

                    tv.setOnClickListener(v -> {
                        // Tapping the button that is already selected does nothing, so no
                        // duplicate event is posted.
                        if (tv.isActivated()) {
                            return;
                        }

                        selectedSpecTv0.setActivated(false);
                        selectedSpecTv0 = tv;
                        tv.setActivated(true);
                        selectedSpec0 = specValueListVo.getSpecValueId();
                        updateSelectedGoodsId();

                        // Posted after updateSelectedGoodsId, so listeners receive the goods that
                        // matches the new selection, or the previous goods when no key matched.
                        EventBus.getDefault().post(new GoodBusBean("selectedGoods", selectedGoods));
                    });

                    rvSpecList0.addView(addViewHolder.getCustomView());
                }
            } else if (llSpec.equals(this.llSpec1)) {
                // Same steps as row 0, using index 1 of both the spec json and the goods ids.
                SpecJsonVo specJsonVo1 = goodDetail.getSpecJson().get(1);
                tvSpecName1.setText(specJsonVo1.getSpecName());
                String[] specValueIds = selectedGoods.getSpecValueIds().split(",");
                selectedSpec1 = Integer.valueOf(specValueIds[1]);
                updateSelectedGoodsId();

                for (SpecValueListVo specValueListVo : specJsonVo1.getSpecValueList()) {
                    AddViewHolder addViewHolder = new AddViewHolder(mContext, R.layout.recyclerview_item_one_button);
                    TextView tv = (TextView) addViewHolder.getView(R.id.btnSpec);
                    tv.setText(specValueListVo.getSpecValueName());
                    if (selectedSpec1 == specValueListVo.getSpecValueId()) {
                        selectedSpecTv1 = tv;
                        tv.setActivated(true);
                    } else {
                        tv.setActivated(false);
                    }

                    tv.setOnClickListener(v -> {
                        if (tv.isActivated()) {
                            return;
                        }

                        selectedSpecTv1.setActivated(false);
                        selectedSpecTv1 = tv;
                        tv.setActivated(true);
                        selectedSpec1 = specValueListVo.getSpecValueId();
                        updateSelectedGoodsId();

                        EventBus.getDefault().post(new GoodBusBean("selectedGoods", selectedGoods));
                    });

                    rvSpecList1.addView(addViewHolder.getCustomView());
                }
            } else if (llSpec.equals(this.llSpec2)) {
                // Same steps as row 0, using index 2 of both the spec json and the goods ids.
                SpecJsonVo specJsonVo2 = goodDetail.getSpecJson().get(2);
                tvSpecName2.setText(specJsonVo2.getSpecName());
                String[] specValueIds = selectedGoods.getSpecValueIds().split(",");
                selectedSpec2 = Integer.valueOf(specValueIds[2]);
                updateSelectedGoodsId();

                for (SpecValueListVo specValueListVo : specJsonVo2.getSpecValueList()) {
                    AddViewHolder addViewHolder = new AddViewHolder(mContext, R.layout.recyclerview_item_one_button);
                    TextView tv = (TextView) addViewHolder.getView(R.id.btnSpec);
                    tv.setText(specValueListVo.getSpecValueName());
                    if (selectedSpec2 == specValueListVo.getSpecValueId()) {
                        selectedSpecTv2 = tv;
                        tv.setActivated(true);
                    } else {
                        tv.setActivated(false);
                    }

                    tv.setOnClickListener(v -> {
                        if (tv.isActivated()) {
                            return;
                        }

                        selectedSpecTv2.setActivated(false);
                        selectedSpecTv2 = tv;
                        tv.setActivated(true);
                        selectedSpec2 = specValueListVo.getSpecValueId();
                        updateSelectedGoodsId();

                        EventBus.getDefault().post(new GoodBusBean("selectedGoods", selectedGoods));
                    });

                    rvSpecList2.addView(addViewHolder.getCustomView());
                }
            }
        }
    }

    private void getColorIdImages(int colorId) {
        List<GoodsImage> goodsImageList = goodDetail.getGoodsImageList();
        imgs = new ArrayList<>();
        for (GoodsImage goodsImage : goodsImageList) {
            // Keeps only the images whose color id equals the given one, in list order. With no
            // match, the adapter gets an empty list.
            if (goodsImage.getColorId() == colorId) {
                imgs.add(goodsImage.getImageSrc());
            }
        }

        mImgAdapter.setDatas(imgs);
        // Scrolls back so the view starts at the first image of the new list.
        mImgRv.scrollToPosition(0);
    }

    private void updateSelectedGoodsId() {
        // Builds the key from the selected ids; for example, 5, 8 and MAX_VALUE give "5,8". A
        // marker in row 1 also drops row 2, which matches the order in which rows are hidden.
        String specValueIds = selectedSpec0 + "";
        if (selectedSpec1 != 0x7FFFFFFF) {
            specValueIds += "," + selectedSpec1;
            if (selectedSpec2 != 0x7FFFFFFF) {
                specValueIds += "," + selectedSpec2;
            }
        }

        // The first goods with an exactly equal key wins. When none matches, selectedGoods and the
        // value labels stay as they were, but the prices, images and buttons below still refresh
        // from it.
        for (Goods goods : goodDetail.getGoodsList()) {
            if (goods.getSpecValueIds().equals(specValueIds)) {
                selectedGoods = goods;
                // goodsSpecs holds the value names in row order, separated by ",,,"; for example,
                // "Red,,,XL" gives Red and XL, so index i labels row i.
                String[] goodsSpecs = goods.getGoodsSpecs().split(",,,");
                if (llSpec0.getVisibility() == View.VISIBLE) {
                    tvSpecValue0.setText(String.format("已选\"%s\"", goodsSpecs[0]));
                }
                if (llSpec1.getVisibility() == View.VISIBLE) {
                    tvSpecValue1.setText(String.format("已选\"%s\"", goodsSpecs[1]));
                }
                if (llSpec2.getVisibility() == View.VISIBLE) {
                    tvSpecValue2.setText(String.format("已选\"%s\"", goodsSpecs[2]));
                }
                break;
            }
        }

        // toPlainString prints the amounts without exponent notation.
        mEquityAmount.setText(selectedGoods.getEquityExchangeAmount().toPlainString());
        mOriginPrice.setText(String.format("¥%s", selectedGoods.getGoodsPrice0().toPlainString()));

        getColorIdImages(selectedGoods.getColorId());

        // Stock above zero shows the buy button. Zero or negative stock shows the sold-out button
        // instead.
        if (selectedGoods.getGiftStock() > 0) {
            btnBuy.setVisibility(View.VISIBLE);
            btnSoldOut.setVisibility(View.GONE);
        } else {
            btnBuy.setVisibility(View.GONE);
            btnSoldOut.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the bound views when the dialog stops, so nothing may read them after onStop.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void tvOutClick() {
        dismiss();
    }

    public void onClick() {
        // A compareTo result below zero means the member has less equity than the exchange amount,
        // so 50 against 80 shows the tips dialog. Equal amounts go ahead.
        if (goodDetail.getMemberEquityAmount().compareTo(selectedGoods.getEquityExchangeAmount()) < 0) {
            mEquityTipsDialog.show();
        } else {
            // The order activity starts before the sticky post. A sticky event stays stored, so a
            // subscriber that registers later still receives it. The coupon flag and goods name
            // are copied from the detail onto selectedGoods first, so the posted object carries
            // them.
            mContext.startActivity(new Intent(mContext, EquityOrderActivity.class));
            selectedGoods.setIsCouponCode(goodDetail.getIsCouponCode());
            selectedGoods.setGoodsName(goodDetail.getGoodsName());
            EventBus.getDefault().postSticky(selectedGoods);
            dismiss();
        }
    }
}
