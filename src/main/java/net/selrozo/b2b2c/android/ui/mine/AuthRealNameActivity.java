/*
 * Lets the member enter or update real-name verification: a name, an ID number and optional front
 * and back ID photos. On creation it fetches the stored record and fills the form with the masked
 * card number and the stored photo URLs. Photos picked through the bottom dialog are compressed
 * and uploaded, and only the returned URLs are kept. The header button runs save, which validates
 * the form, restores the stored number if the masked one was left untouched, posts the record and
 * closes the screen on success. The flag field carries the side being picked from the click,
 * through the permission and activity results, to the upload.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.daltano.android.b2b2c.R;

import java.io.File;
import java.util.HashMap;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.ImageFile;
import net.selrozo.b2b2c.android.bean.MemberIdCardBean;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.PermissionHelper;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.PhotoBottomDialog;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.Constants;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class AuthRealNameActivity extends BaseActivity {

    ImageView mFrontImg;

    ImageView mBackImg;

    ImageView mFrontDelete;

    ImageView mBackDelete;

    EditText mNameEt;

    EditText mCardNumEt;

    /**
     * Stored record from the server. It stays null until the fetch answers, or if the answer was
     * empty, and then save sends the typed card number as is.
     */
    private MemberIdCardBean mMemberIdCard;
    private PhotoBottomDialog mChooseDialog;

    /**
     * URLs of the uploaded or stored photos. Null or empty means no photo for that side, and save
     * sends a side's key only when its URL is non-empty.
     */
    private String mFrontImageUrl;
    private String mBackImageUrl;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_auth_real_name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCommonHeader("实名认证");
        btnClear.setText("保存");
        btnClear.setVisibility(View.VISIBLE);

        mChooseDialog = new PhotoBottomDialog(this);
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/getMemberIdCardInfo", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // An empty answer leaves the form blank; a null mNameEt means the views are not
                // bound, so the callback must not touch them.
                if (TextUtils.isEmpty(data) || mNameEt == null){        //跳出回调
                    return;
                }
                mMemberIdCard = JsonUtil.toBean(data,MemberIdCardBean.class);
                MemberIdCardBean.IdCard idCard = mMemberIdCard.memberIdCard;
                mNameEt.setText(idCard.trueName);
                // Places the cursor after the name.
                mNameEt.setSelection(idCard.trueName.length());
                // The field shows the masked number, which save compares against to recognise an
                // untouched field.
                mCardNumEt.setText(mMemberIdCard.encryptionCardNumber);
                mFrontImageUrl = idCard.idCardFrontImage;
                mBackImageUrl = idCard.idCardbackimage;
                LoadImage.loadRemoteImg(AuthRealNameActivity.this,mFrontImg,idCard.idCardFrontImage);
                LoadImage.loadRemoteImg(AuthRealNameActivity.this,mBackImg,idCard.idCardbackimage);
                // Each delete icon shows only when that side has a stored image.
                mBackDelete.setVisibility(!TextUtils.isEmpty(idCard.idCardbackimage) ? View.VISIBLE : View.GONE);
                mFrontDelete.setVisibility(!TextUtils.isEmpty(idCard.idCardFrontImage) ? View.VISIBLE : View.GONE);
            }
        },new OkHttpUtil.Param("token",application.getToken()));
    }

    /**
     * Photo taps record the side in flag (0 front, 1 back) before opening the dialog, because the
     * picked image only arrives later in onActivityResult. Delete taps clear the image and the
     * URL, so save then omits that side.
     */
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.auth_real_name_front_photo:
                flag = 0;
                mChooseDialog.show();
                break;
            case R.id.auth_real_name_front_delete:
                mFrontImg.setImageResource(0);
                mFrontImageUrl = "";
                mFrontDelete.setVisibility(View.GONE);
                break;
            case R.id.auth_real_name_back_photo:
                flag = 1;
                mChooseDialog.show();
                break;
            case R.id.auth_real_name_back_delete:
                mBackImg.setImageResource(0);
                mBackImageUrl = "";
                mBackDelete.setVisibility(View.GONE);
                break;
            case R.id.btnClear:
                save();
                break;
        }
    }

    /**
     * Compresses and uploads the file at path. On success the returned URL replaces mFrontImageUrl
     * and the image is reloaded from it; on failure the previous URL stays and a toast is shown.
     */
    private void postFrontImage(String path) {
        ShopHelper.postImageWithCompress(this, new File(path), new ShopHelper.PostImage() {
            @Override
            public void postImageSuccess(ImageFile imageFile) {
                mFrontImageUrl = imageFile.getUrl();
                mFrontDelete.setVisibility(View.VISIBLE);
                LoadImage.loadRemoteImg(AuthRealNameActivity.this,mFrontImg,mFrontImageUrl);
            }

            @Override
            public void postImageFail() {
                TToast.showShort(AuthRealNameActivity.this,"身份证照片上传失败");
            }
        });
    }

    /**
     * Same as postFrontImage, but for the back side's URL field, image and delete icon.
     */
    private void postBackImage(String path) {
        ShopHelper.postImageWithCompress(this, new File(path), new ShopHelper.PostImage() {
            @Override
            public void postImageSuccess(ImageFile imageFile) {
                mBackImageUrl = imageFile.getUrl();
                mBackDelete.setVisibility(View.VISIBLE);
                LoadImage.loadRemoteImg(AuthRealNameActivity.this,mBackImg,mBackImageUrl);
            }

            @Override
            public void postImageFail() {
                TToast.showShort(AuthRealNameActivity.this,"身份证照片上传失败");
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: name, card, card format,
     * then photo pairing. Photos are optional but must come as a pair. For example, a front URL
     * with an empty back URL asks for the back photo, while two empty URLs pass.
     */
    private void save(){
        String name = mNameEt.getText().toString();
        String card = mCardNumEt.getText().toString();
        // the masked number shown in the field stands for the stored one
        if (mMemberIdCard != null && card.equals(mMemberIdCard.encryptionCardNumber)){
            card = mMemberIdCard.memberIdCard.idCardNumber;
        }
        if (TextUtils.isEmpty(name)){
            TToast.showShort(this,"请输入姓名");
        }else if (TextUtils.isEmpty(card)){
            TToast.showShort(this,"请输入身份证号");
        }else if (!Common.isIDCard(card)){
            TToast.showShort(this,"身份证格式错误");
        }else if (!TextUtils.isEmpty(mFrontImageUrl) && TextUtils.isEmpty(mBackImageUrl)){
            TToast.showShort(this,"请上传身份证背面照片");
        }else if (!TextUtils.isEmpty(mBackImageUrl) && TextUtils.isEmpty(mFrontImageUrl)){
            TToast.showShort(this,"请上传身份证正面照片");
        }else {
            // Token, name and card always go in the map; each photo key is added only when its URL
            // is non-empty.
            HashMap<String,String> map = new HashMap<>();
            map.put("token",application.getToken());
            map.put("trueName",name);
            map.put("idCardNumber",card);
            if (!TextUtils.isEmpty(mFrontImageUrl)){
                map.put("idCardFrontImage",mFrontImageUrl);
            }
            if (!TextUtils.isEmpty(mBackImageUrl)){
                map.put("idCardbackimage",mBackImageUrl);
            }

            OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/save/memberIdCard", new BeanCallback<String>() {
                @Override
                public void response(String data) {
                    finish();
                }
            },map);
        }
    }

    /**
     * Side being picked: 0 means front and any other value back. It is set in onClick and read in
     * onActivityResult.
     */
    private int flag;

    /**
     * Continues the photo choice once permissions are answered. A storage grant opens the file
     * chooser. For the camera request, the camera opens only when both camera and storage are
     * held; otherwise a toast is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == PermissionHelper.WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {//读取文件权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mChooseDialog.showFileChooser();//从文件夹选择
            } else {
                TToast.showShort(context, "暂无法选择图片");
            }
        } else if (requestCode == PermissionHelper.USE_CAMERA) {
            // Checks the live permission state rather than grantResults, so both permissions are
            // required whichever was just asked for.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                TToast.showShort(context, "暂无法使用摄像头");
            } else {
                mChooseDialog.doGoToPhone();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri;
        String path;

        switch (requestCode){
            case 6://调用相机拍照时
                // With no data in the result, the photo is read from the file named by the dialog
                // under APP_DIR.
                if (resultCode == RESULT_OK && data == null) {
                    String imagePath = Constants.APP_DIR + "/" + mChooseDialog.getImageName();
                    if (flag == 0){
                        postFrontImage(imagePath);
                    }else {
                        postBackImage(imagePath);
                    }
                }
                break;

            case 108://调用相册选择照片时
                if (resultCode == RESULT_OK) {
                    // The gallery URI is turned into a file path because the upload methods build
                    // a File from a path.
                    uri = data.getData();
                    path = LoadImage.getPath(context, uri);
                    if (flag == 0){
                        postFrontImage(path);
                    }else {
                        postBackImage(path);
                    }
                }
                break;
        }

    }
}
