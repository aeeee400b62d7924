/*
 * Binds member message entries into rows. A marker is shown on the final row when the caller has
 * flagged it through setLast, and the message time is formatted. Taps go either to the main screen
 * or to the membership purchase screen, depending on the message type name.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.MessageListBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.vip.VipBuyActivity;
import net.selrozo.b2b2c.android.util.DataStringUtils;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.UIUtils;

public class VipMessageAdapter extends RRecyclerAdapter<MessageListBean.MemberMessageListBean> {
    private DataStringUtils mDataStringUtils;
    private Activity mActivity;
    private MyShopApplication application;
    /**
     * Set by setLast and read only while binding, so a change reaches an already bound row only
     * after that row is bound again.
     */
    private boolean hasLate = false;

    public VipMessageAdapter(Activity context, MyShopApplication application) {
        super(context, R.layout.vip_message_list_item);
        this.application = application;
        this.mActivity = context;
        mDataStringUtils = new DataStringUtils();
    }
    public  void setLast(boolean hasLate ){
        this.hasLate = hasLate;
    }

    @Override
    public void convert(RecyclerHolder holder, MessageListBean.MemberMessageListBean bean, int position) {
        // tv_last is explicitly shown or hidden on every bind, so a recycled holder never keeps
        // the marker from an earlier last row.
        if (hasLate&&getDatas().size()-1 == position){
            holder.setVisible(R.id.tv_last,true);
        }else{
            holder.setVisible(R.id.tv_last,false);
        }
        holder.setText(R.id.tv_state_name,bean.getTypeName());
        // The time string is first converted to a timestamp and then formatted; an empty time
        // skips this step entirely.
        if(!TextUtils.isEmpty(bean.getMessageResult().getTime())){
            holder.setText(com.videolibrary.R.id.tv_time, mDataStringUtils.formatTime(mDataStringUtils.timeToStamp(bean.getMessageResult().getTime())));
        }
        LoadImage.loadRemoteImg(context, (ImageView)holder.getView(R.id.iv_pic), bean.getMessageResult().getImg());
        holder.setText(R.id.tv_good_name, bean.getMessageResult().getGoodsName());
        holder.setText(R.id.tv_vip_message, bean.getMessageResult().getMessageContent());

        holder.setOnClickListener(R.id.ll_vip_all, v -> {
            // Only the two success type names go to UIUtils.goMain(0); every other type name opens
            // VipBuyActivity from the hosting activity.
            if (bean.getTypeName().equals("开通会员成功")||bean.getTypeName().equals("续费会员成功")){
                UIUtils.goMain(0);
            }else{

                mActivity.startActivity(new Intent(mActivity, VipBuyActivity.class));
            }
        });
    }


}
