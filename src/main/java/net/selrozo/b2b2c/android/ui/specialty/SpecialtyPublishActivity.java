/*
 * Form screen for recommending a specialty product. It creates a new entry, or edits an existing
 * one when a nonzero specialtyId extra is passed. onCreate seeds the image list with a single
 * add-tile entry and wires both adapters. It then starts independent requests for the config,
 * which builds the first-time success dialog, for the category list, and, in edit mode, for the
 * detail that prefills the form. Picked photos are inserted before the add tile and uploaded
 * through SpecialtyUploadUtils, whose listener writes each returned URL back into the shared list;
 * commit validates the form and joins those URLs. The category choice decides the region: category
 * 0 shows and requires a region, while a positive id hides the region and clears it.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.ruffian.library.widget.RTextView;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.SpecialtyCategoryAdapter;
import net.selrozo.b2b2c.android.adapter.SpecialtyUploadAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.bean.SpecialtyHome;
import net.selrozo.b2b2c.android.bean.SpecialtyTag;
import net.selrozo.b2b2c.android.bean.UploadImg;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.AddressDialog;
import net.selrozo.b2b2c.android.custom.dialog.ClickBigImageDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyPublishDialog;
import net.selrozo.b2b2c.android.util.AndroidBug5497Workaround;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.GlideEngine;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SpecialtyUploadUtils;

public class SpecialtyPublishActivity extends BaseActivity {

    /**
     * Status-bar-aware title container handed to ImmersionBar in onCreate.
     */
    FrameLayout mTitleBg;
    /**
     * 选择地区
     */
    TextView mProvinceTv;
    /**
     * 图片列表
     */
    RecyclerView mPicRv;
    /**
     * 输入商品名称
     */
    EditText mNameEt;
    /**
     * 输入联系电话
     */
    EditText mPhoneEt;
    /**
     * 输入推荐理由
     */
    EditText mReasonEt;
    /**
     * 分类列表
     */
    RecyclerView mCategoryRv;
    /**
     * 选择地区背景
     */
    LinearLayout mProvinceBg;
    /**
     * 地区分割线
     */
    View mProvinceDivider;
    /**
     * 提交推荐
     */
    RTextView mCommitBtn;
    /**
     * 品类标题
     */
    TextView mCategoryTitle;
    /**
     * 品类分割线
     */
    View mCategoryDivider;

    /**
     * 0 means create mode; a positive value means edit mode, or an entry the server has already
     * created from this screen.
     */
    private int specialtyId;
    /**
     * Image entries in display order, with at most one add tile (mAddUploadImg) kept last. The
     * adapter and SpecialtyUploadUtils both work on this list, so list positions are adapter
     * positions.
     */
    private List<UploadImg> mUploadImgList = new ArrayList<>();
    private SpecialtyUploadAdapter mUploadAdapter;
    private SpecialtyCategoryAdapter mCategoryAdapter;
    /**
     * Index in the category adapter of the entry currently marked selected; starts at 0.
     */
    private int lastPosition;
    /**
     * -1 means no category chosen, and commit rejects it; 0 is the category that requires a
     * region.
     */
    private int categoryId = -1;
    /**
     * 0 means no region chosen.
     */
    private int provinceId, cityId, areaId;
    /**
     * One shared add-tile instance, so it can be looked up with contains and appended again after
     * being removed.
     */
    private UploadImg mAddUploadImg;
    /**
     * Stays null until the config response arrives; commit then falls back to the plain success
     * path.
     */
    private SpecialtyPublishDialog mSuccessDialog;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_specialty_publish);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(mTitleBg)
                .init();
        AndroidBug5497Workaround.assistActivity(this);
        // The add tile must be in the list before the adapter is built, so that an empty form
        // shows a single add tile.
        mAddUploadImg = new UploadImg(true);
        mUploadImgList.add(mAddUploadImg);
        // Must run before getDetail, because it reads the intent extras that getDetail branches
        // on.
        initView();
        getConfig();
        getCategory();
        getDetail();
    }

    private void initView() {
        // Defaults to 0 (create mode) when the extra is absent.
        specialtyId = getIntent().getIntExtra("specialtyId", 0);
        // Preselected category; -1 when none is given.
        categoryId = getIntent().getIntExtra("id", -1);
        // Horizontal strip of image tiles separated by 10dp transparent gaps.
        mPicRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPicRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp10)
                .colorResId(android.R.color.transparent)
                .build());
        mUploadAdapter = new SpecialtyUploadAdapter(mUploadImgList);
        mUploadAdapter.setOnItemChildClickListener(onItemChildClickListener);
        mPicRv.setAdapter(mUploadAdapter);
        // Three-column grid that stays empty until getCategory fills it.
        mCategoryRv.setLayoutManager(new GridLayoutManager(this, 3));
        mCategoryAdapter = new SpecialtyCategoryAdapter(null);
        mCategoryAdapter.setOnItemClickListener(onItemClickListener);
        mCategoryRv.setAdapter(mCategoryAdapter);
    }

    /**
     * 获取配置
     */
    private void getConfig() {
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/specialty/home/new", new BeanCallback<SpecialtyHome>() {
            @Override
            public void response(SpecialtyHome beanInfo) {
                // A null view field means the views are no longer bound, so the response is
                // dropped.
                if (null == mNameEt) {
                    return;
                }
                SpecialtyHome.ConfigSetting shelfSales = beanInfo.config.shelfSales;
                // The dialog is built here but shown only after a commit response reports isFirst
                // == 1; it is created with the popularity value from shelfSales.
                mSuccessDialog = (SpecialtyPublishDialog) new XPopup.Builder(SpecialtyPublishActivity.this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(new SpecialtyPublishDialog(SpecialtyPublishActivity.this, shelfSales.popularity));
            }
        });
    }

    /**
     * 获取分类
     */
    private void getCategory() {
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/specialty/category/list", new BeanCallback<String>() {
            @Override
            public void response(String body) {
                if (null == mCategoryRv) {
                    return;
                }
                // The categories are parsed from the "list" array of the response body.
                List<SpecialtyTag> categoryList = JsonUtil.toBean(body, "list", new TypeToken<List<SpecialtyTag>>() {
                }.getType());
                mCategoryAdapter.setNewData(categoryList);
            }
        });
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // Create mode needs no prefill.
        if (specialtyId == 0) {
            return;
        }
        // While editing, the category picker is hidden, so the existing categoryId is submitted
        // unchanged.
        mCategoryTitle.setVisibility(View.GONE);
        mCategoryRv.setVisibility(View.GONE);
        mCategoryDivider.setVisibility(View.GONE);
        // A positive category needs no region, so the region row is hidden as well.
        if (categoryId > 0) {
            mProvinceBg.setVisibility(View.GONE);
            mProvinceDivider.setVisibility(View.GONE);
        }
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/specialty/detail", new BeanCallback<Specialty>() {
            @Override
            public void response(Specialty beanInfo) {
                if (null == mProvinceTv) {
                    return;
                }
                provinceId = beanInfo.provinceId;
                cityId = beanInfo.cityId;
                areaId = beanInfo.areaId;
                if (!TextUtils.isEmpty(beanInfo.region)) {
                    // The region comes with "-" separators and is shown with spaces, for example
                    // "X-Y-Z" becomes "X Y Z".
                    mProvinceTv.setText(beanInfo.region.replaceAll("-", " "));
                }
                if (!TextUtils.isEmpty(beanInfo.supplierConcat)) {
                    mPhoneEt.setText(beanInfo.supplierConcat);
                    // Puts the cursor after the prefilled text.
                    mPhoneEt.setSelection(beanInfo.supplierConcat.length());
                }
                mNameEt.setText(beanInfo.specialtyName);
                mReasonEt.setText(beanInfo.recommendReason);
                mReasonEt.setSelection(beanInfo.recommendReason.length());
                // The add tile is cleared here too and re-added below. The stored entries pair
                // images1 (comma-separated URLs, submitted later) with images (display paths) by
                // index.
                mUploadImgList.clear();
                String[] imagesUrl1 = beanInfo.images1.split(",");
                List<String> images = beanInfo.images;
                for (int i = 0; i < images.size(); i++) {
                    UploadImg uploadImg = new UploadImg();
                    uploadImg.isUploaded = true;
                    uploadImg.imgUrl = imagesUrl1[i];
                    uploadImg.uploadPath = images.get(i);
                    mUploadImgList.add(uploadImg);
                }
                // The add tile comes back only below 9 images, so a full set of 9 shows no add
                // tile.
                if (mUploadImgList.size() < 9) {
                    mUploadImgList.add(mAddUploadImg);
                }
                mUploadAdapter.notifyDataSetChanged();
            }
        }, new OkHttpUtil.Param("token", application.getToken()),
                new OkHttpUtil.Param("specialtyId", String.valueOf(specialtyId)));
    }

    /**
     * 提交
     */
    private void commit() {
        // A size of 1 means only the add tile remains, so no image has been added.
        if (mUploadImgList.size() == 1) {
            TToast.showShort(this, "请上传图片");
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Any image still uploading blocks the commit. Entries without a URL, such as the add
        // tile, are skipped. For URLs a and b the builder holds "a,b," and the delete below trims
        // it to "a,b".
        for (UploadImg uploadImg : mUploadImgList) {
            if (uploadImg.isUploading) {
                TToast.showShort(this, "图片正在上传...");
                return;
            }
            if (TextUtils.isEmpty(uploadImg.imgUrl)) {
                continue;
            }
            sb.append(uploadImg.imgUrl);
            sb.append(",");
        }
        sb.delete(sb.length() - 1, sb.length());
        String name = mNameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            TToast.showShort(this, "请输入名称");
            return;
        }
        String reason = mReasonEt.getText().toString();
        if (TextUtils.isEmpty(reason)) {
            TToast.showShort(this, "请输入推荐理由");
            return;
        }
        // Counts String.length() units, so at least 20 characters are required.
        if (reason.length() < 20) {
            TToast.showShort(this, "推荐理由不能小于20字");
            return;
        }
        if (categoryId < 0) {
            TToast.showShort(this, "请选择商品品类");
            return;
        }
        // A region is required only for category 0, matching the visibility rule in
        // onItemClickListener.
        if (provinceId == 0 && categoryId == 0) {
            TToast.showShort(this, "请选择地区");
            return;
        }
        String phone = mPhoneEt.getText().toString();
        HashMap<String, String> commitMap = new HashMap<>();
        commitMap.put("token", application.getToken());
        commitMap.put("categoryId", String.valueOf(categoryId));
        commitMap.put("specialtyName", name);
        // The region fields are sent only for category 0; for positive categories they are left
        // out of the request.
        if (categoryId == 0) {
            commitMap.put("region", mProvinceTv.getText().toString());
            commitMap.put("provinceId", String.valueOf(provinceId));
            commitMap.put("cityId", String.valueOf(cityId));
            commitMap.put("areaId", String.valueOf(areaId));
        }
        commitMap.put("memberType", "1");
        commitMap.put("supplierName", "");
        commitMap.put("supplierConcat", phone);
        commitMap.put("recommendReason", reason);
        commitMap.put("specialtyImages", sb.toString());
        showProgressDialog();
        // An existing id selects the update endpoint with the id in the path; otherwise a new
        // entry is created.
        OkHttpUtil.postAsyn(this, specialtyId > 0 ? "https://api.shop.example/api/specialty/update/" + specialtyId : "https://api.shop.example/api/specialty/create", new BeanCallback<String>() {
            @Override
            public void response(String body) {
                if (null == mNameEt) {
                    return;
                }
                dismissProgressDialog();
                // On create, the new id is read from the response so that the dialog or the detail
                // page can refer to it.
                if (SpecialtyPublishActivity.this.specialtyId == 0) {
                    SpecialtyPublishActivity.this.specialtyId = JsonUtil.toInteger(body, "specialtyId");
                }
                // On a first recommendation with the config loaded, the success dialog is shown
                // and the screen stays open. Otherwise a toast is shown, the detail page is opened
                // and this screen finishes.
                if (JsonUtil.toInteger(body, "isFirst") == 1 && mSuccessDialog != null) {
                    mSuccessDialog.setSpecialtyId(SpecialtyPublishActivity.this.specialtyId);
                    mSuccessDialog.show();
                } else {
                    TToast.showShort(SpecialtyPublishActivity.this, "推荐成功");
                    startActivity(new Intent(SpecialtyPublishActivity.this, SpecialtyDetailActivity.class)
                            .putExtra("specialtyId", SpecialtyPublishActivity.this.specialtyId));
                    finish();
                }
            }
        }, commitMap);
    }

    /**
     * Package-private so the view binder can call it; the binder routes both clickable views here.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.specialty_publish_province:
                AddressDialog dialog = new AddressDialog(this);
                dialog.setOnAreaInfoConfirmedListener(onAreaInfoConfirmedListener);
                dialog.setSpecialty(true);
                // The dialog receives the current category along with the specialty flag.
                dialog.setCategoryId(categoryId);
                dialog.show();
                break;
            case R.id.specialty_publish:
                commit();
                break;
        }
    }

    /**
     * 地区选择成功回调
     */
    private AddressDialog.OnAreaInfoConfirmedListener onAreaInfoConfirmedListener = (province_id, city_id, area_id, town_id, area_info) -> {
        // The town id and the rest are ignored; only the province, city and area ids are kept, and
        // area_info becomes the label.
        SpecialtyPublishActivity.this.provinceId = province_id;
        SpecialtyPublishActivity.this.cityId = city_id;
        SpecialtyPublishActivity.this.areaId = area_id;
        mProvinceTv.setText(area_info);
    };

    /**
     * 点击图片item子控件事件
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        // Read before the switch so the image branch can check whether this is the add tile.
        UploadImg uploadImg = mUploadImgList.get(position);
        switch (view.getId()) {
            case R.id.item_specialty_upload_delete:
                // The adapter was built on mUploadImgList, so remove also drops the entry from
                // that list.
                mUploadAdapter.remove(position);
                // Deleting from a full set of 9 brings the add tile back.
                if (mUploadImgList.size() < 9 && !mUploadImgList.contains(mAddUploadImg)) {
                    mUploadImgList.add(mAddUploadImg);
                }
                break;
            case R.id.item_specialty_upload_img:
                if (uploadImg.isAdd) {
                    choosePic();
                } else {
                    // The add tile is always last, so a tapped image's position is also its index
                    // in this preview list.
                    List<String> bigImgList = new ArrayList<>();
                    for (UploadImg uploadImg2 : mUploadImgList) {
                        if (!uploadImg2.isAdd) {
                            bigImgList.add(uploadImg2.uploadPath);
                        }
                    }
                    ClickBigImageDialog dialog = new ClickBigImageDialog(this, bigImgList, position);
                    dialog.show();
                    // Called after show, and the preview offers no save button.
                    dialog.hideSaveBtn();
                }
                break;
        }
    };

    /**
     * 点击分类item事件
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        List<SpecialtyTag> categoryList = mCategoryAdapter.getData();
        // Clears the previous selection before marking the new one, so only one category is
        // selected and both rows are redrawn.
        categoryList.get(lastPosition).isSelected = false;
        SpecialtyTag specialtyTag = categoryList.get(position);
        specialtyTag.isSelected = true;
        categoryId = specialtyTag.categoryId;
        mCategoryAdapter.notifyItemChanged(lastPosition);
        mCategoryAdapter.notifyItemChanged(position);
        lastPosition = position;
        // A positive category hides the region row and resets the ids and label to the unselected
        // state; category 0 shows the row again.
        if (categoryId > 0) {
            mProvinceBg.setVisibility(View.GONE);
            mProvinceDivider.setVisibility(View.GONE);
            provinceId = 0;
            cityId = 0;
            areaId = 0;
            mProvinceTv.setText("请选择");
        } else {
            mProvinceBg.setVisibility(View.VISIBLE);
            mProvinceDivider.setVisibility(View.VISIBLE);
        }
    };

    /**
     * 选择图片
     */
    private void choosePic() {
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.daltano.android.b2b2c.fileprovider")
                .setCount(10 - mUploadImgList.size())
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .filter("jpeg","png")
                .setCameraLocation(0)
                .start(mPicSelectCallback);
    }

    private SelectCallback mPicSelectCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            int lastCount = mUploadImgList.size();
            // Same bound as the picker limit: 4 entries plus 6 picks gives 10, which is allowed,
            // while 7 picks gives 11, which is rejected.
            if (paths.size() + lastCount > 10) {
                TToast.showShort(SpecialtyPublishActivity.this, "最多上传9张图片");
                return;
            }
            // 移除末尾的添加按钮
            mUploadImgList.remove(lastCount - 1);
            for (String path : paths) {
                UploadImg uploadImg = new UploadImg();
                uploadImg.uploadPath = path;
                // Marked as uploading so that commit waits until onSuccess fills imgUrl.
                uploadImg.isUploading = true;
                mUploadImgList.add(uploadImg);
            }
            if (mUploadImgList.size() < 9) {
                mUploadImgList.add(mAddUploadImg);
            }
            mUploadAdapter.notifyDataSetChanged();
            // The whole list is passed to the upload helper, and the listener positions below
            // index into it.
            SpecialtyUploadUtils.getInstance().uploadImg(SpecialtyPublishActivity.this, mUploadImgList, mUploadListener);
        }
    };

    /**
     * 上传监听
     */
    private SpecialtyUploadUtils.UploadListener mUploadListener = new SpecialtyUploadUtils.UploadListener() {
        @Override
        public void onUpload(int position, int progress) {
            // The progress value is not stored here; only the row is redrawn.
            mUploadAdapter.notifyItemChanged(position);
        }

        @Override
        public void onSuccess(int position, String body) {
            // The response body is stored as the image URL that commit joins into specialtyImages.
            mUploadImgList.get(position).imgUrl = body;
            mUploadAdapter.notifyItemChanged(position);
        }
    };

}
