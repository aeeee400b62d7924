package net.selrozo.b2b2c.android.ui.message;

import android.content.Intent;
import android.os.Bundle;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;

/** Message centre: one row per kind of message, each opening its list. */
public class ChatListActivity extends BaseActivity {

    @Override
    protected void setView() {
        setContentView(R.layout.activity_chat_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("消息中心");
        findViewById(R.id.chat_list_order).setOnClickListener(v -> startActivity(new Intent(this, OrderMessageActivity.class)));
        findViewById(R.id.chat_list_logistics).setOnClickListener(v -> startActivity(new Intent(this, LogisticsMessageActivity.class)));
        findViewById(R.id.chat_list_vip).setOnClickListener(v -> startActivity(new Intent(this, VipMessageActivity.class)));
        findViewById(R.id.chat_list_bonus).setOnClickListener(v -> startActivity(new Intent(this, BonusMessageActivity.class)));
        findViewById(R.id.chat_list_site).setOnClickListener(v -> startActivity(new Intent(this, MemberMessageSiteActivity.class)));
    }
}
