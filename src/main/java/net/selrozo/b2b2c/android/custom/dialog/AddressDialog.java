/*
 * Bottom dialog that picks an area one level at a time. onCreate builds a title, a line showing
 * the path picked so far and a list, then loads the top level with load(0). Tapping a row calls
 * pick, which stores the area's id in ids at the current depth and appends its name. It then
 * either confirms at the fourth level or loads that area's children. load sends areaId, plus
 * categoryId when specialty is set, and replaces the list with the returned areaList; an empty
 * reply after at least one pick confirms. confirm reports to the listener, clears the state,
 * reloads the top level and dismisses, so the next show starts from the top.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.google.gson.reflect.TypeToken;

import net.selrozo.b2b2c.android.bean.Area;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom dialog picking an area level by level (province, city, district, street) from the area API.
 * When a level has no children (or the fourth level is picked) the ids and the joined names go to the
 * listener and the dialog closes.
 */
public class AddressDialog extends Dialog {
    public interface OnAreaInfoConfirmedListener {
        void onAreaInfoConfirmed(int areaId1, int areaId2, int areaId3, int areaId4, String areaInfo);
    }

    /**
     * Indexed by level. Levels not reached stay 0, e.g. a pick that ends at a city reports 0 for
     * areaId3 and areaId4.
     */
    private final int[] ids = new int[4];
    /**
     * Its size is also the current depth that pick fills next.
     */
    private final List<String> names = new ArrayList<>();
    /**
     * Kept in step with the adapter's rows so a tapped position maps to its Area.
     */
    private final List<Area> areas = new ArrayList<>();
    private OnAreaInfoConfirmedListener listener;
    private String title;
    private boolean specialty;
    /**
     * Sent with requests only when specialty is true.
     */
    private int categoryId;
    private TextView tvTitle, tvPath;
    private ArrayAdapter<String> adapter;

    public AddressDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    public void setOnAreaInfoConfirmedListener(OnAreaInfoConfirmedListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
        // Before onCreate there is no tvTitle yet; the stored title is applied when the view is
        // built.
        if (tvTitle != null) tvTitle.setText(title);
    }

    public void setSpecialty(boolean specialty) {
        this.specialty = specialty;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        tvTitle = new TextView(getContext());
        tvTitle.setText(TextUtils.isEmpty(title) ? "所在地区" : title);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(0, 30, 0, 30);
        tvPath = new TextView(getContext());
        tvPath.setPadding(30, 0, 30, 20);
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(areas.get(position)));
        root.addView(tvTitle);
        root.addView(tvPath);
        // The list is a fixed 900 px tall, so long levels scroll inside it.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 900));
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // parentId 0 asks for the top level.
        load(0);
    }

    private void pick(Area area) {
        // Example: after a province and a city are picked, names.size() is 2, so the tapped area
        // fills ids[2].
        int level = names.size();
        ids[level] = area.getAreaId();
        names.add(area.getAreaName());
        tvPath.setText(TextUtils.join(" ", names));
        // Level 3 is the fourth entry, so it confirms without asking for children.
        if (level == 3) confirm();
        else load(area.getAreaId());
    }

    private void confirm() {
        // The names are joined by spaces in pick order.
        if (listener != null) listener.onAreaInfoConfirmed(ids[0], ids[1], ids[2], ids[3], TextUtils.join(" ", names));
        names.clear();
        Arrays.fill(ids, 0);
        tvPath.setText("");
        // The top level is requested again before dismissing, so the list is ready for the next
        // show.
        load(0);
        dismiss();
    }

    /** Lists the children of parentId (0: provinces); none left means the pick is complete. */
    private void load(int parentId) {
        Map<String, String> params = new HashMap<>();
        params.put("areaId", String.valueOf(parentId));
        if (specialty) params.put("categoryId", String.valueOf(categoryId));
        OkHttpUtil.getAsyn(getContext(), "https://api.shop.example/api/area/list", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                List<Area> list = JsonUtil.toBean(data, "areaList", new TypeToken<List<Area>>() {
                }.getType());
                // toBean also returns null for a reply it cannot read, so that case ends the same
                // way. At the top level, with nothing picked, the list is simply left as it was.
                if (list == null || list.isEmpty()) {
                    if (!names.isEmpty()) confirm();
                    return;
                }
                // areas and the adapter are replaced together so positions keep matching.
                areas.clear();
                areas.addAll(list);
                adapter.clear();
                for (Area a : list) adapter.add(a.getAreaName());
            }
        }, params);
    }
}
