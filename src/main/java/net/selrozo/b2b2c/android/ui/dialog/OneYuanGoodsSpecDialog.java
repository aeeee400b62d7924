/*
 * Full-screen spec picker for a one-yuan goods item. It shows up to three spec levels as rows of
 * toggle buttons, plus the price and stock of the goods that matches the chosen values and the
 * images for that goods' colour. Selections are kept in selectedSpec0 to selectedSpec2 as spec
 * value ids. Each change rebuilds a comma-joined key and looks it up in the detail's goods list,
 * which updates selectedGoods, the labels, the price, the images and the buy or sold-out button.
 * Confirming posts the chosen goods with quantity 1 to the buy step-one endpoint and opens the
 * one-yuan order screen with the raw response.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.daltano.android.b2b2c.R;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.GoodsSpecImgAdapter;
import net.selrozo.b2b2c.android.bean.BuyData;
import net.selrozo.b2b2c.android.bean.GoodDetailVo;
import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.bean.GoodsImage;
import net.selrozo.b2b2c.android.bean.SpecJsonVo;
import net.selrozo.b2b2c.android.bean.SpecValueListVo;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.custom.dialog.ClickBigImageDialog;
import net.selrozo.b2b2c.android.custom.dialog.GoodDetailsSpecDialog;
import net.selrozo.b2b2c.android.ui.equity.EquityActivity;
import net.selrozo.b2b2c.android.ui.good.GoodBusBean;
import net.selrozo.b2b2c.android.ui.oneYuanBuy.OneYuanOrderActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;

public class OneYuanGoodsSpecDialog extends Dialog {
    /**
     * Filled by the generated ViewBinder during ButterKnife.bind in onCreate and nulled again in
     * onStop, so they are only usable in between.
     */
    TextView mVipPriceTv;
    TextView tvSpecName0;
    TextView tvSpecValue0;
    FlexboxLayout rvSpecList0;
    LinearLayout llSpec0;
    TextView tvSpecName1;
    TextView tvSpecValue1;
    FlexboxLayout rvSpecList1;
    LinearLayout llSpec1;
    TextView tvSpecName2;
    TextView tvSpecValue2;
    FlexboxLayout rvSpecList2;
    LinearLayout llSpec2;
    TextView btnBuy;
    TextView btnSoldOut;
    DiscreteScrollView mImgRv;

    private Context mContext;
    //一级规格选中项
    private int selectedSpec0;
    /**
     * The level-one button currently drawn as activated; a click on another button deactivates
     * this one, so it must be set before the first click.
     */
    private TextView selectedSpecTv0;
    //二级规格选中项
    private int selectedSpec1;
    private TextView selectedSpecTv1;
    //三级规格选中项
    private int selectedSpec2;
    private TextView selectedSpecTv2;
    //购买数据
    private HashMap<Integer, BuyData> buyDatas = new HashMap<>();

    private GoodDetailsSpecDialog.OnBuyClickListener onBuyClickListener;
    private GoodDetailVo goodDetail;
    /**
     * Starts as the goods passed in and is replaced whenever updateSelectedGoodsId finds a goods
     * whose specValueIds equal the current key; if none matches, it keeps its last value.
     */
    private Goods selectedGoods;

    private GoodsSpecImgAdapter mImgAdapter;
    /**
     * Image sources for the current colour. getColorIdImages replaces the list rather than
     * clearing it, and the big-image click listener reads the field at click time, so it opens the
     * current list.
     */
    private ArrayList<String> imgs;
    private StrDialog mEquityTipsDialog;

    public OneYuanGoodsSpecDialog(Context context, GoodDetailVo goodDetail, Goods goods) {
        super(context, R.style.CommonDialog);
        mContext = context;
        this.goodDetail = goodDetail;
        selectedGoods = goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_yuan_goods_spec);
        ButterKnife.bind(this);
        // Full-size window, with the system input-method enter and exit animation.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);

        // The adapter must exist before getColorIdImages hands it the first image list; spec
        // binding then calls updateSelectedGoodsId, which needs it too.
        initImgRv();
        getColorIdImages(selectedGoods.getColorId());
        switchSpecByGoodsSpecNameList();
        mEquityTipsDialog = new StrDialog(getContext());
        mEquityTipsDialog.oneStr("权益金不足，无法兑换该商品", "", "我知道了", "赚权益金");
        mEquityTipsDialog.setOnBackListener(s -> getContext().startActivity(new Intent(getContext(), EquityActivity.class)));
    }

    private void initImgRv() {
        mImgRv.setOrientation(DSVOrientation.HORIZONTAL);
        mImgRv.setItemTransitionTimeMillis(150);
        mImgRv.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
        mImgAdapter = new GoodsSpecImgAdapter(mContext);
        mImgRv.setAdapter(mImgAdapter);
        mImgAdapter.setOnItemClickListener((view, position) -> new ClickBigImageDialog(getContext(), imgs, position).show());
    }

    //根据规格数量使UI是否显示
    private void switchSpecByGoodsSpecNameList() {
        // The size must match both getSpecJson() and the number of comma parts in specValueIds.
        // With more than 3, nothing is bound and updateSelectedGoodsId never runs, so price
        // and stock stay unset.
        switch (goodDetail.getGoodsSpecNameList().size()) {
            // With no spec levels, selectedSpec0 keeps its default 0, so the key is "0";
            // selectedGoods changes only if a goods has exactly that specValueIds, otherwise the
            // passed-in goods is shown.
            case 0:
                llSpec0.setVisibility(View.GONE);
                llSpec1.setVisibility(View.GONE);
                llSpec2.setVisibility(View.GONE);
                // Integer.MAX_VALUE marks a level as unused, which tells updateSelectedGoodsId to
                // leave it out of the key.
                selectedSpec1 = Integer.MAX_VALUE;
                selectedSpec2 = Integer.MAX_VALUE;
                updateSelectedGoodsId();
                break;
            case 1: {
                llSpec0.setVisibility(View.VISIBLE);
                llSpec1.setVisibility(View.GONE);
                llSpec2.setVisibility(View.GONE);
                selectedSpec0 = 0;
                selectedSpec1 = Integer.MAX_VALUE;
                selectedSpec2 = Integer.MAX_VALUE;
                bindSpecByLlSpec(llSpec0);
                break;
            }
            case 2: {
                llSpec0.setVisibility(View.VISIBLE);
                llSpec1.setVisibility(View.VISIBLE);
                llSpec2.setVisibility(View.GONE);
                // These zeros are overwritten per level from the goods' specValueIds. While level
                // one is bound, level two still holds 0, so the interim key, e.g. "12,0", only
                // matches a goods with that literal specValueIds; otherwise selectedGoods stays as
                // it is until the last level is read.
                selectedSpec0 = 0;
                selectedSpec1 = 0;
                selectedSpec2 = Integer.MAX_VALUE;
                bindSpecByLlSpec(llSpec0, llSpec1);
                break;
            }
            case 3: {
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
    }

    //根据显示的规格LL填入对应id的获取的规格值
    private void bindSpecByLlSpec(LinearLayout... layouts) {
        // Each layout is matched by identity to a fixed level, so the order of the arguments does
        // not change which spec entry or specValueIds part is used.
        for (LinearLayout ll : layouts) {
            SpecJsonVo sjv;
            if (ll.equals(llSpec0)) {
                // Level one reads spec entry 0 and part 0 of the goods' specValueIds. That part
                // must parse as an integer, and the string needs a part for every shown level, or
                // parsing throws.
                sjv = goodDetail.getSpecJson().get(0);
                tvSpecName0.setText(sjv.getSpecName());

                // 根据商品的specValueIds初始化选中项
                int oneSpecId = Integer.parseInt(selectedGoods.getSpecValueIds().split(",")[0]);
                selectedSpec0 = oneSpecId;
                // Runs once per bound level; only the call for the last shown level sees the full
                // key.
                updateSelectedGoodsId();

                for (SpecValueListVo svlv : sjv.getSpecValueList()) {
                    AddViewHolder holder = new AddViewHolder(mContext, R.layout.recyclerview_item_one_button);
                    TextView view = holder.getView(R.id.btnSpec);
                    view.setText(svlv.getSpecValueName());
                    // Only the button whose id equals the preselected id is activated and
                    // remembered, so the preselected id must be one of this level's values for the
                    // later click handling to find a previous button.
                    if (selectedSpec0 == svlv.getSpecValueId()) {
                        selectedSpecTv0 = view;
                        view.setActivated(true);
                    } else {
                        view.setActivated(false);
                    }
                    // Clicking the already activated button does nothing. Otherwise the activation
                    // moves, the key is rebuilt, and the new selectedGoods is posted on the
                    // default EventBus with the tag "selectedGoods".
                    view.setOnClickListener(v -> {
                        if (!view.isActivated()) {
                            selectedSpecTv0.setActivated(false);
                            selectedSpecTv0 = view;
                            view.setActivated(true);
                            selectedSpec0 = svlv.getSpecValueId();
                            updateSelectedGoodsId();
                            EventBus.getDefault().post(new GoodBusBean("selectedGoods", selectedGoods));
                        }
                    });
                    rvSpecList0.addView(holder.getCustomView());
                }
            } else if (ll.equals(llSpec1)) {
                // Level two mirrors level one, using spec entry 1, part 1 of specValueIds and the
                // second set of views.
                sjv = goodDetail.getSpecJson().get(1);
                tvSpecName1.setText(sjv.getSpecName());

                // 根据商品的specValueIds初始化选中项
                int oneSpecId = Integer.parseInt(selectedGoods.getSpecValueIds().split(",")[1]);
                selectedSpec1 = oneSpecId;
                updateSelectedGoodsId();

                for (SpecValueListVo svlv : sjv.getSpecValueList()) {
                    AddViewHolder holder = new AddViewHolder(mContext, R.layout.recyclerview_item_one_button);
                    TextView view = holder.getView(R.id.btnSpec);
                    view.setText(svlv.getSpecValueName());
                    if (selectedSpec1 == svlv.getSpecValueId()) {
                        selectedSpecTv1 = view;
                        view.setActivated(true);
                    } else {
                        view.setActivated(false);
                    }
                    view.setOnClickListener(v -> {
                        if (!view.isActivated()) {
                            selectedSpecTv1.setActivated(false);
                            selectedSpecTv1 = view;
                            view.setActivated(true);
                            selectedSpec1 = svlv.getSpecValueId();
                            updateSelectedGoodsId();
                            EventBus.getDefault().post(new GoodBusBean("selectedGoods", selectedGoods));
                        }
                    });
                    rvSpecList1.addView(holder.getCustomView());
                }
            } else if (ll.equals(llSpec2)) {
                // Level three mirrors level one, using spec entry 2, part 2 of specValueIds and
                // the third set of views.
                sjv = goodDetail.getSpecJson().get(2);
                tvSpecName2.setText(sjv.getSpecName());

                // 根据商品的specValueIds初始化选中项
                int oneSpecId = Integer.parseInt(selectedGoods.getSpecValueIds().split(",")[2]);
                selectedSpec2 = oneSpecId;
                updateSelectedGoodsId();

                for (SpecValueListVo svlv : sjv.getSpecValueList()) {
                    AddViewHolder holder = new AddViewHolder(mContext, R.layout.recyclerview_item_one_button);
                    TextView view = holder.getView(R.id.btnSpec);
                    view.setText(svlv.getSpecValueName());
                    if (selectedSpec2 == svlv.getSpecValueId()) {
                        selectedSpecTv2 = view;
                        view.setActivated(true);
                    } else {
                        view.setActivated(false);
                    }
                    view.setOnClickListener(v -> {
                        if (!view.isActivated()) {
                            selectedSpecTv2.setActivated(false);
                            selectedSpecTv2 = view;
                            view.setActivated(true);
                            selectedSpec2 = svlv.getSpecValueId();
                            updateSelectedGoodsId();
                            EventBus.getDefault().post(new GoodBusBean("selectedGoods", selectedGoods));
                        }
                    });
                    rvSpecList2.addView(holder.getCustomView());
                }
            }
        }
    }

    /**
     * 根据颜色id选择显示具体规格id的图片
     */
    private void getColorIdImages(int colorId) {
        // Keeps, in list order, only the images whose colour id equals the given one; with no
        // match the carousel gets an empty list.
        List<GoodsImage> goodsImageList = goodDetail.getGoodsImageList();
        imgs = new ArrayList<>();
        for (GoodsImage image : goodsImageList) {
            if (image.getColorId() == colorId) {
                imgs.add(image.getImageSrc());
            }
        }
        mImgAdapter.setDatas(imgs);
        // Jumps back to the first image because the list was replaced and the old position may not
        // exist.
        mImgRv.scrollToPosition(0);
    }

    //将最后选择的结果赋值给goodsVo
    private void updateSelectedGoodsId() {
        // Builds the key from the used levels only; e.g. ids 12 and 34 with an unused third level
        // give "12,34". The nesting means a level-three id is never added without level two.
        String selectedGoodsId = selectedSpec0 + "";
        if (selectedSpec1 != Integer.MAX_VALUE) {
            selectedGoodsId += "," + selectedSpec1;
            if (selectedSpec2 != Integer.MAX_VALUE) {
                selectedGoodsId += "," + selectedSpec2;
            }
        }
        for (Goods goods : goodDetail.getGoodsList()) {
            if (goods.getSpecValueIds().equals(selectedGoodsId)) {
                selectedGoods = goods;
                // goodsSpecs holds the display names separated by ",,,", one per level in the same
                // order as the ids, so it needs a part for every visible level.
                String[] goodsSpecs = goods.getGoodsSpecs().split(",,,");
                if (llSpec0.getVisibility() == View.VISIBLE)
                    tvSpecValue0.setText(String.format("已选\"%s\"", goodsSpecs[0]));
                if (llSpec1.getVisibility() == View.VISIBLE)
                    tvSpecValue1.setText(String.format("已选\"%s\"", goodsSpecs[1]));
                if (llSpec2.getVisibility() == View.VISIBLE)
                    tvSpecValue2.setText(String.format("已选\"%s\"", goodsSpecs[2]));
                break;
            }
        }
        // These lines run even when no goods matched, so they show the previous selectedGoods
        // again.
        mVipPriceTv.setText(ShopHelper.getPriceString(selectedGoods.getVipGoodsPrice()));
        getColorIdImages(selectedGoods.getColorId());
        // A stock of zero or less hides the buy button and shows the sold-out one instead.
        if (selectedGoods.getVipGoodsStock() > 0) {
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
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void tvOutClick() {
        dismiss();
    }

    public void onClick() {
        if (onBuyClickListener != null) onBuyClickListener.showProgress();
        // buyDatas is keyed by goods id, so confirming the same goods again replaces its entry
        // with quantity 1; because the map is a field, entries from earlier confirms on this
        // instance are sent too.
        buyDatas.put(selectedGoods.getGoodsId(), new BuyData(selectedGoods.getGoodsId(), 1));
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MyShopApplication.getInstance().getToken());
        // Sent as a JSON array of the BuyData values, along with the login token and the client
        // type.
        params.put("buyData", new Gson().toJson(buyDatas.values()));
        params.put("clientType", "android");
        String url = "https://api.shop.example/api/member/buy/step1";
        // The request runs asynchronously. The dialog is dismissed right after posting, and the
        // response later opens the order screen from mContext, passing the raw response text.
        OkHttpUtil.postAsyn(mContext, url, new BeanCallback<String>() {
            @Override
            public void response(String content) {
                LogHelper.d("buyNow data:" + content);

                Intent intent = new Intent(mContext, OneYuanOrderActivity.class);
                intent.putExtra(OneYuanOrderActivity.DATA, content);
                mContext.startActivity(intent);
            }
        }, params);
        dismiss();
    }

    public void setOnBuyClickListener(
            GoodDetailsSpecDialog.OnBuyClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }

}
