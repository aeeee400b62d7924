/*
 * Binds BusinessBean material posts into rows showing an icon, HTML content in a WebView, a
 * relative time, and either a two-column image grid (fileType 0) or a video player (other values).
 * The share button copies the plain text of the HTML to the clipboard. For images it then loads
 * the first image as a bitmap and opens ImageSelectDialog with a listener that toasts the share
 * result. For video it downloads the first entry through ShareManager and shows ShareVedioDialog.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.player.Player;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.URL;

import net.selrozo.b2b2c.android.bean.BusinessBean;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.adapter.RLRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ImageSelectDialog;
import net.selrozo.b2b2c.android.custom.dialog.ShareVedioDialog;
import net.selrozo.b2b2c.android.util.Arith;
import net.selrozo.b2b2c.android.util.HtmlTest;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.ShareManager;

public class BusinessMaterialAdapter extends RLRecyclerAdapter<BusinessBean> {
    /**
     * These three fields are replaced on every share click, so each holds only the most recently
     * created instance.
     */
    private ImageSelectDialog mImageSelectDialog;
    private ShareVedioDialog mShareVedioDialog;
    private ShareManager mShareManager;

    public BusinessMaterialAdapter(Context context) {
        super(context, R.layout.item_business_material);
    }

    private Drawable drawable = null;
    /**
     * Starts a thread that downloads the image into the shared drawable field, then waits 200 ms
     * and returns whatever is there by then. If the download has not finished in time, it returns
     * null.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(final String source) {
            drawable = null;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL url = new URL(source);
                        drawable = Drawable.createFromStream(url.openStream(), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Bounds are 200 px converted through px2dip in both dimensions.
                    drawable.setBounds(0, 0, ScreenUtil.px2dip(context, 200), ScreenUtil.px2dip(context, 200));
                }
            }).start();
            try {
                //短暂等待后台线程加载图片后再返回
                Thread.sleep(200);
            } catch (Exception e) {
            }

            return drawable;
        }
    };

    private BusinessMaterialChildAdapter mBusinessMaterialChildAdapter;

    @Override
    public void convert(RecyclerHolder holder, BusinessBean itemData, int position) {
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(context)
                .load(itemData.getIcon())
                .apply(options)
                .into((ImageView) holder.getView(com.videolibrary.R.id.iv_icon));
        WebView webview = (WebView) holder.getView(R.id.webview);
        // A null base URL means relative links in the content have no base to resolve against.
        webview.loadDataWithBaseURL(null, itemData.getContent(), "text/html", "utf-8", null);
        holder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //获取剪贴板管理器：
                    if (itemData.getContent() != null) {
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText(null, HtmlTest.getTextFromHtml(itemData.getContent())));
                    }
                    // Any exception in this block, such as an empty image list when get(0) is
                    // called, is caught below and ignored. The click then does nothing further.
                    if (itemData.getFileType() == 0) {
                        mImageSelectDialog = null;
                        Glide.with(context)
                                .asBitmap()
                                .load(itemData.getImages().get(0))
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        // The dialog is created and shown through view.post, so it
                                        // runs on the UI thread. Returning false leaves Glide to
                                        // deliver the bitmap as usual.
                                        view.post(() -> {
                                            mImageSelectDialog = new ImageSelectDialog(context, itemData, 2, resource, mUMShareListener);
                                            mImageSelectDialog.show();
                                        });
                                        return false;
                                    }
                                })
                                .submit();
                    } else {
                        mShareManager = new ShareManager(context);
                        mShareManager.downMp4(itemData.getImages().get(0));
                        mShareVedioDialog = new ShareVedioDialog(context);
                        mShareVedioDialog.show();
                    }

                } catch (Exception e) {

                }
            }
        });
        // Visibility of the grid and the video area is set on every bind because rows are recycled
        // between image and video posts.
        if (itemData.getFileType() == 0) {
            holder.setVisible(R.id.rv_child, true);
            holder.setVisible(R.id.ll_video, false);
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            ((RecyclerView) holder.getView(R.id.rv_child)).setLayoutManager(manager);
            // The same list goes to the constructor, which uses it for the full-screen viewer, and
            // to setDatas, which supplies the grid cells. The field keeps only the adapter of the
            // last bound image row.
            mBusinessMaterialChildAdapter = new BusinessMaterialChildAdapter(context, itemData.getImages());
            mBusinessMaterialChildAdapter.setDatas(itemData.getImages());
            ((RecyclerView) holder.getView(R.id.rv_child)).setAdapter(mBusinessMaterialChildAdapter);
        } else {
            holder.setVisible(R.id.rv_child, false);
            holder.setVisible(R.id.ll_video, true);
            // A new Player is built on each bind. setUp is called twice with the same URL, and the
            // 0 call comes last.
            Player player = new Player(context);
            player.setUp(itemData.getImages().get(0), "", 1);
            player.setUp(itemData.getImages().get(0), "", 0);
            player.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LoadImage.loadRemoteImg(context, player.thumbImageView, itemData.getImageUrl());
            LinearLayout llVideo = (LinearLayout) holder.getView(R.id.ll_video);
            // Walks backwards so removing a child does not shift the indices still to be checked.
            // Any Player left from an earlier bind is removed before the new one is added, leaving
            // one player per row.
            for (int i = llVideo.getChildCount() - 1; i >= 0; i--) {
                if (llVideo.getChildAt(i) instanceof Player) {
                    llVideo.removeViewAt(i);
                }
            }
            llVideo.addView(player);
        }
        // Passes the current time and the item's date to Arith.getSXYDate to produce the time
        // label.
        holder.setText(com.videolibrary.R.id.tv_time, Arith.getSXYDate(System.currentTimeMillis(), itemData.getDate()));

    }

    /**
     * Passed to ImageSelectDialog. It shows a toast only on result or error; start and cancel do
     * nothing.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            TToast.showShort(context, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            TToast.showShort(context, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
}
