/*
 * Lets a buyer file a new money-only refund for one order item, or edit an existing one. onCreate
 * reads ordersId and ordersGoodsId, builds the photo grid and the cargo-status dialog, and posts a
 * details request. That response fills ordersGoodsVo, ordersVo and the reason list, which bindData
 * draws. A sticky RefundItemVo received while the intent has isEdit true switches to edit mode:
 * fields are prefilled and the commit goes to the update endpoint with refundId. Photos return
 * through onActivityResult and are uploaded if under 1 MB, otherwise sent to a crop first; their
 * names form picJson on commit.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.adapter.EvaluatePhotoAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.ImageFile;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.OrdersVo;
import net.selrozo.b2b2c.android.bean.RefundItemVo;
import net.selrozo.b2b2c.android.bean.RefundReasonListItem;
import net.selrozo.b2b2c.android.common.PermissionHelper;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.MyGridView;
import net.selrozo.b2b2c.android.custom.PhotoBottomDialog;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.NCDialog;
import net.selrozo.b2b2c.android.custom.dialog.NCDialogConfirm;
import net.selrozo.b2b2c.android.ui.dialog.ChooseReasonDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.Constants;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderRefundMoneyActivity extends BaseActivity {
    /**
     * These view fields are package-private because OrderRefundMoneyActivity$$ViewBinder assigns
     * them directly.
     */
    ImageView ivGoodPic;//商品图
    TextView tvGoodName;//商品名称
    TextView tvGoodPrice;//商品价格
    TextView tvGoodsNum;
    TextView tvGoodsSPec;
    TextView tvMaxPrice;
    EditText etRefundPrice;
    EditText etBuyerMessage;
    MyGridView gvPhoto;
    TextView tvReason;
    TextView mCargoStatus;
    /**
     * mReasonDialog exists only after the details response reaches bindData, while
     * mCargoStatusDialog is built in onCreate.
     */
    private ChooseReasonDialog mReasonDialog;
    private ChooseReasonDialog mCargoStatusDialog;

    /**
     * Both stay null until the details response; refundCommit compares against ordersGoodsVo's pay
     * amount.
     */
    private OrdersGoodsVo ordersGoodsVo;
    private OrdersVo ordersVo;
    private int ordersId;
    private int ordersGoodsId;
    private String moneyRmb;//人民币
    private String goodNumFlag;

    private List<RefundReasonListItem> reasonList;
    private EvaluatePhotoAdapter photoAdapter;
    private List<ImageFile> imageList;
    private PhotoBottomDialog dialog;
    private String imagePath;
    private NCDialog ncDialog;
    /**
     * Non-null means edit mode: it selects the update URL, sends refundId instead of order ids,
     * and skips opening the refund list after commit.
     */
    private RefundItemVo mRefundItem;

    /**
     * -1 means no reason is picked yet; refundCommit will not send while it stays -1.
     */
    private int selectedReasonId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("商品退款");
        // Registering before requestDetails lets a sticky RefundItemVo be handed over during
        // register, so mRefundItem is set before bindData checks it.
        EventBus.getDefault().register(this);
        // Missing extras become 0 and are then posted as "0".
        ordersId = getIntent().getIntExtra("ordersId", 0);
        ordersGoodsId = getIntent().getIntExtra("ordersGoodsId", 0);
        moneyRmb = context.getResources().getString(R.string.money_rmb);
        goodNumFlag = context.getResources().getString(R.string.good_num);
        dialog = new PhotoBottomDialog(context);
        imageList = new ArrayList<>();
        photoAdapter = new EvaluatePhotoAdapter(context, 3);
        photoAdapter.setImageFileList(imageList);
        gvPhoto.setAdapter(photoAdapter);
        requestDetails();
        // bindData reads this dialog's list in edit mode, so the dialog must exist before the
        // details response is handled.
        initCargoStatusDialog();
    }

    private void initCargoStatusDialog() {
        // The order matters: bindData selects index 1 for received and index 0 for not received.
        List<RefundReasonListItem> list = new ArrayList<>();
        list.add(new RefundReasonListItem("未收到货"));
        list.add(new RefundReasonListItem("已收到货"));
        mCargoStatusDialog = new ChooseReasonDialog(this);
        mCargoStatusDialog.setReasonList(list);
        // Only the shown text changes; refundCommit later derives receiveState by comparing this
        // text with "已收到货".
        mCargoStatusDialog.setOnClickListener(v -> {
            RefundReasonListItem vo = (RefundReasonListItem) v.getTag();
            mCargoStatus.setText(vo.getReasonInfo());
        });
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_refund_money);
    }

    @Subscribe(sticky = true)
    public void onEvent(RefundItemVo bean) {
        // The event is stored only when isEdit is true; otherwise mRefundItem stays null and the
        // screen creates a new refund.
        boolean isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isEdit) {
            this.mRefundItem = bean;
        }
    }

    private void requestDetails() {
        Map<String, String> postParams = new HashMap<>();
        postParams.put("token", application.getToken());
        postParams.put("ordersId", ordersId + "");
        postParams.put("ordersGoodsId", ordersGoodsId + "");
        // The request posts token, ordersId and ordersGoodsId; the response is split into three
        // keyed parts below.
        OkHttpUtil.postAsyn(OrderRefundMoneyActivity.this, "https://api.shop.example/api/member/refund/goods", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                ordersGoodsVo = (OrdersGoodsVo) JsonUtil.toBean(result, "ordersGoodsVo", new TypeToken<OrdersGoodsVo>() {
                }.getType());
                ordersVo = (OrdersVo) JsonUtil.toBean(result, "ordersVo", new TypeToken<OrdersVo>() {
                }.getType());
                reasonList = (List<RefundReasonListItem>) JsonUtil.toBean(result, "refundReasonList", new TypeToken<ArrayList<RefundReasonListItem>>() {
                }.getType());
                bindData();
            }
        }, postParams);
    }

    private void bindData() {
        LoadImage.loadRemoteImg(context, ivGoodPic, ordersGoodsVo.getImageSrc());
        tvGoodName.setText(ordersGoodsVo.getGoodsName());
        tvGoodsSPec.setText(ordersGoodsVo.getGoodsFullSpecs());
        tvGoodPrice.setText(moneyRmb + ShopHelper.getPriceString(ordersGoodsVo.getGoodsPrice()));
        tvGoodsNum.setText(goodNumFlag + ordersGoodsVo.getBuyNum());
        // The label shows pay amount and freight, but refundCommit only checks the entered amount
        // against getGoodsPayAmount.
        tvMaxPrice.setText("最多¥" + ShopHelper.getPriceString(ordersGoodsVo.getGoodsPayAmount()) + "，含发货邮费¥" + ShopHelper.getPriceString(ordersVo.getFreightAmount()) + "(原路返回)");

        mReasonDialog = new ChooseReasonDialog(this);
        mReasonDialog.setReasonList(reasonList);
        mReasonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundReasonListItem vo = (RefundReasonListItem) v.getTag();
                selectedReasonId = vo.getReasonId();
                tvReason.setText(vo.getReasonInfo());
            }
        });
        gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A position equal to imageList.size() is the cell after the last photo and, like
                // an empty list, opens the picker; any other cell asks to delete that photo.
                // Example: with two photos, positions 0 and 1 delete and position 2 picks.
                if (imageList.size() == 0 || position == imageList.size()) {
                    dialog.show();
                } else {
                    ncDialog = new NCDialog(context);
                    ncDialog.setText1("确认删除该图片?");
                    ncDialog.setOnDialogConfirm(new NCDialogConfirm() {
                        @Override
                        public void onDialogConfirm() {
                            // position is captured when the dialog opens and removed only on
                            // confirm.
                            imageList.remove(position);
                            photoAdapter.notifyDataSetChanged();
                        }
                    });
                    ncDialog.showPopupWindow();
                }
            }
        });

        if (mRefundItem != null) {
            tvReason.setText(mRefundItem.getReasonInfo());
            // Matching by reasonId marks the old reason in the dialog and restores
            // selectedReasonId, so commit passes without re-picking. If no id matches, the id
            // stays -1 although the text shows the old reason.
            for (RefundReasonListItem item : mReasonDialog.getReasonList()) {
                if (item.getReasonId() == mRefundItem.getReasonId()) {
                    item.setSelected(true);
                    selectedReasonId = item.getReasonId();
                }
            }

            // Only receiveState 1 counts as received; any other value shows and selects not
            // received.
            if (mRefundItem.getReceiveState() == 1) {
                mCargoStatus.setText("已收到货");
                mCargoStatusDialog.getReasonList().get(1).setSelected(true);
            } else {
                mCargoStatus.setText("未收到货");
                mCargoStatusDialog.getReasonList().get(0).setSelected(true);
            }

            etRefundPrice.setText(ShopHelper.getPriceString(mRefundItem.getRefundAmount()));
            // This puts the cursor after the prefilled amount.
            etRefundPrice.setSelection(etRefundPrice.getText().length());

            if (!TextUtils.isEmpty(mRefundItem.getBuyerMessage())) {
                etBuyerMessage.setText(mRefundItem.getBuyerMessage());
            }

            if (!TextUtils.isEmpty(mRefundItem.getPicJson())) {
                // picJson is a comma-separated list of names; each becomes an ImageFile built from
                // the bare name and uploadRoot + name. Example: "a.jpg,b.jpg" adds two photos.
                String[] img = mRefundItem.getPicJson().split(",");
                for (String icon : img) {
                    imageList.add(new ImageFile(icon, mRefundItem.getUploadRoot() + icon));
                }
                photoAdapter.notifyDataSetChanged();
            }
        }else {
            // A new refund starts from the full pay amount of the item.
            etRefundPrice.setText(ShopHelper.getPriceString(ordersGoodsVo.getGoodsPayAmount()));
            etRefundPrice.setSelection(etRefundPrice.getText().length());
        }
    }

    /**
     * The view binder wires three ids here through debounced listeners.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llReason:
                // The dialog is null until the details arrive, so taps before then do nothing.
                if (mReasonDialog != null) {
                    mReasonDialog.show();
                }
                break;
            case R.id.btnCommit_money:
                refundCommit();
                break;
            case R.id.refund_money_cargo_status_bg:
                mCargoStatusDialog.show();
                break;
        }
    }

    private void refundCommit() {
        String commitUrl;
        if (mRefundItem != null) {
            commitUrl = "https://api.shop.example/api/member/refund/goods/update";
        } else {
            commitUrl = "https://api.shop.example/api/member/refund/goods/save";
        }
        if (selectedReasonId == -1) {
            TToast.showShort(context, "请选择退款原因");
        } else {
            String refundPrice = etRefundPrice.getText().toString().trim();

            // Text that BigDecimal cannot parse, including the empty string, leaves refundAmount
            // null.
            BigDecimal refundAmount = null;
            try {
                refundAmount = new BigDecimal(refundPrice);
            } catch (NumberFormatException e) {
                // Text that is not a number keeps null and is refused below.
            }
            // The amount is refused when empty, unparsable, equal to zero or above
            // getGoodsPayAmount. compareTo ignores scale, so "0.00" counts as zero. Example with
            // pay amount 50.00: "50" is accepted (compareTo 0) and "50.01" is refused (compareTo
            // 1).
            if (refundPrice.length() == 0 || refundAmount == null || refundAmount.compareTo(new BigDecimal(0)) == 0 || refundAmount.compareTo(ordersGoodsVo.getGoodsPayAmount()) == 1) {
                TToast.showShort(context, "退款金额不能为空，或不能超过可退金额");
            } else {
                String buyerMessage = etBuyerMessage.getText().toString();
                String cargoStatus = mCargoStatus.getText().toString();
                Map<String, String> params = new HashMap<>();
                params.put("token", application.getToken());
                // New refunds are identified by order and item ids, edits by refundId alone.
                if (mRefundItem == null) {
                    params.put("ordersId", String.valueOf(ordersId));
                    params.put("ordersGoodsId", String.valueOf(ordersGoodsId));
                } else {
                    params.put("refundId", mRefundItem.getRefundId() + "");
                }
                // The value is an empty string when no photo was added.
                params.put("picJson", translateImage());
                params.put("buyerMessage", buyerMessage);
                params.put("reasonId", String.valueOf(selectedReasonId));
                // The picked cargo status, as receiveState: 1 received, 0 not received; left out
                // while none is picked.
                if (!TextUtils.isEmpty(cargoStatus)) {
                    params.put("receiveState", "已收到货".equals(cargoStatus) ? "1" : "0");
                }
                // The trimmed text is sent as typed, not the parsed BigDecimal.
                params.put("refundAmount", refundPrice);

                OkHttpUtil.postAsyn(this, commitUrl, new BeanCallback<String>() {
                    @Override
                    public void response(String result) {
                        // After a new refund the refund list opens with flag "refund" before this
                        // screen closes; an edit just closes.
                        if (mRefundItem == null) {
                            Intent intent = new Intent(activity, OrderRefundAndReturnListActivity.class);
                            intent.putExtra("flag","refund");
                            startActivity(intent);
                        }
                        finish();
                    }
                }, params);
            }
        }
    }

    /**
     * Joins every photo name with commas and drops the trailing one. Example: names a.jpg and
     * b.jpg give "a.jpg,b.jpg"; an empty list gives "".
     */
    private String translateImage() {
        String result = "";
        for (ImageFile imageFile : imageList) {
            String file = imageFile.getName();
            result = result + file + ",";
        }
        if (result.length() > 0) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 6: //拍照
                // A successful camera result with null data means the photo was saved under
                // APP_DIR with the dialog's image name. Case 6 then falls into case 300, whose
                // branch needs non-null data, so this path uploads once.
                if (resultCode == RESULT_OK && data == null) {
                    imagePath = Constants.APP_DIR + "/" + dialog.getImageName();
                    fileToUpload();
                }
                // falls through
            case 300: //剪裁图片
                // Here imagePath is the crop output path chosen by trimPhoto. The thread sleeps
                // 500 ms on the calling thread before the upload, and resultCode is not checked.
                if (data != null) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    fileToUpload();
                }
                break;
            case 108:
                if (resultCode == RESULT_OK) {
                    // This result carries a Uri in data, which LoadImage.getPath turns into a file
                    // path.
                    imagePath = LoadImage.getPath(OrderRefundMoneyActivity.this, data.getData());
                    fileToUpload();
                }
                break;
        }
    }

    //上传文件
    private void fileToUpload() {
        File file = new File(imagePath);
        // Files under 1024 * 1024 bytes upload at once. Larger ones go to a crop whose result
        // comes back as request code 300 and is size-checked again by this method.
        if (file.length() < 1024 * 1024) {
            ShopHelper.postImage(context, file, new ShopHelper.PostImage() {
                @Override
                public void postImageSuccess(ImageFile file) {
                    // A successful upload appends the returned ImageFile, whose name later goes
                    // into picJson. postImageFail does nothing, so a failed upload leaves the list
                    // unchanged.
                    imageList.add(file);
                    photoAdapter.notifyDataSetChanged();
                }

                @Override
                public void postImageFail() {

                }
            });

        } else {
            TToast.showShort(context, "图片文件过大，请上传1M以下的图片");
            trimPhoto(Uri.fromFile(file));
        }
    }

    //图片过大时进行剪切
    public void trimPhoto(Uri uri1) {
        // The timestamp makes the output name unique; storing it in imagePath lets the code-300
        // result upload the cropped file.
        imagePath = Constants.APP_DIR + "/trim" + System.currentTimeMillis() + ".jpg";
        File out = new File(imagePath);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri1, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
        intent.putExtra("crop", "true");// crop=true 有这句才能出来最后的裁剪页面.
        intent.putExtra("aspectX", 1);// 这两项为裁剪框的比例.
        intent.putExtra("aspectY", 1);// x:y=1:1
        intent.putExtra("outputX", 200);//图片输出大小
        intent.putExtra("outputY", 200);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        // The code-300 branch only proceeds when the returned intent is non-null.
        intent.putExtra("return-data", true);
        // Request code 300 is handled by the crop case in onActivityResult.
        startActivityForResult(intent, 300);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionHelper.WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            // Only the first grant result is read for the storage request.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialog.showFileChooser();
            } else {
                TToast.showShort(context, "暂无法选择图片");
            }
        } else if (requestCode == PermissionHelper.USE_CAMERA) {
            // For the camera request, both camera and storage permissions are checked again
            // instead of reading grantResults.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                dialog.doGoToPhone();
            } else {
                TToast.showShort(context, "暂无法使用摄像头");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register in onCreate; the sticky RefundItemVo is not removed here.
        EventBus.getDefault().unregister(this);
    }
}
