/*
 * Shows a centred dialog with a title, an initially empty list of help records and a close button.
 * It fills the list when the help-share request for the order answers.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import net.selrozo.b2b2c.android.adapter.HelpShareAdapter;
import net.selrozo.b2b2c.android.bean.HelpShareBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;

/** Everyone who helped one help-group order, loaded from the order. */
public class HelpDetailDialog extends SheetDialog {

    public HelpDetailDialog(Context context, int ordersId) {
        super(context, false);
        text("助力详情", true);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        HelpShareAdapter adapter = new HelpShareAdapter(context);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(button("关闭", v -> dismiss()));
        // The request is sent during construction and answers later. The list stays empty until
        // the callback, and also stays empty if the response has no record list.
        HttpUtils.getInstance().getHelpShare(ordersId, response -> {
            // Reads the HelpShareBean from the helpGroupOrders key of the response.
            HelpShareBean bean = JsonUtil.toBean(response, "helpGroupOrders", new TypeToken<HelpShareBean>() {
            }.getType());
            if (bean != null && bean.getHelpfulRecordList() != null) adapter.setDatas(bean.getHelpfulRecordList());
        });
    }
}
