/*
 * Centered popup that shows four rule paragraphs and closes when its close icon or its content
 * layout is tapped. The popup library calls onCreate after inflating the layout from
 * getImplLayoutId. ButterKnife.bind must run there before initView, because initView writes to the
 * bound text views.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

public class RulePopup extends CenterPopupView {
    ImageView mIvClose;
    TextView mTvText1;
    TextView mTvText2;
    TextView mTvText3;
    TextView mTvText4;
    LinearLayout mLl;

    public RulePopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //设置内容
        mTvText1.setText("推荐者&非推荐者（品牌方）可对任何推荐商品进行“悬赏”，吸引全网用户转发传播瓜分现金奖励。以获得精准有效品牌流量曝光和订单转化。");
        mTvText2.setText(R.string.rule_text2);
        mTvText3.setText(R.string.rule_text3);
        mTvText4.setText(R.string.rule_text4);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // No break here: a tap on the close icon falls through to the ll case, so both ids
            // dismiss the popup, and any other id does nothing.
            case R.id.iv_close:
                //关闭
            case R.id.ll:
                this.dismiss();
                break;
        }
    }

    //加载布局文件
    @Override
    protected int getImplLayoutId() {
        return R.layout.popuo_rule;
    }

}
