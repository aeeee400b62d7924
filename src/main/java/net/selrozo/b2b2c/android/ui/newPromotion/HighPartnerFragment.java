/*
 * Shows a partner's progress toward an upgrade and the actions around it. On view creation it
 * binds views, arms a long-press that saves the code image to the gallery, and requests progress
 * data. The response fills up to three progress rings and hides any row whose target is not
 * positive. isUpgrade, taken from that same response, gates the commit button: only "1" triggers
 * the upgrade request, whose code and nickname feed a dialog with a share listener. The other
 * buttons open the poster screen or the medal page, or copy a fixed string to the clipboard.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import net.selrozo.b2b2c.android.bean.HighBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.HonorDialog;
import net.selrozo.b2b2c.android.ui.promotion.PosterActivity;
import net.selrozo.b2b2c.android.util.BitmapUtils;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.UIUtils;
import net.selrozo.b2b2c.android.widget.CircleProgressView;

public class HighPartnerFragment extends Fragment {
    public  static  final  String TAG = "HighPartnerFragment";
    

    /**
     * Filled by the generated view binder; these are null before onCreateView binds and after
     * onDestroyView unbinds.
     */
    CircleProgressView mCircleProgressView1;
    CircleProgressView mCircleProgressView2;
    CircleProgressView mCircleProgressView3;
    TextView mTvTitle1;
    TextView mTvTitle2;
    TextView mTvTitle3;
    LinearLayout llOne, llTwo, llThree;
    ImageView mIvCode;
    /**
     * Stays null when parsing fails, which makes the progress callback return early.
     */
    private HighBean mHighBean;
    private HonorDialog mHonorDialog;
    /**
     * Starts empty, so the commit button shows the not-ready toast until a progress response sets
     * it to "1".
     */
    private String isUpgrade="";
    /**
     * Set by the upgrade response and passed to the dialog; if the first read throws, both keep
     * their earlier values.
     */
    private String code,nickName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_high_partner, container, false);
        // Binding must come before initRV and the request, because both touch bound fields.
        ButterKnife.bind(this, view);
        initRV();
        getPartnerProgress();
        return view;
    }

    private void initRV() {
        mIvCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setImg();
                // Returning false reports the long press as not handled.
                return false;
            }
        });
    }

    private void setImg(){
        try {
            // Any earlier capture is recycled before a new one replaces it, so repeated long
            // presses hold only one bitmap at a time.
            if (mBitmap != null) {
                mBitmap.recycle();
                mBitmap = null;
            }
            mBitmap = UIUtils.convertViewToBitmapfromHonor(mIvCode);
            BitmapUtils.saveImageToGallery(getActivity(), mBitmap);

        } catch (OutOfMemoryError e) {

        }
    }

    private void getPartnerProgress() {
        // The callback can arrive after the view is gone, hence the getView check before any bound
        // field is touched.
        HttpUtils.getInstance().getPartnerProgress(json -> {
            try {
                // Progress is read from the "silver" object of the response, the same value the
                // medal button passes as its type extra.
                mHighBean = JsonUtil.toBean(json, "silver", HighBean.class);

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mHighBean==null || getView()==null){
                return;
            }
            // Read from the top level of the response, not from the silver object.
            isUpgrade = JsonUtil.toString(json, "isUpgrade");
            // Each of the three rows follows one rule: a positive target shows the row and sets
            // the ring's current value, maximum and unit, while zero or less hides it. For
            // example, a count of 3 with progress 1 shows a ring at 1 of 3, titled "3" plus the
            // suffix.
            if (mHighBean.getBronzeCount() > 0) {//铜牌升值达人人数
                llOne.setVisibility(View.VISIBLE);
                mCircleProgressView1.setProgress(mHighBean.getBronzeProgress());
                mCircleProgressView1.setMaxProgress(mHighBean.getBronzeCount());
                mCircleProgressView1.setUnit("个");
                mTvTitle1.setText(mHighBean.getBronzeCount() + "个超值礼包");
            }else{
                llOne.setVisibility(View.GONE);
            }
            if (mHighBean.getSalesCount() > 0) {//销售金额晋升高升级标准
                llTwo.setVisibility(View.VISIBLE);
                // Sales progress goes through doubleValue, while the other two rings take their
                // progress values as returned.
                mCircleProgressView2.setProgress(mHighBean.getSalesProgress().doubleValue());
                mCircleProgressView2.setMaxProgress(mHighBean.getSalesCount());
                mCircleProgressView2.setUnit("元");
                mTvTitle2.setText(mHighBean.getSalesCount() + "元销售额");
            }else{
                llTwo.setVisibility(View.GONE);
            }

            if (mHighBean.getOrdersCount() > 0) {//销售订单数升级标准
                llThree.setVisibility(View.VISIBLE);
                mCircleProgressView3.setProgress(mHighBean.getOrdersProgress());
                mCircleProgressView3.setMaxProgress(mHighBean.getOrdersCount());
                mCircleProgressView3.setUnit("单");
                mTvTitle3.setText(mHighBean.getOrdersCount() + "单销售订单");
            }else{
                llThree.setVisibility(View.GONE);
            }

        });
    }

    private void getPartnerUpgrade() {
        HttpUtils.getInstance().getPartnerUpgrade(json -> {
            try {
                code = JsonUtil.toString(json, "code");
                nickName = JsonUtil.toString(json, "nickName");
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHonorDialog = new HonorDialog(getActivity(), shareListener,
                    2, code, nickName, ""
            );
            mHonorDialog.show();
        });
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_medal:
                Intent intent = new Intent(getActivity(), PartnerWapActivity.class);
                // The type extra is "silver", matching the key this fragment reads its progress
                // from.
                intent.putExtra("type", "silver");
                startActivity(intent);
                break;
            case R.id.btn_commit:
                // Comparing from the literal side keeps a null isUpgrade from throwing; any value
                // other than "1" shows the toast instead.
                if ("1".equals(isUpgrade)){
                    getPartnerUpgrade();
                }else{
                    Toast.makeText(getActivity(), "您还未满足升级条件，继续加油哦！", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.btn_share:
                startActivity(new Intent(getActivity(), PosterActivity.class));
                break;
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts a fixed literal on the clipboard with a null label.
                cmb.setPrimaryClip(ClipData.newPlainText(null, "daltano018"));
                TToast.showShort(getActivity(), "复制成功！");
                break;
        }
    }

    /**
     * Only onResult reacts, with a success toast; start, error and cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {


        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            TToast.showShort(getActivity(), "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Keeps the last captured code image between long presses so setImg can recycle it before the
     * next capture.
     */
    private Bitmap mBitmap;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, because the fragment instance can outlive its view and be given
        // a new one later.
        ButterKnife.unbind(this);
    }
}
