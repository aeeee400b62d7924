package net.selrozo.b2b2c.android.ui.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.selrozo.b2b2c.android.base.StoreBaseFragment;

/**
 * The store's goods tab: the store's goods list page (arguments "storeId", and "keyword" / "labelId"
 * when a store search or label opened it), below the host's tab bar.
 */
public class StoreSearchFragment extends StoreBaseFragment {
    private int tabHeight;

    /** Height of the host's tab bar, kept clear above the list. */
    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
        if (view != null) view.setPadding(0, tabHeight, 0, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView web = new WebView(getContext());
        web.setWebViewClient(new WebViewClient());
        web.getSettings().setJavaScriptEnabled(true);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String keyword = args.getString("keyword", ""), labelId = args.getString("labelId", "");
        web.loadUrl(net.selrozo.b2b2c.android.util.OkHttpUtil.devUrl("https://api.shop.example/wap/tmpl/store_goods.html?storeId=" + storeId
                + "&keyword=" + android.net.Uri.encode(keyword) + "&labelId=" + labelId));
        view = web;
        view.setPadding(0, tabHeight, 0, 0);
        return view;
    }
}
