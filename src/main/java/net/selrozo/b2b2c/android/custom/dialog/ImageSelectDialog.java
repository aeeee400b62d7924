/*
 * Shows a dialog that lists a business's images in a three-column grid and shares or saves a
 * generated poster. onCreate builds an off-screen poster view, either a QR-code poster when type
 * is 2 or a goods poster with a price section. On every button press, onClick attaches that view
 * to mLlImg, renders it into shareBitmap and passes the bitmap, with the adapter's selected
 * images, to ShareManager or a Umeng ShareAction. onClick relies on onCreate having created
 * previewView, mImageSelectAdapter and shareManager first. showDialog is an unrelated static
 * helper for sizing an AlertDialog to the screen.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltano.android.b2b2c.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.math.BigDecimal;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.ImageSelectAdapter;
import net.selrozo.b2b2c.android.bean.BusinessBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.libzxing.encoding.EncodingUtils;
import net.selrozo.b2b2c.android.util.DensityUtil;
import net.selrozo.b2b2c.android.util.ShareManager;
import net.selrozo.b2b2c.android.util.UIUtils;

/**
 * 图片分享对话框
 */

public class ImageSelectDialog extends Dialog {

	/**
	 * mRv shows the selectable images; mLlImg is where the poster view is attached before it is
	 * rendered.
	 */
	@Bind(R.id.rv)
	RecyclerView mRv;
	@Bind(R.id.ll_img)
	LinearLayout mLlImg;

	private ShareManager shareManager;
	private ImageSelectAdapter mImageSelectAdapter;

	public Context context;
	private Bitmap mImage;

	private BusinessBean mBusinessBean;

	/**
	 * Only the value 2 selects the QR poster layout; every other value builds the goods poster.
	 */
	private int type; // 2海报
	private Bitmap mBitmap;

	private View previewView;
	private List<String> selectList;
	private MyShopApplication mApp;
	/**
	 * Recycled and rebuilt on every click, so each share uses a fresh rendering of previewView.
	 */
	private Bitmap shareBitmap;//生成的海报图片
	private UMShareListener umShareListener;

	/**
	 * bitmap becomes the poster background. In type 2 its height/width ratio also sizes the image
	 * area, so it must be non-null with a non-zero width there.
	 */
	public ImageSelectDialog(Context context, BusinessBean businessBean, int type, Bitmap bitmap, UMShareListener umShareListener) {
		super(context, R.style.CommonDialog);
		this.context = context;
		mBusinessBean = businessBean;
		this.type = type;
		mBitmap = bitmap;
		this.umShareListener = umShareListener;
		mApp = MyShopApplication.getInstance();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_image_select_dialog);
		ButterKnife.bind(this);

