/*
 * Message centre menu: each row of the bound layout opens a message list activity, and the service
 * row starts the customer-service chat through SobotUtils.
 */
package net.selrozo.b2b2c.android.ui.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.databinding.ActivityChatListBinding;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.util.SobotUtils;

/** Message centre: one row per kind of message, each opening its list, and the customer-service chat. */
public class ChatListActivity extends BaseActivity {
    private ActivityChatListBinding mBind;

    @Override
    protected void setView() {
        // mBind is assigned only here, and every click handler in onCreate reads it.
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_chat_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header and all row handlers are set after super.onCreate, and each handler depends
        // on mBind.
        setCommonHeader("消息中心");
        mBind.rlCart.setOnClickListener(v -> startActivity(new Intent(this, LogisticsMessageActivity.class)));
        mBind.rlOrder.setOnClickListener(v -> startActivity(new Intent(this, OrderMessageActivity.class)));
        // The bonus and assets rows both open BonusMessageActivity; only the bonus row passes
        // "index" 1005.
        mBind.rlBonus.setOnClickListener(v -> startActivity(new Intent(this, BonusMessageActivity.class).putExtra("index", 1005)));
        mBind.rlVip.setOnClickListener(v -> startActivity(new Intent(this, VipMessageActivity.class)));
        mBind.rlAssets.setOnClickListener(v -> startActivity(new Intent(this, BonusMessageActivity.class)));
        // Starts the customer-service chat with an empty string as its second argument.
        mBind.rlService.setOnClickListener(v -> SobotUtils.startChat(this, ""));
    }
}
