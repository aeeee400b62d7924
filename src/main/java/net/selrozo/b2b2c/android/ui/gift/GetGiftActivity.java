/*
 * Lets a gift recipient enter or pick a shipping address and then claim a gift identified by the
 * ordersId intent extra. onCreate registers for EventBus Address events, builds the dialogs and
 * starts two independent requests: one loads the gift details and the other prefills the form from
 * the first saved address. onResume fetches ID-card data, and the confirm button stays disabled
 * until that data arrives. Tapping confirm validates the form and, for overseas goods, the
 * real-name record. It then saves the address as new or overwritten where needed and shows a
 * confirmation dialog that calls giverAddress. The success dialog closes the activity when
 * dismissed. The address id and area ids form shared state, written by setAddress, the area picker
 * and addAddress, and read when the requests are built.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.Address;
import net.selrozo.b2b2c.android.bean.MemberIdCardBean;
import net.selrozo.b2b2c.android.bean.RecipientBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.AddressDialog;
import net.selrozo.b2b2c.android.ui.dialog.GetGiftSuccessDialog;
import net.selrozo.b2b2c.android.ui.mine.AddressListActivity;
import net.selrozo.b2b2c.android.ui.mine.AuthRealNameActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.UIUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifImageView;

public class GetGiftActivity extends BaseActivity {

    /**
     * These are assigned by the ViewBinder. After unbind they are null, and the response callbacks
     * check that before touching views.
     */
    DiscreteScrollView mGoodsRv;
    NestedScrollView mScrollView;
    TextView mMemberName;
    ImageView mMemberAvatar;
    TextView mGoodsName;
    TextView mMsgTv;
    EditText mNameEt;
    EditText mPhoneEt;
    TextView mAddressTv;
    EditText mDetailEt;
    TextView mConfirmBtn;
    GifImageView mScrollTips;

    private String ordersId;
    private GiftGoodsAdapter mGoodsAdapter;
    private AlertDialog mSeaDialog;
    /**
     * Set together with mRecipient when the recipient response arrives. The carousel item listener
     * indexes into it.
     */
    private List<RecipientBean.Goods> mGoodsList;
    private RecipientBean mRecipient;
    /**
     * The area ids come from setAddress or the area picker. mAddressId is 0 until setAddress or an
     * add response sets it. giverAddress and address edits send it as addressId.
     */
    private int areaId1, areaId2, areaId3, areaId4, mAddressId;
    private AlertDialog mAddressTipsDialog;
    private List<Address> mAddressList;
    private AlertDialog mRealNameDialog;
    private AlertDialog mConfirmDialog;
    /**
     * Holds the last saved address applied to the form. When it is null, confirm creates a new
     * address. Otherwise confirm compares the form against it.
     */
    private Address mChooseAddress;
    /**
     * Refreshed by getIdCard on every onResume, so it can be null until the first response.
     */
    private MemberIdCardBean.IdCard mIdCard;
    private GetGiftSuccessDialog mSuccessDialog;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_get_gift);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("填写地址");
        // Registered here and unregistered in onDestroy. While registered, onEvent receives posted
        // Address objects.
        EventBus.getDefault().register(this);
        ordersId = getIntent().getStringExtra("ordersId");
        initView();
        // Both requests are asynchronous and independent. Their callbacks may arrive in either
        // order.
        loadAddressList();
        getData();
    }

    private void initView() {
        // Once the scroll passes 50 pixels the tips animation is hidden. Nothing here shows it
        // again.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > 50) {
                mScrollTips.setVisibility(View.GONE);
            }
        });
        mGoodsRv.setItemTransitionTimeMillis(150);
        // Items away from the centre shrink, down to 80% of full size.
        mGoodsRv.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
        mGoodsAdapter = new GiftGoodsAdapter();
        mGoodsRv.setAdapter(mGoodsAdapter);
        // Keeps the goods name in step with the centred carousel item. It relies on mGoodsList
        // having been set by the recipient response.
        mGoodsRv.addOnItemChangedListener((viewHolder, position) -> mGoodsName.setText(mGoodsList.get(position).goodsName));
        mSeaDialog = new AlertDialog.Builder(this)
                .setTitle("好友为你准备的商品为海外商品")
                .setMessage("为了能正常清关，请进行实名认证，实名认证姓名请与收件人姓名一致")
                .setPositiveButton("实名认证", (dialog, which) -> startActivity(new Intent(GetGiftActivity.this, AuthRealNameActivity.class)))
                .create();
        // Overwrite calls addAddress(true), which edits the record at mAddressId. New calls
        // addAddress(false), which creates a fresh one.
        mAddressTipsDialog = new AlertDialog.Builder(this)
                .setMessage("请确定新增或覆盖地址")
                .setPositiveButton("覆盖", (dialog, which) -> addAddress(true))
                .setNegativeButton("新增", ((dialog, which) -> addAddress(false)))
                .create();
        // The message is set just before each show, and the positive button submits the claim via
        // giverAddress.
        mConfirmDialog = new AlertDialog.Builder(this)
                .setTitle("确认收件信息")
                .setNegativeButton("返回修改", null)
                .setPositiveButton("确认信息", (dialogInterface, i) -> giverAddress())
                .create();
        mRealNameDialog = new AlertDialog.Builder(this)
                .setTitle("请修改信息")
                .setMessage("收件人姓名与实名认证姓名不一致")
                .setPositiveButton("修改实名认证", (dialog, which) -> startActivity(new Intent(GetGiftActivity.this, AuthRealNameActivity.class)))
                .setNegativeButton("修改地址", null)
                .create();
        mSuccessDialog = new GetGiftSuccessDialog(this);
        // Dismissing the success dialog ends the activity, so the flow closes once the user leaves
        // that dialog.
        mSuccessDialog.setOnDismissListener(dialog -> finish());
    }

    /**
     * Skips dialogs on a destroyed activity. Text styling is applied after show(), since an
     * AlertDialog creates its views when first shown.
     */
    private void showDialog(AlertDialog dialog) {
        if (dialog == null || isDestroyed())
            return;
        dialog.show();
        UIUtils.setDialogText(dialog, 16, 14);
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ordersId", ordersId);
        map.put("token", application.getToken());
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/giver/recipient", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // A null view field means the binder already unbound the activity, so the late
                // response is ignored.
                if (mGoodsRv == null)
                    return;
                mRecipient = JsonUtil.toBean(data, RecipientBean.class);
                mGoodsList = mRecipient.recipientGoodsVo;
                mGoodsAdapter.setData(mGoodsList);
                Glide.with(GetGiftActivity.this).load(mRecipient.memberAvatar).into(mMemberAvatar);
                // Shows the first item's name until the item-change listener replaces it.
                mGoodsName.setText(mGoodsList.get(0).goodsName);
                mMsgTv.setText(mRecipient.giverMessage);
                mMemberName.setText(mRecipient.memberName + "送您" + mRecipient.recipientNumber + "份礼物");
            }
        }, map);
    }

    private void loadAddressList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/address/list", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                if (mNameEt == null)
                    return;
                // Parses the array under the addressList key. If it is null or empty, the form
                // stays blank.
                mAddressList = JsonUtil.toBean(data, "addressList", new TypeToken<List<Address>>() {}.getType());
                if (mAddressList == null || mAddressList.isEmpty())
                    return;
                setAddress(mAddressList.get(0));
            }
        }, map);
    }

    private void getIdCard() {
        // Confirm stays disabled until a response carries a non-null memberIdCard; an empty
        // response leaves it disabled.
        mConfirmBtn.setEnabled(false);
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/getMemberIdCardInfo", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                if (TextUtils.isEmpty(data))
                    return;
                MemberIdCardBean bean = JsonUtil.toBean(data, MemberIdCardBean.class);
                mIdCard = bean.memberIdCard;
                if (mIdCard != null && mConfirmBtn != null)
                    mConfirmBtn.setEnabled(true);
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * Handles the three views the binder routes here and picks the action by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_gift_choose_address:
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("addressFlag", "1");
                intent.putExtra("canDelete", false);
                startActivity(intent);
                break;
            case R.id.get_gift_address:
                AddressDialog dialog = new AddressDialog(this);
                // Stores the four picked area ids and the area text. mChooseAddress is left as it
                // was, so confirm later sees the area text as changed.
                dialog.setOnAreaInfoConfirmedListener((areaId1, areaId2, areaId3, areaId4, areaInfo) -> {
                    this.areaId1 = areaId1;
                    this.areaId2 = areaId2;
                    this.areaId3 = areaId3;
                    this.areaId4 = areaId4;
                    mAddressTv.setText(areaInfo);
                });
                dialog.show();
                break;
            case R.id.get_gift_confirm:
                confirm();
                break;
        }
    }

    /**
     * With isEdit true it edits the record at mAddressId; with false it creates one. Confirm is
     * disabled during the request and re-enabled on response, error or failure.
     */
    private void addAddress(boolean isEdit) {
        mConfirmBtn.setEnabled(false);
        final String name = mNameEt.getText().toString();
        final String phone = mPhoneEt.getText().toString();
        final String areaInfo = mAddressTv.getText().toString();
        final String address = mDetailEt.getText().toString();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        if (isEdit)
            map.put("addressId", mAddressId + "");
        map.put("realName", name);
        map.put("areaId1", areaId1 + "");
        map.put("areaId2", areaId2 + "");
        map.put("areaId3", areaId3 + "");
        map.put("areaId4", areaId4 + "");
        // The generic areaId field takes the finest level, areaId4.
        map.put("areaId", areaId4 + "");
        map.put("areaInfo", areaInfo);
        map.put("address", address);
        map.put("mobPhone", phone);
        map.put("telPhone", "");
        map.put("isDefault", "0");
        OkHttpUtil.postAsyn(this, isEdit ? "https://api.shop.example/api/member/address/edit" : "https://api.shop.example/api/member/address/add", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                if (mConfirmBtn != null)
                    mConfirmBtn.setEnabled(true);
                // After a create, the new id from the response becomes mAddressId so giverAddress
                // sends it. An edit keeps the existing id.
                if (!isEdit)
                    mAddressId = JsonUtil.toInteger(data, "addressId");
                // Spaces are removed for display; for example, "A B" plus "C 1" gives "ABC1".
                String realAddress = (areaInfo + address).replace(" ", "");
                mConfirmDialog.setMessage(name + "，" + phone + "，" + realAddress);
                showDialog(mConfirmDialog);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (mConfirmBtn != null)
                    mConfirmBtn.setEnabled(true);
            }

            @Override
            public void fail(String message) {
                super.fail(message);
                if (mConfirmBtn != null)
                    mConfirmBtn.setEnabled(true);
            }
        }, map);
    }

    /**
     * Submits the claim for mRecipient's recipientId with mAddressId. ID-card fields are added
     * only for goods with goodsOriginState above 0 when mIdCard is loaded.
     */
    private void giverAddress() {
        mConfirmBtn.setEnabled(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("addressId", mAddressId + "");
        map.put("recipientId", "" + mRecipient.recipientId);
        if (mRecipient.goodsOriginState > 0 && mIdCard != null) {
            map.put("realName", mIdCard.trueName);
            map.put("idNumber", mIdCard.idCardNumber);
            map.put("idNumberJustCard", mIdCard.idCardFrontImage);
            map.put("idNumberBackCard", mIdCard.idCardbackimage);
        }
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/giver/perfect/address", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                if (mConfirmBtn != null)
                    mConfirmBtn.setEnabled(true);
                // Shown only on success; its dismiss listener then finishes the activity.
                if (mSuccessDialog != null && !isDestroyed())
                    mSuccessDialog.show();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (mConfirmBtn != null)
                    mConfirmBtn.setEnabled(true);
            }

            @Override
            public void fail(String message) {
                super.fail(message);
                if (mConfirmBtn != null)
                    mConfirmBtn.setEnabled(true);
            }
        }, map);
    }

    /**
     * Checks run in order and each failure stops the flow: name, phone, area plus detail, then
     * loaded recipient data, then the real-name rules, then address changes.
     */
    private void confirm() {
        final String name = mNameEt.getText().toString();
        final String phone = mPhoneEt.getText().toString();
        final String areaInfo = mAddressTv.getText().toString();
        final String address = mDetailEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            TToast.showShort(this, "收货人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            TToast.showShort(this, "收货人手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(areaInfo) || TextUtils.isEmpty(address)) {
            TToast.showShort(this, "收货人地址不能为空");
            return;
        }
        // If the recipient response has not arrived yet, the tap does nothing.
        if (mRecipient == null)
            return;
        // overseas goods need a matching real-name verification
        if (mRecipient.goodsOriginState > 0) {
            if (TextUtils.isEmpty(mIdCard.idCardNumber)) {
                showDialog(mSeaDialog);
                return;
            }
            // State 2 also requires both ID-card images; the user is sent to real-name
            // authentication to upload them.
            if (mRecipient.goodsOriginState == 2 && (TextUtils.isEmpty(mIdCard.idCardFrontImage) || TextUtils.isEmpty(mIdCard.idCardbackimage))) {
                TToast.showShort(this, "直邮商品需上传身份证照片");
                startActivity(new Intent(this, AuthRealNameActivity.class));
                return;
            }
            // The recipient name must equal the verified true name exactly, including case and
            // spaces.
            if (!name.equals(mIdCard.trueName)) {
                showDialog(mRealNameDialog);
                return;
            }
        }
        // If any of the four fields differs from the saved address, the user chooses overwrite or
        // new. For example, changing only the phone makes phoneChange true and shows
        // mAddressTipsDialog. With no change, the claim goes straight to the confirmation dialog
        // without saving.
        if (mChooseAddress != null) {
            boolean nameChange = !name.equals(mChooseAddress.getRealName());
            boolean phoneChange = !phone.equals(mChooseAddress.getMobPhone());
            boolean areaChange = !areaInfo.equals(mChooseAddress.getAreaInfo());
            boolean addrChange = !address.equals(mChooseAddress.getAddress());
            if (areaChange || nameChange || addrChange || phoneChange) {
                showDialog(mAddressTipsDialog);
            } else {
                String realAddress = (areaInfo + address).replace(" ", "");
                mConfirmDialog.setMessage(name + "，" + phone + "，" + realAddress);
                showDialog(mConfirmDialog);
            }
        } else {
            // No saved address is applied, so a new one is created. The confirmation dialog
            // follows its response.
            addAddress(false);
        }
    }

    /**
     * Runs on the posting thread, which is the EventBus default mode. It then sets view text
     * through setAddress.
     */
    @Subscribe
    public void onEvent(Address address) {
        setAddress(address);
    }

    /**
     * Overwrites the form, mAddressId and all four area ids, and makes this address the baseline
     * for confirm's change checks.
     */
    private void setAddress(Address address) {
        mChooseAddress = address;
        mAddressId = address.getAddressId();
        areaId1 = address.getAreaId1();
        areaId2 = address.getAreaId2();
        areaId3 = address.getAreaId3();
        areaId4 = address.getAreaId4();
        mNameEt.setText(address.getRealName());
        mPhoneEt.setText(address.getMobPhone());
        mAddressTv.setText(address.getAreaInfo());
        mDetailEt.setText(address.getAddress());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up ID-card data updated in AuthRealNameActivity when
        // the user returns.
        getIdCard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
