/*
 * Runs the supplier application screen. Depending on the status passed in the intent, it either
 * shows an empty form or fetches the existing application and shows its review result. The form
 * collects name, phone, id number and store name. It also needs a category chosen in
 * StoreAutListAct and returned through a StoreAutEvent, a required hold image held in onePath, and
 * up to five extra images held in mSupplyImages. Uploads go through HnAnchorAuthenticationBiz, and
 * their results come back through requestSuccess into updateUI, which keeps onePath and
 * mSupplyImages in step with the tiles. Once approved with a deposit other than "0", the state
 * button opens a payment dialog, and a PayFinishEvent on EventBus closes the screen.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anetwork.channel.NetworkEvent;

import com.hn.library.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseRequestStateListener;
import com.hn.library.global.HnUrl;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnLogUtils;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.view.CommExplainDialog;
import com.hn.library.view.FrescoImageView;
import com.live.shoplib.bean.PayFinishEvent;
import com.live.shoplib.ui.dialog.HelpAuthDialog;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.selrozo.b2b2c.android.biz.HnPaymentTransaction;
import net.selrozo.b2b2c.android.biz.live.HnAnchorAuthenticationBiz;
import net.selrozo.b2b2c.android.eventbus.StoreAutEvent;
import net.selrozo.b2b2c.android.model.HnShopCertificationModel;
import net.selrozo.b2b2c.android.model.MoneyPayModel;
import net.selrozo.b2b2c.android.ui.dialog.HnPayDepositDialog;
import net.selrozo.b2b2c.android.util.HnUiUtils;
import net.selrozo.b2b2c.android.util.ScreenUtils;
import net.selrozo.b2b2c.android.widget.HnButtonTextWatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请入住
 */
public class HnApplySupplierAct extends BaseActivity implements BaseRequestStateListener {

    /**
     * Upload tag for the hold image. It is passed to uploadPicFile, comes back as the value in
     * requestSuccess, and updateUI switches on it. The supply images use the tags "img" and "1" to
     * "5" instead.
     */
    private static final String select_one = "select_one";
    private static final String select_two = "select_two";
    private static final String select_three = "select_three";
    private static final String select_four = "select_four";

    /**
     * Sent as the "type" parameter in payForDeposit. hnSuccess there chooses the payment call by
     * checking which of these two fields was passed in.
     */
    private String PAY_TYPE_ALI = "aliPay";
    private String PAY_TYPE_WECHAT = "wxPay";

    /**
     * All view fields are set by HnApplySupplierAct$$ViewBinder and are null again after unbind.
     */
    TextView mTvState;
    TextView mTvAutMsg;
    LinearLayout mState1;
    EditText mEdName;
    EditText mEdPhone;
    EditText mEdIdNumber;
    FrescoImageView mIvId1;
    TextView mTvHelp;
    CheckBox mBoxSure;
    RelativeLayout mRlImg1;
    FrescoImageView mIvIco1;
    RelativeLayout mRlImg2;
    FrescoImageView mIvIco2;
    RelativeLayout mRlImg3;
    FrescoImageView mIvIco3;
    RelativeLayout mRlImg4;
    FrescoImageView mIvIco4;
    RelativeLayout mRlImg5;
    FrescoImageView mIvIco5;
    ImageView mIvAddImg1;
    ImageView mIvAddImg2;
    ImageView mIvDelete1;
    ImageView mIvDelete2;
    ImageView mIvDelete3;
    ImageView mIvDelete4;
    ImageView mIvDelete5;
    ImageView mIvSupply;
    LinearLayout llSubmit;
    ImageView ivState;
    TextView tvStateGo;
    EditText mEdStore;
    TextView mTvSort;
    TextView mTvSure;
    TextView tvCommit;

    /**
     * Path of the hold image. It is set either from an upload key in updateUI or from getHold_img
     * in requestMsg. checkEnabled and the commit validation both require it to be non-empty.
     */
    private String onePath;
    /**
     * Supply-image paths in tile order, so index i is shown in tile i+1. At most five are
     * displayed, and the list is joined with commas into expand_img on commit.
     */
    List<String> mSupplyImages = new ArrayList<>();

