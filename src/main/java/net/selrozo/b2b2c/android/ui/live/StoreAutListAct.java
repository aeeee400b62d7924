/*
 * Lets the user pick a store business category. The list is fetched from "/shop/store/sortList"
 * and shown by name. A tap posts the chosen category's id and name as a StoreAutEvent on the
 * default EventBus, then closes the page. The pick reaches whoever listens for that event, not the
 * caller through an activity result.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.daltano.android.b2b2c.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnToastUtils;

import net.selrozo.b2b2c.android.eventbus.StoreAutEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/** Store categories to apply for; the picked one goes back as a StoreAutEvent (extras id/type: the current one). */
public class StoreAutListAct extends BaseActivity {
    /**
     * Holds the categories in the same order as the names given to the adapter, so a list position
     * maps straight to its Sort.
     */
    private final List<SortModel.Sort> mSorts = new ArrayList<>();
    private ListView mList;

    @Override
    public int getContentViewId() {
        return R.layout.hn_list;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        setTitle("经营类目");
        mList = (ListView) findViewById(R.id.hn_list);
        mList.setOnItemClickListener((parent, view, position, id) -> {
            SortModel.Sort sort = mSorts.get(position);
            // Subscribers to StoreAutEvent receive the pick, and finish returns the user to the
            // previous screen.
            EventBus.getDefault().post(new StoreAutEvent(sort.id, sort.name));
            finish();
        });
    }

    @Override
    public void getInitData() {
        // The request sends no parameters.
        HnHttpUtils.postRequest("/shop/store/sortList", null, TAG, new HnResponseHandler<SortModel>(SortModel.class) {
            @Override
            public void hnSuccess(String response) {
                // A reply without d leaves the list empty, and the empty adapter is still set.
                if (model.d != null) mSorts.addAll(model.d);
                List<String> names = new ArrayList<>();
                for (SortModel.Sort s : mSorts) names.add(s.name);
                mList.setAdapter(new ArrayAdapter<>(StoreAutListAct.this, android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void hnErr(int errCode, String msg) {
                HnToastUtils.showToastShort(msg);
            }
        });
    }

    public static class SortModel extends BaseResponseModel {
        /**
         * Here d is the list itself, with each entry holding an id and a display name.
         */
        List<Sort> d;

        static class Sort {
            String id;
            String name;
        }
    }
}
