/*
 * Shows a full-screen sheet where a user picks up to three spec values of a goods item, sees its
 * new-customer price and stock, and buys one unit. onCreate binds the views, sets up the image
 * carousel, loads the images for the preselected goods' colour and then builds the spec rows. Each
 * row holds a FlexboxLayout of value buttons. A tap changes that row's selected id, and
 * updateSelectedGoodsId joins the ids into a comma string, finds the matching goods in goodDetail
 * and refreshes the price, labels, images and buy or sold-out button. onClick sends the choice to
 * the buy step-one endpoint and opens BuyStep1Activity with the response.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import net.selrozo.b2b2c.android.custom.dialog.ClickBigImageDialog;
import net.selrozo.b2b2c.android.custom.dialog.GoodDetailsSpecDialog;
import net.selrozo.b2b2c.android.ui.buy.BuyStep1Activity;
import net.selrozo.b2b2c.android.ui.good.GoodBusBean;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 新人减弹窗
 */
public class NewPeopleGoodsSpecDialog extends Dialog {

    /**
     * Used to inflate spec buttons and build the image adapter; it is the same object passed to
     * the Dialog constructor.
     */
    private Context mContext;
    /**
     * Only its showProgress is called, at the start of onClick; it may be null.
     */
    private GoodDetailsSpecDialog.OnBuyClickListener onBuyClickListener;

    /**
     * Source of spec names, spec values, the goods list and the image gallery; it is read many
     * times and never replaced.
     */
    private GoodDetailVo goodDetail;
    /**
     * Starts as the caller's choice, whose specValueIds set the initial buttons. It is replaced
     * each time updateSelectedGoodsId finds a goods for the current ids and stays unchanged when
     * none matches.
     */
    private Goods selectedGoods;
    /**
     * 规格1.
     */
    TextView tvSpecName0;
    TextView tvSpecValue0;
    FlexboxLayout rvSpecList0;
    LinearLayout llSpec0;
    /**
     * 规格2.
     */
    TextView tvSpecName1;
    TextView tvSpecValue1;
    FlexboxLayout rvSpecList1;
    LinearLayout llSpec1;
    /**
     * 规格3.
     */
    TextView tvSpecName2;
    TextView tvSpecValue2;
    FlexboxLayout rvSpecList2;
    LinearLayout llSpec2;

    TextView mNewPriceTv;
    TextView btnBuy;
    TextView btnSoldOut;

    DiscreteScrollView mImgRv;
    /**
     * Image URLs for the current colour. Each getColorIdImages call builds a new list, and the
     * list is handed to ClickBigImageDialog along with the tapped position.
     */
    private ArrayList<String> imgs;
    private GoodsSpecImgAdapter mImgAdapter;

    /**
     * 选中的规格值的View.
     */
    private TextView selectedSpecTv0;
    private TextView selectedSpecTv1;
    private TextView selectedSpecTv2;

    /**
     * Selected spec value id per row. Integer.MAX_VALUE marks a row that does not exist and tells
     * updateSelectedGoodsId how many ids to join.
     */
    private int selectedSpec0, selectedSpec1, selectedSpec2;

    /**
     * 商品购买数据.
     */
    private HashMap<Integer, BuyData> buyDatas = new HashMap<>();


