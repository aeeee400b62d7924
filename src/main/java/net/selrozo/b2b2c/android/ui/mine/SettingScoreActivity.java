/*
 * Rating form. submit refuses to send until a rating above zero is set, then posts the rating, the
 * optional comment, the member id and the app type. The callback shows a toast and closes the
 * screen.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 应用评分
 */

public class SettingScoreActivity extends BaseActivity {
    RatingBar ratingBar;
    EditText content;
    TextView submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("商城打分");
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_setting_score);
    }


    public void submit(){
        // A bar left untouched reads 0 and is stopped here; any positive rating passes.
        if (ratingBar.getRating()<=0){
            TToast.showShort(this,"请先打分哦");
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("memberId",application.getMemberID()==null?"":application.getMemberID());
        // The float is turned into text by concatenation, so 4 stars is sent as 4.0 and 3.5 stars
        // as 3.5.
        map.put("scoreGrade",ratingBar.getRating()+"");
        // An empty comment is allowed; null text is sent as an empty string.
        map.put("scoreContent",content.getText()!=null?content.getText().toString():"");
        map.put("appType","1");
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/appScore/save", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                TToast.showShort(SettingScoreActivity.this,"提交成功");
                finish();
            }
        },map);
    }
}
