/*
 * Lists recommended distributors with avatar, name and invitation code. Each bind builds its own
 * confirmation dialog. Tapping the choice button fills that dialog with the row's data and shows
 * it. Confirming passes the returned code to the hosting InvitationActivity's commit and then
 * dismisses the dialog.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.RecommendDistributor;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.dialog.CodeRulerDialog;
import net.selrozo.b2b2c.android.ui.promotion.InvitationActivity;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * 推荐适配器类
 */
public class RecommendAdapter extends RRecyclerAdapter<RecommendDistributor.DistributorListBean>{
    private InvitationActivity context;

    public RecommendAdapter(InvitationActivity context) {
        super(context, R.layout.item_recommend);
        this.context = context;
    }

    @Override
    public void convert(RecyclerHolder holder, RecommendDistributor.DistributorListBean item, int position) {
        // A new dialog is built on every bind. The dialog's back callback and the row's click
        // listener both capture this same instance.
        CodeRulerDialog mCodeRulerDialog = new CodeRulerDialog(MyShopApplication.getInstance(), context,2);
        mCodeRulerDialog.setOnBackListener(new CodeRulerDialog.OnBackistener() {
            @Override
            public void onBack(String code) {
                context.commit(code);
                mCodeRulerDialog.dismiss();
            }
        });

        LoadImage.loadRemoteCircleImg(context, (ImageView)holder.getView(R.id.iv_head), item.getAvatarUrl());//设置图片
        holder.setText(R.id.tv_name,item.getMemberName());//设置名字
        holder.setText(R.id.tv_code,item.getInvitationCode());//设置邀请码
        // The listener captures this bind's item, so the dialog shows the row that was tapped.
        holder.setOnClickListener(R.id.tv_choice, (view) -> {
            //显示弹窗
            mCodeRulerDialog.setDate(item.getAvatarUrl(), item.getInvitationCode(), item.getMemberName());//设置Dialog数据
            mCodeRulerDialog.show();
        });
    }
}
