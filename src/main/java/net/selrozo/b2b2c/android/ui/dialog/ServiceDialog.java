/*
 * A bottom dialog that lists guarantee entries passed to it as a JSON string. onCreate parses the
 * text into a list of DetailService.Guarantee and shows the list vertically through
 * DetailServiceAdapter. The close button calls dismiss, which also unbinds the list view.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.adapter.DetailServiceAdapter;
import net.selrozo.b2b2c.android.bean.DetailService;
import net.selrozo.b2b2c.android.common.http.JsonUtil;

public class ServiceDialog extends Dialog {
    RecyclerView mRv;
    private String text;

    public ServiceDialog(Context context, String text) {
        super(context, R.style.CommonDialog);
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this);
        // The TypeToken carries the generic element type, so Gson builds Guarantee objects from
        // the JSON array instead of generic maps.
        List<DetailService.Guarantee> list = (List<DetailService.Guarantee>) JsonUtil.toBean(text,
                new TypeToken<List<DetailService.Guarantee>>() {
        }.getType());
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(new DetailServiceAdapter(list));
    }

    void onClick() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinding nulls mRv once the window is gone.
        ButterKnife.unbind(this);
    }
}
