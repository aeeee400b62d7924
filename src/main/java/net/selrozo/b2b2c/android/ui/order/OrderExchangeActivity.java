/*
 * Lets a member apply for an exchange of one ordered item, or edit an existing exchange request.
 * onCreate sends the order and order-item ids from the intent to the server, and bindData fills
 * the goods details, reason list and quantity from the response. A sticky ExchangeItemVo event,
 * kept only when the intent flags editing, switches the screen to edit mode: the form is prefilled
 * and commit goes to the update endpoint with the exchange id. Photos are picked or shot through
 * PhotoBottomDialog, size-checked, cropped when too large, uploaded, and their names sent
 * comma-joined with the form.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.adapter.EvaluatePhotoAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.ExchangeItemVo;
import net.selrozo.b2b2c.android.bean.ImageFile;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.OrdersVo;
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

public class OrderExchangeActivity extends BaseActivity {

    ImageView ivGoodPic;

    TextView tvGoodName;

    TextView tvGoodPrice;

    TextView tvGoodsNum;

    TextView tvGoodsSPec;

    TextView tvReason;

    EditText etBuyerMessage;

    EditText etExchangeNum;

    MyGridView gvPhoto;

    private OrdersVo mOrdersVo;
    private OrdersGoodsVo ordersGoodsVo;

    /**
     * Currency prefix and quantity label, loaded from resources in onCreate and prepended to the
     * price and the bought quantity in bindData.
     */
    private String moneyRmb;
    private String goodNumFlag;

    private int ordersId;
    private int ordersGoodsId;

    private ChooseReasonDialog mReasonDialog;
    private List<RefundReasonListItem> reasonList;
    /**
     * -1 means no reason has been chosen yet, and exchangeCommit refuses to send while it stays
     * -1. It is set either by tapping a reason in the dialog or from the exchange being edited.
     */
    private int selectedReasonId = -1;

    private NCDialog ncDialog;
    /**
     * Uploaded images shown in the photo grid, in grid order. Grid positions index straight into
     * this list, and translateImage joins their names for the request.
     */
    private List<ImageFile> imageList;
    /**
     * Path of the image currently being processed. onActivityResult and trimPhoto set it and
     * fileToUpload reads it, so each upload works on whichever path was written last.
     */
    private String imagePath;
    private EvaluatePhotoAdapter photoAdapter;
    private PhotoBottomDialog dialog;

    /**
     * Non-null only in edit mode. It decides both the endpoint and which id parameters
     * exchangeCommit sends.
     */
    private ExchangeItemVo mExchangeItem;


    /**
     * Registers with EventBus before requesting details, so a sticky ExchangeItemVo is delivered
     * during registration, setting mExchangeItem before the asynchronous response reaches
     * bindData. gvPhoto is used right after super.onCreate, which relies on the views being bound
     * by then. Both intent ids default to 0 when absent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("申请");
        EventBus.getDefault().register(this);

        ordersId = getIntent().getIntExtra("ordersId",0);
        ordersGoodsId = getIntent().getIntExtra("ordersGoodsId",0);

        moneyRmb = context.getResources().getString(R.string.money_rmb);
        goodNumFlag = context.getResources().getString(R.string.good_num);

        dialog = new PhotoBottomDialog(context);
        imageList = new ArrayList<>();
        photoAdapter = new EvaluatePhotoAdapter(context, 3);
        photoAdapter.setImageFileList(imageList);
        gvPhoto.setAdapter(photoAdapter);

        requestDetails();

    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_exchange);
    }

    /**
     * EventBus calls this for sticky ExchangeItemVo events, including one posted before this
     * screen opened. The event is ignored unless the intent carries isEdit set to true.
     */
    @Subscribe(sticky = true)
    public void onEvent(ExchangeItemVo vo) {
        boolean isEdit = getIntent().getBooleanExtra("isEdit", false);
        if(isEdit){
            mExchangeItem = vo;
        }
    }


    /**
     * Parses three parts out of one response by key: the order item, the order and the refund
     * reason list. bindData then assumes the order item is present.
     */
    private void requestDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("ordersId", ordersId + "");
        params.put("ordersGoodsId", ordersGoodsId + "");
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/exchange/goods", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                ordersGoodsVo = (OrdersGoodsVo) JsonUtil.toBean(
                        result, "ordersGoodsVo", new TypeToken<OrdersGoodsVo>() {}.getType());
                mOrdersVo = (OrdersVo) JsonUtil.toBean(
                        result, "ordersVo", new TypeToken<OrdersVo>() {}.getType());
                reasonList = (ArrayList<RefundReasonListItem>) JsonUtil.toBean(
                        result, "refundReasonList", new TypeToken<ArrayList<RefundReasonListItem>>() {}.getType());
                bindData();
            }
        }, params);
    }

    /**
     * Runs only after the details response arrives, so the reason dialog does not exist before
     * then and tapping the reason row earlier does nothing. It also installs the photo grid's
     * click handling and applies edit-mode values.
     */
    private void bindData() {
        LoadImage.loadRemoteImg(context, ivGoodPic, ordersGoodsVo.getImageSrc());
        tvGoodName.setText(ordersGoodsVo.getGoodsName());
        tvGoodsSPec.setText(ordersGoodsVo.getGoodsFullSpecs());
        tvGoodPrice.setText(moneyRmb + ShopHelper.getPriceString(ordersGoodsVo.getGoodsPrice()));
        tvGoodsNum.setText(goodNumFlag + ordersGoodsVo.getBuyNum());

        mReasonDialog = new ChooseReasonDialog(this);
        mReasonDialog.setReasonList(reasonList);
        mReasonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each reason row carries its RefundReasonListItem as the view tag; that item's id
                // and text become the current selection.
                RefundReasonListItem vo = (RefundReasonListItem) v.getTag();
                selectedReasonId =  vo.getReasonId();
                tvReason.setText(vo.getReasonInfo());
            }
        });

        gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //位置为最后一个或者数据数为0则弹出选图对话框
                if (imageList.size() == 0 || position == imageList.size()) {
                    dialog.show();
                } else {    //否则确认删除该图片
                    ncDialog = new NCDialog(context);
                    ncDialog.setText1("确认删除该图片?");
                    ncDialog.setOnDialogConfirm(new NCDialogConfirm() {
                        @Override
                        public void onDialogConfirm() {
                            // position was captured when the cell was tapped. For example, with
                            // three images, tapping position 1 removes the second image and the
                            // third shifts into its place.
                            imageList.remove(position);
                            photoAdapter.notifyDataSetChanged();
                        }
                    });
                    ncDialog.showPopupWindow();
                }
            }
        });

        // 处理传递进来的编辑选项
        if (mExchangeItem != null) {
            tvReason.setText(mExchangeItem.reasonInfo);
            selectedReasonId = mExchangeItem.reasonId;
            // Marks the matching reason in the dialog's list so the edited reason shows as
            // selected. Items already marked are left unchanged.
            for (RefundReasonListItem item : mReasonDialog.getReasonList()) {
                if (item.getReasonId() == mExchangeItem.reasonId) {
                    item.setSelected(true);
                }
            }
            if (!TextUtils.isEmpty(mExchangeItem.buyerMessage)) {
                etBuyerMessage.setText(mExchangeItem.buyerMessage);
                // Moves the cursor to the end of the restored message.
                etBuyerMessage.setSelection(etBuyerMessage.getText().length());
            }
            if (!TextUtils.isEmpty(mExchangeItem.picJson)) {
                // picJson uses the same comma-joined name format that translateImage produces. For
                // example, "a.jpg,b.jpg" gives two ImageFiles whose paths are uploadRoot plus each
                // name, so resubmitting without changes sends the same names back.
                String[] pics = mExchangeItem.picJson.split(",");
                for (String name : pics) {
                    imageList.add(new ImageFile(name, mExchangeItem.uploadRoot + name));
                }
                photoAdapter.notifyDataSetChanged();
            }
            etExchangeNum.setText(mExchangeItem.goodsNum + "");
            // The quantity can only be edited when more than one item was bought.
            etExchangeNum.setEnabled(ordersGoodsVo.getBuyNum() > 1);
        } else {
            // A new request defaults the quantity to the full bought amount. For example, 2 bought
            // gives "2" in an editable field, while 1 bought gives "1" with the field locked.
            etExchangeNum.setText(ordersGoodsVo.getBuyNum() + "");
            etExchangeNum.setEnabled(ordersGoodsVo.getBuyNum() > 1);
        }
    }

    /**
     * Target of both bound click listeners; any other id is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llReason:
                if(mReasonDialog != null){
                    mReasonDialog.show();
                }
                break;
            case R.id.btnCommit_exchange:
                exchangeCommit();
                break;
        }
    }

    private void exchangeCommit() {
        String url;
        if (mExchangeItem != null) {
            url = "https://api.mall.example/api/member/exchange/goods/update";
        } else {
            url = "https://api.mall.example/api/member/exchange/goods/save";
        }

        // Checked after the URL is chosen but before any parameter is read, so nothing is sent
        // without a reason.
        if (selectedReasonId == -1) {
            TToast.showShort(context, "请选择换货原因");
            return;
        }

        String buyerMessage = etBuyerMessage.getText().toString();

        Map<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        if (mExchangeItem == null) {
            params.put("ordersId", ordersId + "");
            params.put("ordersGoodsId", ordersGoodsId + "");
        } else {
            params.put("exchangeId", mExchangeItem.exchangeId + "");
        }
        // The quantity is sent as the field's raw text, with no parsing or range check here.
        params.put("goodsNum", etExchangeNum.getText().toString());
        params.put("picJson", translateImage());
        params.put("buyerMessage", buyerMessage);
        params.put("reasonId", selectedReasonId + "");
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String result) {
                // Only a new request opens OrderRefundAndReturnListActivity with flag "exchange".
                // Both cases then close this screen.
                if (mExchangeItem == null) {
                    Intent intent = new Intent(activity, OrderRefundAndReturnListActivity.class);
                    intent.putExtra("flag", "exchange");
                    startActivity(intent);
                }
                finish();
            }
        }, params);
    }


    //每个图片地址添加后面加“，”号分隔,并去除最后一个“，”号
    private String translateImage() {
        // Example: names a.jpg and b.jpg build "a.jpg,b.jpg," and the trailing comma is cut to
        // give "a.jpg,b.jpg". An empty list returns an empty string, which the length check keeps
        // from being cut.
        String imageFilePath = "";
        for (ImageFile imageFile : imageList) {
            imageFilePath += (imageFile.getName() + ",");
        }
        if (imageFilePath.length() > 0) {
            imageFilePath = imageFilePath.substring(0, imageFilePath.length() - 1);
        }
        return imageFilePath;
    }
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent imageReturnedIntent) {
        // Request 300 is the crop started by trimPhoto. Request 108 reads the image through the
        // returned intent's data URI. Request 6 expects a null intent and takes the file named by
        // PhotoBottomDialog under Constants.APP_DIR.
        switch (requestCode) {
            case 108 :
                if (resultCode == RESULT_OK) {
                    //getPath()方法为自定义方法，位于LoadImage类中
                    imagePath = LoadImage.getPath(this, imageReturnedIntent.getData());
                    fileToUpload();
                }
                break;
            // Case 6 has no break. After its own upload it continues into the 300 branch, which
            // uploads imagePath again only when the returned intent is non-null.
            case 6:
                if(resultCode == RESULT_OK && imageReturnedIntent == null){
                    imagePath = Constants.APP_DIR + "/" + dialog.getImageName();
                    fileToUpload();
                }
                // 继续按裁剪结果处理
            case 300:
                // Pauses 500 ms on the main thread before uploading the file at the imagePath that
                // trimPhoto set.
                if (imageReturnedIntent != null) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    fileToUpload();
                }
                break;
        }
    }
    /**
     * Files under 1 MB (1,048,576 bytes) are uploaded and appended to the grid on success. A file
     * of exactly that size or more triggers a toast and a crop, whose result comes back through
     * onActivityResult with code 300 and is checked here again. A missing file reports length 0,
     * so it goes to upload. postImageFail does nothing, so a failed upload leaves the grid
     * unchanged.
     */
    private void fileToUpload() {
        final File imageFile = new File(imagePath);
        //判断文件的大小，如果大于1M则不能上传
        if (imageFile.length() < 1024 * 1024) {
            //上传文件
            ShopHelper.postImage(context, imageFile, new ShopHelper.PostImage() {
                @Override
                public void postImageSuccess(ImageFile image) {
                    imageList.add(image);
                    photoAdapter.notifyDataSetChanged();
                }

                @Override
                public void postImageFail() {
                }
            });
        } else {
            TToast.showShort(context, "图片文件过大，请上传1M以下的图片");
            trimPhoto(Uri.fromFile(imageFile));
        }
    }

    /**
     * Points imagePath at a new timestamped file under Constants.APP_DIR. It then asks the system
     * crop activity for a 1:1, 200 by 200 JPEG written there, using request code 300 so
     * onActivityResult uploads the new file.
     */
    public void trimPhoto(Uri mUri) {
        imagePath = Constants.APP_DIR + "/" + "trim" + System.currentTimeMillis() + ".jpg";
        File imageFile = new File(imagePath);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(mUri, "image/*");
        intent.putExtra("output", Uri.fromFile(imageFile));
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX",200);
        intent.putExtra("outputY",200);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 300);
    }

    /**
     * For the storage request, the file chooser opens when the first grant is accepted. For the
     * camera request, both camera and storage permissions are re-read from the system instead of
     * from grantResults, and if either is missing a toast is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionHelper.WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialog.showFileChooser();
            } else {
                TToast.showShort(context, "暂无法选择图片");
            }
        } else if (requestCode == PermissionHelper.USE_CAMERA) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                dialog.doGoToPhone();
            } else {
                TToast.showShort(context, "暂无法使用摄像头");
            }
        }
    }

    /**
     * Unregisters the EventBus registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