    //当前审核状态
    private String store_certification_status;
    private HnAnchorAuthenticationBiz mHnAnchorAuthenticationBiz;
    /**
     * Stays null until requestMsg succeeds, and the tv_state_go click returns early while it is
     * null. It is only assigned after getD, getData and getStatus were checked non-null, so the
     * deposit and status chains read from it don't meet a null there.
     */
    private HnShopCertificationModel applyModel;
    /**
     * Category id sent as store_type_id. It comes from the detail response or from a
     * StoreAutEvent, and is passed to StoreAutListAct as "id".
     */
    private String storeId;
    private String storeSortName;

    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.act_apply_supplier;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Registers before any request starts, so that a StoreAutEvent or PayFinishEvent posted
        // while this screen is open reaches it. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        store_certification_status = getIntent().getStringExtra("store_certification_status");
        setShowBack(true);
        // The agreement box starts checked, so a fresh form is not blocked by checkEnabled on that
        // condition.
        mBoxSure.setChecked(true);
        mHnAnchorAuthenticationBiz = new HnAnchorAuthenticationBiz(this);
        // Routes upload progress and results into requesting, requestSuccess and requestFail. This
        // has to be set before any uploadPicFile call.
        mHnAnchorAuthenticationBiz.setLoginListener(this);
        // Because "Z".equals(null) is false, a missing status extra also takes this branch and
        // loads the existing application.
        if (!"Z".equals(store_certification_status)) {
            setTitle(R.string.apply_result);
            mState1.setVisibility(View.VISIBLE);
            llSubmit.setVisibility(View.GONE);
            requestMsg();
        } else {
            mState1.setVisibility(View.GONE);
            llSubmit.setVisibility(View.VISIBLE);
            setTitle(R.string.apply_supplier);
        }
        // Gives the five image tiles and the two add buttons the same square size through
        // setWidth.
        setWidth(mRlImg1);
        setWidth(mRlImg2);
        setWidth(mRlImg3);
        setWidth(mRlImg4);
        setWidth(mRlImg5);
        setWidth(mIvAddImg1);
        setWidth(mIvAddImg2);
    }

    /**
     * Wires one shared HnButtonTextWatcher to the four text fields and rechecks the commit button
     * when the agreement box changes. It is called after each hold-image upload because the
     * watcher receives onePath as a value at construction time, so a new watcher is needed to see
     * the new path. It is also called when a rejected application is reopened.
     */
    private void setListener() {
        EditText[] editTexts = {mEdName, mEdPhone, mEdIdNumber,
                mEdStore};
        HnButtonTextWatcher buttonTextWatcher = new HnButtonTextWatcher(mTvSort,
                onePath, tvCommit, mBoxSure, editTexts);

        mEdName.addTextChangedListener(buttonTextWatcher);
        mEdPhone.addTextChangedListener(buttonTextWatcher);
        mEdIdNumber.addTextChangedListener(buttonTextWatcher);
        mEdStore.addTextChangedListener(buttonTextWatcher);
        mBoxSure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkEnabled();
            }
        });
    }

    /**
     * 拼接逗号分隔图片
     *
     * @param list
     */
    private String getStringFromList(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && !list.isEmpty()) {
            for (String elem : list) {
                sb.append(elem + ",");
            }
        }
        // Without this guard an empty builder would call deleteCharAt(-1) and throw.
        if (sb.indexOf(",") > -1) {
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        return sb.toString();
    }

    /**
     * The single click handler for every view the binder wires up. It switches on the view id, and
     * each case uses the same R class as the binder does for that id.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case com.daltano.android.b2b2c.R.id.mIvId1:
                mHnAnchorAuthenticationBiz.uploadPicFile(select_one);
                break;
            case com.daltano.android.b2b2c.R.id.mTvHelp:
                HelpAuthDialog.newInstance(this).show();
                break;
            case com.daltano.android.b2b2c.R.id.tv_state_go:
                // 按审核状态：支付保证金、返回或重新申请
                if (applyModel == null) {
                    return;
                }
                // applyModel was only stored after its status was checked non-null, so the switch
                // below can't be handed a null string.
                String currentStatus = applyModel.getD().getData().getStatus();
                switch (currentStatus) {
                    case "Y":
                        showPayDialog();
                        break;
                    case "C":
                        finish();
                        break;
                    // "N" reopens the form, already prefilled by requestMsg with the earlier
                    // answers. The commit button is enabled at once, and setListener makes later
                    // edits re-evaluate it.
                    case "N":
                        mState1.setVisibility(View.GONE);
                        llSubmit.setVisibility(View.VISIBLE);
                        tvCommit.setEnabled(true);
                        setListener();
                        break;
                    default:
                        break;
                }

                break;
            case com.videolibrary.R.id.mTvSure:
                // Opens the supplier agreement page in HnWebActivity, titled with
                // supplier_agreement_s.
                HnWebActivity.luncher(this, getString(R.string.supplier_agreement_s),
                        "https://agreement.example/v2/user/app/storeAgreement", "Comm");
                break;
            case com.daltano.android.b2b2c.R.id.mIvSupply:
                CommExplainDialog.newInstance(this).showDialog();
                break;
            case com.daltano.android.b2b2c.R.id.mLLSort:
                // Passes the current category id and name so the list can show the current choice.
                // The pick comes back as a StoreAutEvent handled by onEvent.
                intent = new Intent(this, StoreAutListAct.class);
                intent.putExtra("id", storeId);
                intent.putExtra("type", storeSortName);
                startActivity(intent);
                break;
            //提交信息
            case com.daltano.android.b2b2c.R.id.tv_commit:
                // Checks run in a fixed order and stop at the first failure. Each text check
                // reuses that field's hint as the toast, so changing a hint also changes the error
                // message.
                final String card_id_num = mEdIdNumber.getText().toString();
                final String mobile = mEdPhone.getText().toString();
                final String nick = mEdName.getText().toString();

                if (TextUtils.isEmpty(nick)) {
                    HnToastUtils.showToastShort(mEdName.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    HnToastUtils.showToastShort(mEdPhone.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(card_id_num)) {
                    HnToastUtils.showToastShort(mEdIdNumber.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(onePath)) {
                    HnToastUtils.showToastShort(R.string.please_upload_id_card);
                    return;
                }
                if (TextUtils.isEmpty(mEdStore.getText().toString())) {
                    HnToastUtils.showToastShort(mEdStore.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(mTvSort.getText().toString())) {
                    HnToastUtils.showToastShort(mTvSort.getHint().toString());
                    return;
                }
                if (!mBoxSure.isChecked()) {
                    HnToastUtils.showToastShort(R.string.please_agree_agreement);
                    return;
                }
                // The supply images are sent as one comma-joined string, or "" when none were
                // added.
                request(onePath, getStringFromList(mSupplyImages), card_id_num,
                        mobile, nick,storeId,mEdStore.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Builds the dialog with the deposit amount from the last detail response. The selected code
     * maps "2" to PAY_TYPE_ALI and "1" to PAY_TYPE_WECHAT, and any other code does nothing.
     */
    private void showPayDialog() {
        HnPayDepositDialog payDepositDialog = HnPayDepositDialog.getInstance(applyModel.getD().getData().getSecurity_deposit());
        payDepositDialog.setClickListen(new HnPayDepositDialog.SelDialogListener() {

            @Override
            public void onPaymentClick(String type) {
                if ("2" == type) {
                    // 2是支付宝支付
                    payForDeposit(PAY_TYPE_ALI);
                } else if ("1" == type) {
                    // 1是微信
                    payForDeposit(PAY_TYPE_WECHAT);
                }
            }
        });
        payDepositDialog.show(getSupportFragmentManager(), "par_for_deposit");
    }


    /**
     * Either add button uploads with tag "img", which appends. Tapping tile n re-uploads with tag
     * "n", which replaces. Delete n removes index n-1 at once, before redrawing. For example,
     * [a,b,c] with delete 2 becomes [a,c], and tile 3 is hidden.
     */
    public void onPicClick(View view) {
        if (view == mIvAddImg2 || view == mIvAddImg1) {
//            选择图片
            mHnAnchorAuthenticationBiz.uploadPicFile("img");
        } else if (view == mRlImg1) {
            mHnAnchorAuthenticationBiz.uploadPicFile("1");
        } else if (view == mIvDelete1) {
            mSupplyImages.remove(0);
        } else if (view == mRlImg2) {
            mHnAnchorAuthenticationBiz.uploadPicFile("2");
        } else if (view == mIvDelete2) {
            mSupplyImages.remove(1);
        } else if (view == mRlImg3) {
            mHnAnchorAuthenticationBiz.uploadPicFile("3");
        } else if (view == mIvDelete3) {
            mSupplyImages.remove(2);
        } else if (view == mRlImg4) {
            mHnAnchorAuthenticationBiz.uploadPicFile("4");
        } else if (view == mIvDelete4) {
            mSupplyImages.remove(3);
        } else if (view == mRlImg5) {
            mHnAnchorAuthenticationBiz.uploadPicFile("5");
        } else if (view == mIvDelete5) {
            mSupplyImages.remove(4);
        }

        setImgList(mSupplyImages);
    }

    /**
     * Shows one tile per entry, up to five. Add button 1 is visible with fewer than three images,
     * add button 2 with three or four, and neither with five. For example, a size of 4 shows tiles
     * 1 to 4, hides add button 1 and shows add button 2. Tile 1 also needs a non-empty first entry
     * to be shown.
     */
    public void setImgList(List<String> urls) {
        if (urls.size() >= 1 && !TextUtils.isEmpty(urls.get(0))) {
            mRlImg1.setVisibility(View.VISIBLE);
            mIvIco1.setImageURI(Uri.parse(HnUrl.setImageUrl(urls.get(0))));
        } else {
            mRlImg1.setVisibility(View.GONE);
        }
        if (urls.size() >= 2) {
            mRlImg2.setVisibility(View.VISIBLE);
            mIvIco2.setImageURI(Uri.parse(HnUrl.setImageUrl(urls.get(1))));
        } else {
            mRlImg2.setVisibility(View.GONE);
        }
        if (urls.size() >= 3) {
            mRlImg3.setVisibility(View.VISIBLE);
            mIvIco3.setImageURI(Uri.parse(HnUrl.setImageUrl(urls.get(2))));
            mIvAddImg1.setVisibility(View.GONE);
            mIvAddImg2.setVisibility(View.VISIBLE);
        } else {
            mRlImg3.setVisibility(View.GONE);
            mIvAddImg1.setVisibility(View.VISIBLE);
            mIvAddImg2.setVisibility(View.GONE);
        }
        if (urls.size() >= 4) {
            mRlImg4.setVisibility(View.VISIBLE);
            mIvIco4.setImageURI(Uri.parse(HnUrl.setImageUrl(urls.get(3))));
        } else {
            mRlImg4.setVisibility(View.GONE);
        }
        if (urls.size() >= 5) {
            mRlImg5.setVisibility(View.VISIBLE);
            mIvIco5.setImageURI(Uri.parse(HnUrl.setImageUrl(urls.get(4))));
            mIvAddImg2.setVisibility(View.GONE);
        } else {
            mRlImg5.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the register call in onCreateNew.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void requesting() {
        // Called when the upload helper starts a request, and shows the loading indicator.
        showDoing(getResources().getString(R.string.loading), null);
    }

    @Override
    public void requestSuccess(String requestTag, String key, Object value) {
        // done() runs for every tag so the loading indicator is always dismissed. Only the upload
        // tag updates the UI; value carries the tag given to uploadPicFile and key the uploaded
        // path. An empty key only shows the success toast.
        done();
        if ("upload_pic_file".equals(requestTag)) {
            HnToastUtils.showToastShort(HnUiUtils.getString(R.string.upload_succeed));
            String picType = (String) value;
            HnLogUtils.i(TAG, "key：" + key);
            if (!TextUtils.isEmpty(key)) {
                updateUI(picType, key);
            }
        }
    }

    @Override
    public void requestFail(String requestTag, int code, String msg) {
        // Any failed request closes the indicator and toasts the server message. The form and
        // lists are left as they were.
        done();
        HnToastUtils.showToastShort(msg);
    }

    /**
     * 更新UI
     *
     * @param picType 图片类型
     * @param key     图片地址
     */
    private void updateUI(String picType, String key) {
        // The hold image is displayed from the raw key, while requestMsg passes server paths
        // through HnUrl.setImageUrl. For supply tags, a numeric tag n removes entry n-1 and the
        // new key is then appended. For example, [a,b,c] with tag "2" and key d becomes [a,c,d],
        // so the replaced image moves to the last tile.
        switch (picType) {
            case select_one:
                if (!TextUtils.isEmpty(key)) {
                    mIvId1.setImageURI(Uri.parse(key));
                    onePath = key;
                    // Rebuilds the watcher so it holds the new onePath, then re-evaluates the
                    // commit button directly.
                    setListener();
                    checkEnabled();
                }
                break;
            case "img":
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
                // 增加图片
                if (!TextUtils.isEmpty(key)) {
                    if (!TextUtils.equals("img", picType)) {
                        try {
                            int idx = Integer.parseInt(picType) - 1;
                            mSupplyImages.remove(idx);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    mSupplyImages.add(key);
                    setImgList(mSupplyImages);
                }
                break;
        }
    }

    /**
     * 请求申请
     */
    private void request(String hold_img, String expand_img, String number, String phone, String realname, String storeId,String store_name) {
        // Sends all seven form values in one post.
        RequestParams requestParams = new RequestParams();
        requestParams.put("hold_img", hold_img);
        requestParams.put("expand_img", expand_img);
        requestParams.put("number", number);
        requestParams.put("phone", phone);
        requestParams.put("realname", realname);
        requestParams.put("store_type_id", storeId);
        requestParams.put("store_name", store_name);

        HnHttpUtils.postRequest("/shop/certification/add", requestParams, TAG,
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String sign) {
                        // On success, the detail is fetched again, so the screen switches to the
                        // result panel that matches the new status.
                        requestMsg();
                    }

                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        HnToastUtils.showToastShort(errMsg);
                    }

                });
    }

    /**
     * 请求详情
     */
    private void requestMsg() {
        // Asks for the current application with no parameters. The response is applied only while
        // the activity is not finishing and a status is present; otherwise nothing changes.
        HnHttpUtils.postRequest("/shop/certification/detail", new RequestParams(), TAG,
                new HnResponseHandler<HnShopCertificationModel>(HnShopCertificationModel.class) {
                    @Override
                    public void hnSuccess(String sign) {
                        if (!isFinishing() && model.getD() != null &&
                                model.getD().getData() != null &&
                                model.getD().getData().getStatus() != null) {
                            applyModel = model;
                            // Stores the status, the hold path and the category id first, because
                            // later steps use them: the commit check needs onePath, and the
                            // category list needs storeId.
                            store_certification_status = model.getD().getData().getStatus();
                            onePath = model.getD().getData().getHold_img();
                            storeId = model.getD().getData().getShop_store_type_id();
                            String resultX = model.getD().getData().getResultX();
                            String status = model.getD().getData().getStatus();
                            switch (status) {
                                case "Y":
                                    mState1.setVisibility(View.VISIBLE);
                                    llSubmit.setVisibility(View.GONE);
                                    ivState.setImageResource(R.drawable.apply_state3);
                                    mTvState.setText(getString(R.string.examine_suc) + "!");

                                    //如果有保证金则提示用户去支付保证金
                                    if ("0".equals(applyModel.getD().getData().getSecurity_deposit())) {
                                        //保证金为0
                                        mTvAutMsg.setVisibility(View.GONE);
                                        tvStateGo.setVisibility(View.GONE);
                                    } else {
                                        // With a deposit other than "0", the text explains the
                                        // payment and the button is relabelled. Its click then
                                        // reaches showPayDialog through the "Y" case.
                                        mTvAutMsg.setText(R.string.after_pay_deposit);
                                        tvStateGo.setText(R.string.pay_deposit);
                                    }
                                    break;
                                case "N":
                                    mState1.setVisibility(View.VISIBLE);
                                    llSubmit.setVisibility(View.GONE);
                                    ivState.setImageResource(R.drawable.apply_state2);
                                    mTvState.setText(getString(R.string.examine_fai) + "!");
                                    // Shows the server's resultX as the rejection reason, and the
                                    // button offers to reapply.
                                    mTvAutMsg.setText(getString(R.string.reason) + " " + resultX);
                                    tvStateGo.setText(R.string.auth_fai);
                                    break;
                                case "C":
                                    mState1.setVisibility(View.VISIBLE);
                                    llSubmit.setVisibility(View.GONE);
                                    ivState.setImageResource(R.drawable.apply_state1);
                                    mTvState.setText(R.string.apply_has_commit);
                                    // For "C", the button only closes the screen. Any status not
                                    // listed here leaves the panels as they were.
                                    tvStateGo.setText(R.string.return_page);
                                    mTvAutMsg.setVisibility(View.GONE);
                                    break;
                                default:
                                    break;
                            }
                            if (!TextUtils.isEmpty(onePath)) {
                                mIvId1.setImageURI(Uri.parse(HnUrl.setImageUrl(onePath)));
                            }
                            if (!TextUtils.isEmpty(model.getD().getData().getExpand_img())) {
                                // Reverses getStringFromList by splitting on commas. The isEmpty
                                // guard above keeps an empty field from becoming a single blank
                                // entry; setImgList would also hide a blank first tile.
                                String[] list = model.getD().getData().getExpand_img().split(",");
                                if (list.length > 0) {
                                    mSupplyImages.clear();
                                    mSupplyImages.addAll(Arrays.asList(list));
                                    setImgList(mSupplyImages);
                                }
                            }


                            // Prefills the form so that reopening a rejected application in the
                            // "N" case starts from the earlier values.
                            String identity = model.getD().getData().getNumber();
                            if (!TextUtils.isEmpty(identity)) {
                                mEdIdNumber.setText(identity);
                            }
                            String phone = model.getD().getData().getPhone();
                            if (!TextUtils.isEmpty(phone)) {
                                mEdPhone.setText(phone);
                            }
                            String realname = model.getD().getData().getRealname();
                            if (!TextUtils.isEmpty(realname)) {
                                mEdName.setText(realname);
                            }

                            String store_name = model.getD().getData().getStore_name();
                            if (!TextUtils.isEmpty(store_name)){
                                mEdStore.setText(store_name);
                            }

                            String store_sort = model.getD().getData().getShop_store_type_name();
                            if (!TextUtils.isEmpty(store_sort)) {
                                // Kept so the category list can receive the current category name
                                // as "type".
                                storeSortName = store_sort;
                                mTvSort.setText(store_sort);
                            }

                        }
                    }

                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        HnToastUtils.showToastShort(errMsg);
                    }

                });
    }

    @Subscribe
    public void onFinishEvent(NetworkEvent.FinishEvent event) {
        finish();
    }

    @Subscribe
    public void onEvent(StoreAutEvent event) {
        storeId = event.getId();
        storeSortName = event.getType();
        mTvSort.setText(storeSortName);
        checkEnabled();
    }

    /**
     * Same conditions as the tv_commit validation, but without toasts. The two must be changed
     * together, or the button state and the submit checks will disagree.
     */
    private void checkEnabled() {
        tvCommit.setEnabled(mBoxSure.isChecked() && !TextUtils.isEmpty(mEdName.getText().toString()) &&
                !TextUtils.isEmpty(mEdPhone.getText().toString()) && !TextUtils.isEmpty(mEdIdNumber.getText().toString()) &&
                !TextUtils.isEmpty(mEdStore.getText().toString()) && !TextUtils.isEmpty(mTvSort.getText().toString())&&!TextUtils.isEmpty(onePath));
    }

    private void setWidth(View view) {
        // The cast requires the view's parent to be a LinearLayout; with any other parent this
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Screen width minus 40dp, split three ways, with the same value used for height. For
        // example, a 1080px screen at density 3 gives (1080 - 120) / 3 = 320px squares.
        layoutParams.width = (getWindowManager().getDefaultDisplay().getWidth() - ScreenUtils.dp2px(this, 40))/3;
        layoutParams.height = (getWindowManager().getDefaultDisplay().getWidth() - ScreenUtils.dp2px(this, 40))/3;
    }


    //支付保证金
    private void payForDeposit(final String type) {
        // Posts the chosen type and the deposit amount from applyModel. Payment completion is not
        // handled here; it arrives later as a PayFinishEvent.
        RequestParams requestParams = new RequestParams();
        requestParams.put("type", type);
        requestParams.put("order_amount", applyModel.getD().getData().getSecurity_deposit());
        HnHttpUtils.postRequest("/shop/payment/deposit", requestParams, "pay_for_deposit",
                new HnResponseHandler<MoneyPayModel>(MoneyPayModel.class) {

                    @Override
                    public void hnSuccess(String sign) {
                        if (!isFinishing() && model.getD() != null) {
                            // The PAY_TYPE_ALI path uses the response's sign; the other path
                            // passes the response data.
                            if (type == PAY_TYPE_ALI) {
                                HnPaymentTransaction.Companion.payByAli(HnApplySupplierAct.this, model.getD().sign);
                            } else {
                                HnPaymentTransaction.Companion.payByWechat(model.getD().getData());
                            }
                        }
                    }

                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        HnToastUtils.showToastShort(errMsg);
                    }

                });
    }

    /**
     * MAIN thread mode makes the toast and finish run on the UI thread, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayFinishEvent event) {
        HnToastUtils.showToastShort(HnUiUtils.getString(R.string.refill_succeed));
        finish();
    }

    @Override
    public void getInitData() {
    }

}
