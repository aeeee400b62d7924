package net.selrozo.b2b2c.android.ui.good;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.custom.TToast;

/**
 * Search input (extras "keyword": text to start with, "showWord": the hint). Searching goods or
 * stores opens their result list; an empty box searches the hint word, and with neither it asks for
 * a word.
 */
public class SearchGoodActivity extends BaseActivity {
    private EditText input;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_search_good);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        input = findViewById(R.id.search_good_input);
        String keyword = getIntent().getStringExtra("keyword");
        String showWord = getIntent().getStringExtra("showWord");
        if (keyword != null) input.setText(keyword);
        if (showWord != null) input.setHint(showWord);
        findViewById(R.id.search_good_goods).setOnClickListener(v -> search(SearchGoodsShowActivity.class));
        findViewById(R.id.search_good_stores).setOnClickListener(v -> search(SearchStoresShowActivity.class));
        findViewById(R.id.search_good_back).setOnClickListener(v -> finish());
    }

    private void search(Class<?> screen) {
        String word = input.getText().toString().trim();
        if (TextUtils.isEmpty(word) && input.getHint() != null) word = input.getHint().toString();
        if (TextUtils.isEmpty(word)) {
            TToast.showShort(this, "请输入搜索关键词");
            return;
        }
        startActivity(new Intent(this, screen).putExtra("keyword", word));
    }
}