		Window window = getWindow();
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.CENTER);
		shareManager = new ShareManager(context);
		// Three columns per row.
		GridLayoutManager manager = new GridLayoutManager(context, 3);
		mRv.setLayoutManager(manager);
		mImageSelectAdapter = new ImageSelectAdapter(context);
		// The adapter receives every business image; getImageList later yields the list handed to
		// the sharing calls.
		mImageSelectAdapter.setDatas(mBusinessBean.getImages());
		mRv.setAdapter(mImageSelectAdapter);

		// 绘制分享海报view
		mLlImg.removeAllViews(); // 清空海报背景下缓存内容

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		if (type == 2) {
			String linkUrl = "https://api.shop.example/wap?partnerBol=true&memberId=" + mApp.getMemberID();
			previewView = LayoutInflater.from(context).inflate(R.layout.view_share_business, null);
			RelativeLayout mRlImg = (RelativeLayout)previewView.findViewById(R.id.rl_img);
			// Height is screen width times the bitmap's aspect ratio, in integer arithmetic, with
			// the multiply done first. Example: 1080 px screen and a 750x1000 bitmap give
			// 1080*1000/750 = 1440 px.
			mRlImg.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtil.getScreenSize(context).x,
					ScreenUtil.getScreenSize(getContext()).x * mBitmap.getHeight() / mBitmap.getWidth()));

			// previewView is never shown on its own, so it is laid out against the display's pixel
			// size before anything is drawn from it.
			previewView.setEnabled(false);
			UIUtils.layoutView(previewView, dm.widthPixels, dm.heightPixels);

			// On the first onCreate mImage is still null, so nothing is recycled.
			if (mImage != null) {  // 回收旧的二维码图片
				mImage.recycle();
				mImage = null;
			}

			// 没有链接时使用默认地址生成二维码
			if (TextUtils.isEmpty(mBusinessBean.getLink()) ) {
				mImage = EncodingUtils.createQRImage(linkUrl, 400, 400, null);
			} else {
				mImage = EncodingUtils.createQRImage(mBusinessBean.getLink(), 400, 400, null);
			}


			ImageView ivCode = (ImageView) previewView.findViewById(R.id.iv_code);
			ImageView ivBg = (ImageView) previewView.findViewById(R.id.iv_bg);
			ivBg.setImageBitmap(mBitmap);
			ivCode.setImageBitmap(mImage);

		} else {
			previewView = LayoutInflater.from(context).inflate(R.layout.view_share_business_two,
					null);
			LinearLayout ll_vip_price = previewView.findViewById(R.id.goods_poster_vip_price_bg);// 会员价背景
			LinearLayout ll_equity_available = previewView.findViewById(R.id.goods_poster_equity_bg);// 会员可用权益背景
			LinearLayout ll_discount = previewView.findViewById(R.id.goods_poster_discount_bg); // 限时折扣海报背景
			ImageView iv_code = previewView.findViewById(R.id.goods_poster_code);// 二维码
			ImageView ivBg = previewView.findViewById(R.id.goods_poster_img); // 商品图


			TextView tv_name = previewView.findViewById(R.id.goods_poster_name);// 商品名
			TextView tv_price = previewView.findViewById(R.id.goods_poster_vip_price);// 会员价
			TextView tv_discount_tag = previewView.findViewById(R.id.goods_poster_discount_type); // 限时折扣标签
			TextView tv_discount_price = previewView.findViewById(R.id.goods_poster_discount_price); // 折扣价
			TextView tv_discount_origin_price = previewView.findViewById(R.id.goods_poster_discount_origin_price); // 折扣前价格
			TextView tv_vip_origin_price = previewView.findViewById(R.id.goods_poster_vip_origin_price);// 会员价海报上原价
			TextView tv_equity_price = previewView.findViewById(R.id.goods_poster_equity_price);// 会员可用权益
			TextView tv_equity_amount = previewView.findViewById(R.id.goods_poster_equity_amount);// 会员可用权益金额

			previewView.setEnabled(false);
			UIUtils.layoutView(previewView, dm.widthPixels, dm.heightPixels);

			// equityAvailable is true unless the amount's string form is exactly "0".
			String equityAmountStr = String.valueOf(mBusinessBean.getEquityAmount()); // 可用权益金额
			BigDecimal vipPrice = mBusinessBean.getVipPrice(); // 会员价
			BigDecimal goodsPrice = BigDecimal.valueOf(mBusinessBean.getGoodsPrice0()); // 商品原价
			BigDecimal sPrice = mBusinessBean.getDiscountPrice(); // 折扣价
			int insuredState = mBusinessBean.getInsuredState(); // 1可用
			int promotionType = mBusinessBean.getPromotionType(); // 9首发价 1秒杀价 10助力价
			boolean equityAvailable = !equityAmountStr.equals("0"); // 会员可用权益是否为0

			ivBg.setImageBitmap(mBitmap);
			tv_name.setText(mBusinessBean.getGoodsName());
			String goodsCodeUrl = "https://api.shop.example/wap/tmpl/product_detail.html?commonId="
					+ mBusinessBean.getCommonId() + "&partnerBol=true&memberId=" + mApp.getMemberID();
			// A 100x100 QR code pointing at this goods item's detail page, tagged with the current
			// member ID.
			iv_code.setImageBitmap(EncodingUtils.createQRImage(goodsCodeUrl, 100, 100, null));

			//海报实例 已经参加限时折扣的 显示限时折扣的样式
			if(0 < promotionType && mBusinessBean.getPromotionCountDownTimeType().equals("ongoing")) {
				String tagStr = ""; // 标签
				// A positive type other than 1, 9 or 10 still uses the promotion layout, but with
				// an empty tag and the plain discount price.
				switch (promotionType) {
					case 1:
						tagStr = "秒杀价:";
						break;
					case 9:
						tagStr = "首发价:";
						break;
					case 10:
						tagStr = "助力价:";
						// For type 10 the shown price comes from getGoodsPrice instead of the
						// discount price, and the struck-through original price is hidden.
						sPrice = BigDecimal.valueOf(mBusinessBean.getGoodsPrice());
						tv_discount_origin_price.setVisibility(View.INVISIBLE); // 助力价原价隐藏
						break;
				}
				// The three price sections are exclusive: this branch shows only the discount one.
				ll_discount.setVisibility(View.VISIBLE);
				ll_equity_available.setVisibility(View.GONE);
				ll_vip_price.setVisibility(View.GONE);
				tv_discount_tag.setText(tagStr);
				tv_discount_price.setText(ShopHelper.getPriceString(sPrice));
				String priceStr = String.format("¥%s", ShopHelper.getPriceString(goodsPrice));
				tv_discount_origin_price.setText(priceStr);
				// setFlags replaces the paint's whole flag set with just strike-through.
				tv_discount_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			} else {
				// Without an ongoing promotion there are three cases. Insured goods show the
				// original price plus the equity line. Uninsured goods with equity show the member
				// price over the original price. Uninsured goods without equity show the original
				// price alone.
				if (insuredState == 1) {//商品参与保障计划
					ll_equity_available.setVisibility(View.VISIBLE);
					//设置商品原价
					tv_equity_price.setText(ShopHelper.getPriceString(goodsPrice));
					//设置会员可用权益
					tv_equity_amount.setText(String.format("会员可用权益金抵扣%s元", equityAmountStr));
					// INVISIBLE rather than GONE keeps the line's space in the poster layout.
					tv_equity_amount.setVisibility(equityAvailable ? View.VISIBLE : View.INVISIBLE);
				} else {
					if (equityAvailable) {//商品没有参加保障计划，有可用权益时展示会员价
						ll_vip_price.setVisibility(View.VISIBLE);
						//设置会员价
						tv_price.setText(ShopHelper.getPriceString(vipPrice));
						//设置商品原价
						String priceStr = String.format("¥%s", ShopHelper.getPriceString(goodsPrice));
						tv_vip_origin_price.setText(priceStr);
					}else {
						// 如果都没有，只展示商品原价
						ll_equity_available.setVisibility(View.VISIBLE);
						//设置商品原价
						tv_equity_price.setText(ShopHelper.getPriceString(goodsPrice));
						//隐藏会员可用权益
						tv_equity_amount.setVisibility(View.INVISIBLE);
					}
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// After unbinding, mRv and mLlImg are null, so onClick must not run on this instance
		// again.
		super.onBackPressed();
		dismiss();
		ButterKnife.unbind(this);
	}

	@OnClick({R.id.tvWX, R.id.tvWXCircle, R.id.tvQQ, R.id.btnCancle, R.id.save_poster})
	public void onClick(View v) {

		// The poster view is placed inside the dialog's layout before being converted to a bitmap.
		mLlImg.addView(previewView);

		// When the selection is non-empty, its first entry is overwritten with the literal "http"
		// before being passed on.
		selectList = mImageSelectAdapter.getImageList();
		if (selectList != null && selectList.size() != 0) {
			selectList.set(0, "http");
		}

		//销毁原来的海报图片
		if (shareBitmap != null) {
			shareBitmap.recycle();
		 shareBitmap = null;
		}

		if (shareBitmap == null) {
			shareBitmap = UIUtils.convertViewToBitmap(previewView);
		}

		// Every branch, including cancel, runs after the poster has been rendered. The dismiss
		// below then closes the dialog whichever button was pressed.
		switch (v.getId()) {
			case R.id.save_poster://保存图片
				shareManager.setSaveImage(selectList, shareBitmap);
				break;

			case R.id.tvWX: //微信
				// WeChat and QQ share through the same ShareManager call, differing only in the
				// platform string.
				shareManager.setShareImage(0, selectList, "", "wchat", shareBitmap);
				break;

			case R.id.tvWXCircle:
				//分享朋友圈

				if(selectList.size() == 1){
					new ShareAction((Activity) context)
							.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
							.setCallback(umShareListener)
							.withMedia(new UMImage(context,shareBitmap))
							.share();
				}else{
					shareManager.setSaveImage(selectList,shareBitmap);
					mShareWXFriendDialog = new ShareWXFriendDialog(context);
					mShareWXFriendDialog.show();
				}

				break;

			case R.id.tvQQ://QQ
				shareManager.setShareImage(0, selectList, "", "qq", shareBitmap);
				break;

			case R.id.btnCancle://取消
				dismiss();
				break;

		}

		dismiss();
	}

	/**
	 * Holds the dialog shown when several images are selected for WeChat Moments.
	 */
	private ShareWXFriendDialog mShareWXFriendDialog;

	/**
	 * An existing dialog is only re-shown and returned unchanged. Otherwise a new AlertDialog is
	 * created, configured after show(), and returned. isBackcan controls back-key cancelling and
	 * isCannel outside-touch cancelling; both are unboxed, so null throws.
	 */
	public static AlertDialog showDialog(Context context, AlertDialog dialog, View view, Boolean
			isCannel, Boolean isBackcan) {
		if (dialog != null) {
			dialog.show();
		} else {
			AlertDialog dialog1;
			dialog1 = new AlertDialog.Builder(context).create();

			dialog1.setCancelable(isBackcan);
			dialog1.setCanceledOnTouchOutside(isCannel);
			dialog1.show();
			dialog1.getWindow().setGravity(Gravity.CENTER);
			// The transparent background lets the supplied view define the visible shape.
			dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			int[] screenSize = DensityUtil.getDisplayMetrics(context);
			int width = screenSize[0];
			int height = screenSize[1];
			// The dialog keeps the screen's aspect ratio at 100 px narrower. Example: 1080x1920
			// gives rate 1.777…, width 980, height (int)(980*1.777…) = 1742.
			double rate = Double.valueOf(height) / Double.valueOf(width);
			width = width - 100;
			// 按照屏幕长宽比例设置控件大小
			dialog1.getWindow().setLayout(width, (int) (width * rate));
			// This replaces the content AlertDialog installed during show() with the caller's
			// view.
			dialog1.getWindow().setContentView(view);
			return dialog1;
		}
		return dialog;
	}

}