    /**
     * Only stores the arguments, because the views do not exist until onCreate. selectedGoods must
     * be non-null, and its specValueIds needs one comma-separated id per spec.
     */
    public NewPeopleGoodsSpecDialog(Context context, GoodDetailVo goodDetail, Goods selectedGoods) {
        //       用dialog的style
        super(context, R.style.CommonDialog);
        this.mContext = context;
        this.goodDetail = goodDetail;
        this.selectedGoods = selectedGoods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_people_goods_spec);
        // Must come before any view use below, since initImgRv and the spec code dereference the
        // bound fields.
        ButterKnife.bind(this);
        // -1 is MATCH_PARENT for both width and height, so the dialog window fills the screen.
        this.getWindow().setLayout(-1, -1);
        this.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod); //设置窗口弹出动画
        // initImgRv creates mImgAdapter, which getColorIdImages writes into, so these two calls
        // must keep this order.
        initImgRv();
        getColorIdImages(selectedGoods.getColorId());
        switchSpecByGoodsSpecNameList();
    }


    /**
     * 初始化轮播图
     */
    private void initImgRv() {
        mImgRv.setOrientation(DSVOrientation.HORIZONTAL);
        mImgRv.setItemTransitionTimeMillis(150);
        // Items beside the centred one shrink to 80% of full size.
        mImgRv.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
        mImgAdapter = new GoodsSpecImgAdapter(mContext);
        mImgRv.setAdapter(mImgAdapter);
        // The lambda reads the field imgs when clicked, so it shows whichever colour's list was
        // loaded last.
        mImgAdapter.setOnItemClickListener((view, position) ->
                new ClickBigImageDialog(getContext(), imgs, position).show()
        );
    }


    /**
     * 根据规格的个数，展示不同的规格.
     */
    private void switchSpecByGoodsSpecNameList() {
        // A spec count other than 1, 2 or 3 matches no case, so no row is made visible or filled
        // and the price is never set.
        switch (goodDetail.getGoodsSpecNameList().size()) {
            case 1:
                llSpec0.setVisibility(View.VISIBLE);
                llSpec1.setVisibility(View.GONE);
                llSpec2.setVisibility(View.GONE);
                // Unused rows get Integer.MAX_VALUE so that updateSelectedGoodsId joins only the
                // ids in use; the 0 set for used rows is overwritten from selectedGoods in
                // bindSpecByLlSpec.
                selectedSpec0 = 0;
                selectedSpec1 = Integer.MAX_VALUE;
                selectedSpec2 = Integer.MAX_VALUE;
                bindSpecByLlSpec(llSpec0);
                break;
            case 2:
                llSpec0.setVisibility(View.VISIBLE);
                llSpec1.setVisibility(View.VISIBLE);
                llSpec2.setVisibility(View.GONE);
                selectedSpec0 = 0;
                selectedSpec1 = 0;
                selectedSpec2 = Integer.MAX_VALUE;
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
     * 解析并展示specJson对应的数据.
     */
    private void bindSpecByLlSpec(LinearLayout... llsSpec) {
        // Rows are matched against the bound LinearLayouts, and each reads the spec at the same
        // index of getSpecJson, so spec order, specValueIds order and goodsSpecs order must all
        // agree.
        for (LinearLayout llSpec : llsSpec) {
            if (llSpec.equals(llSpec0)) {
                //遍历规格1

                final SpecJsonVo specVo = goodDetail.getSpecJson().get(0);
                tvSpecName0.setText(specVo.getSpecName());
                // Takes the first id of selectedGoods' specValueIds, e.g. 12 from "12,34". With
                // two or more rows, this call runs while later rows still hold 0, so its search
                // string such as "12,0" normally matches nothing; the call after the last row
                // finds the full match.
                selectedSpec0 = Integer.valueOf(selectedGoods.getSpecValueIds().split(",")[0]);
                updateSelectedGoodsId();
                for (SpecValueListVo specValueVo : specVo.getSpecValueList()) {
                    // Each value gets its own inflated button appended to the row's FlexboxLayout;
                    // nothing clears the row first, so a second call would add a second set of
                    // buttons.
                    AddViewHolder viewHolder = new AddViewHolder(mContext, R.layout.recyclerview_item_one_button);
                    TextView btnSpec = (TextView) viewHolder.getView(R.id.btnSpec);
                    btnSpec.setText(specValueVo.getSpecValueName());
                    // Only the button whose id equals selectedSpec0 is activated and kept in
                    // selectedSpecTv0, which the click handler deactivates on the next change.
                    if (selectedSpec0 == specValueVo.getSpecValueId()) {
                        selectedSpecTv0 = btnSpec;
                        btnSpec.setActivated(true);
                    } else {
                        btnSpec.setActivated(false);
                    }
                    btnSpec.setOnClickListener(view -> {
                        // A tap on the active button does nothing. Otherwise the old button is
                        // deactivated, the new id stored, the goods matched again, and the new
                        // selectedGoods posted on the default EventBus as a GoodBusBean tagged
                        // "selectedGoods".
                        if (!btnSpec.isActivated()) {
                            selectedSpecTv0.setActivated(false);
                            selectedSpecTv0 = btnSpec;
                            btnSpec.setActivated(true);
                            selectedSpec0 = specValueVo.getSpecValueId();
                            updateSelectedGoodsId();
                            EventBus.getDefault().post(new GoodBusBean("selectedGoods", selectedGoods));
                        }
                    });
                    rvSpecList0.addView(viewHolder.getCustomView());
                }
            } else if (llSpec.equals(llSpec1)) {
                //遍历规格2

                final SpecJsonVo specVo = goodDetail.getSpecJson().get(1);
                tvSpecName1.setText(specVo.getSpecName());
                // Second id of specValueIds, e.g. 34 from "12,34"; split needs at least two parts
                // here, or the index throws ArrayIndexOutOfBoundsException.
                selectedSpec1 = Integer.valueOf(selectedGoods.getSpecValueIds().split(",")[1]);
                updateSelectedGoodsId();
                for (SpecValueListVo specValueVo : specVo.getSpecValueList()) {
                    AddViewHolder viewHolder = new AddViewHolder(mContext, R.layout.recyclerview_item_one_button);
                    TextView btnSpec = (TextView) viewHolder.getView(R.id.btnSpec);
                    btnSpec.setText(specValueVo.getSpecValueName());
                    if (selectedSpec1 == specValueVo.getSpecValueId()) {
                        selectedSpecTv1 = btnSpec;
                        btnSpec.setActivated(true);
                    } else {
                        btnSpec.setActivated(false);
                    }
                    btnSpec.setOnClickListener(view -> {
                        if (!btnSpec.isActivated()) {
                            selectedSpecTv1.setActivated(false);
                            selectedSpecTv1 = btnSpec;
                            btnSpec.setActivated(true);
                            selectedSpec1 = specValueVo.getSpecValueId();
                            updateSelectedGoodsId();
                            EventBus.getDefault().post(new GoodBusBean("selectedGoods", selectedGoods));
                        }
                    });
                    rvSpecList1.addView(viewHolder.getCustomView());
                }
            } else if (llSpec.equals(llSpec2)) {
                //遍历规格3

                final SpecJsonVo specVo = goodDetail.getSpecJson().get(2);
                tvSpecName2.setText(specVo.getSpecName());

                // Third id; from this call on, the search string holds all three ids, e.g.
                // "12,34,56".
                selectedSpec2 = Integer.valueOf(selectedGoods.getSpecValueIds().split(",")[2]);
                updateSelectedGoodsId();
                for (SpecValueListVo specValueVo : specVo.getSpecValueList()) {
                    AddViewHolder viewHolder = new AddViewHolder(mContext, R.layout.recyclerview_item_one_button);
                    TextView btnSpec = (TextView) viewHolder.getView(R.id.btnSpec);
                    btnSpec.setText(specValueVo.getSpecValueName());
                    if (selectedSpec2 == specValueVo.getSpecValueId()) {
                        selectedSpecTv2 = btnSpec;
                        btnSpec.setActivated(true);
                    } else {
                        btnSpec.setActivated(false);
                    }
                    btnSpec.setOnClickListener(view -> {
                        if (!btnSpec.isActivated()) {
                            selectedSpecTv2.setActivated(false);
                            selectedSpecTv2 = btnSpec;
                            btnSpec.setActivated(true);
                            selectedSpec2 = specValueVo.getSpecValueId();
                            updateSelectedGoodsId();
                            EventBus.getDefault().post(new GoodBusBean("selectedGoods", selectedGoods));
                        }
                    });
                    rvSpecList2.addView(viewHolder.getCustomView());
                }
            }
        }
    }


    /**
     * 根据颜色规格id获取对应的图片信息.
     *
     * @param colorId 颜色规格id
     */
    private void getColorIdImages(int colorId) {
        // Keeps, in list order, the gallery entries whose colorId equals the argument; with no
        // match the adapter gets an empty list.
        List<GoodsImage> imageList = goodDetail.getGoodsImageList();
        imgs = new ArrayList<>();
        for (GoodsImage image : imageList) {
            if (image.getColorId() == colorId) {
                imgs.add(image.getImageSrc());
            }
        }
        mImgAdapter.setDatas(imgs);
        // Returns the carousel to its first image so that a new colour starts at its first
        // picture.
        mImgRv.scrollToPosition(0);
    }


    /**
     * 更新selectedGoods，并更新价格，已选规格，是否可购买，图片.
     */
    private void updateSelectedGoodsId() {
        // Builds the key in the same comma form as Goods.getSpecValueIds. With selectedSpec0=12,
        // selectedSpec1=34 and selectedSpec2=MAX_VALUE it yields "12,34"; a MAX_VALUE in row 1
        // ends the key after the first id.
        String updateSearchIds = String.valueOf(selectedSpec0);
        if (selectedSpec1 != Integer.MAX_VALUE) {
            updateSearchIds = selectedSpec0 + "," + selectedSpec1;
            if (selectedSpec2 != Integer.MAX_VALUE) {
                updateSearchIds += "," + selectedSpec2;
            }
        }

        // The first goods whose id string is exactly equal wins. If none matches, the value labels
        // and selectedGoods keep their old values, but price, images and buttons are still
        // refreshed from selectedGoods.
        for (Goods goods : goodDetail.getGoodsList()) {
            if (goods.getSpecValueIds().equals(updateSearchIds)) {
                selectedGoods = goods;
                // getGoodsSpecs is split on ",,," into one display name per spec, in row order;
                // e.g. "Red,,,XL" gives Red and XL.
                String[] specs = goods.getGoodsSpecs().split(",,,");
                // Only visible rows read from specs, so single-spec goods need just one part.
                if (llSpec0.getVisibility() == View.VISIBLE)
                    tvSpecValue0.setText(String.format("已选\"%s\"", specs[0]));
                if (llSpec1.getVisibility() == View.VISIBLE)
                    tvSpecValue1.setText(String.format("已选\"%s\"", specs[1]));
                if (llSpec2.getVisibility() == View.VISIBLE)
                    tvSpecValue2.setText(String.format("已选\"%s\"", specs[2]));
                break;
            }
        }

        mNewPriceTv.setText(ShopHelper.getPriceString(selectedGoods.getNewGoodsPrice()));
        // Reloads the gallery for the matched goods' colour, so choosing a value that changes
        // colour also switches the images.
        getColorIdImages(selectedGoods.getColorId());
        // A stock of zero or less swaps the buy button for the sold-out one.
        if (selectedGoods.getNewGoodsStock() > 0) {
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
        // After this the bound view fields are null, so no code that runs later may touch them.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wired to the tvOut view and simply closes the dialog.
     */
    public void tvOutClick() {
        dismiss();
    }

    /**
     * 点击立即购买，提交订单.
     */
    public void onClick() {
        if (onBuyClickListener != null) {
            onBuyClickListener.showProgress();
        }
        // buyDatas is keyed by goods id and outlives the call, so a repeated call for the same
        // goods replaces its entry with quantity 1.
        buyDatas.put(selectedGoods.getGoodsId(), new BuyData(selectedGoods.getGoodsId(), 1));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", MyShopApplication.getInstance().getToken());
        // buyData is sent as a JSON array of every BuyData value held, and isCart and clientType
        // are sent as fixed strings.
        hashMap.put("buyData", new Gson().toJson(buyDatas.values()));
        hashMap.put("isCart", "0");
        hashMap.put("clientType", "android");
        // The post is asynchronous and the dialog is dismissed right after, without waiting; the
        // callback starts BuyStep1Activity with the raw response and IS_NEW set to true.
        OkHttpUtil.postAsyn(getContext(), "https://api.mall.example/api/member/buy/step1", new BeanCallback<String>() {
            @Override
            public void response(String responseInfo) {
                Intent intent = new Intent(getContext(), BuyStep1Activity.class);
                intent.putExtra(BuyStep1Activity.DATA, responseInfo);
                intent.putExtra(BuyStep1Activity.IS_NEW, true);
                getContext().startActivity(intent);
            }
        }, hashMap);
        dismiss();
    }

    public void setOnBuyClickListener(GoodDetailsSpecDialog.OnBuyClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }


}
