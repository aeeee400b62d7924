/*
 * Sets up the complaint-detail layout through setView and gives the screen a header in onCreate.
 * onViewClicked only closes the screen.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.os.Bundle;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;

/** Detail of an order complaint. */
public class OrderComplaintDetailActivity extends BaseActivity {
    TextView tvComplaintState;
    TextView tvComplaintTime;
    TextView tvComplaintTheme;
    TextView tvComplaintContent;
    TextView tvImageNone;
    ImageView imgNoneTv;
    TextView sellerImgNoneTv;
    ImageView fblImages;
    TextView tvTalk;
    RecyclerView mTalkRv;
    LinearLayout llTalk;
    TextView tvArbitrationTime;
    TextView tvArbitrationOpinion;
    LinearLayout llArbitrament;
    TextView tvSubmmit;
    GridView gvPhoto;
    RelativeLayout rlSupplementary;
    TextView tvSupplementary;
    TextView tvAccusedTime;
    TextView tvAccusedContent;
    TextView fblImagesSeller;
    LinearLayout llSellerInfo;
    TextView btnSubmitArbitration;
    EditText etTalkAdd;
    TextView tvTalkAdd;
    LinearLayout llTalkAdd;
    ImageView mGoodsImage;
    TextView mGoodsName;
    TextView mGoodsSpec;
    TextView mGoodsNum;
    TextView mGoodsPrice;

    @Override
    protected void setView() {
        // This supplies the layout the base class sets up during super.onCreate; onCreate itself
        // never sets a content view.
        setContentView(R.layout.activity_order_complaint_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("投诉详情");
    }

    /**
     * Any view wired to this handler closes the screen; the view argument is never checked.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
