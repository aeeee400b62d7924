/*
 * Fetches the region tree in the background, turns it into Province, City and County objects, and
 * stores the list on the main thread when the task finishes. showAddressDialog then chains up to
 * three single-choice dialogs for province, city and county, each opened from the previous one's
 * click. It records the pick in the selection fields before calling the listener. It reads
 * whatever list is stored at call time, so it must follow a finished execute(); before that the
 * province list is empty.
 */
package com.hn.library.picker.address_picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hn.library.global.HnUrl;
import com.zhy.http.okhttp.OkHttpUtils;

import net.selrozo.b2b2c.android.util.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the region tree of the live API (execute()), then lets the user pick province, city and
 * county in turn (showAddressDialog).
 */
public class HnAddressPickerTask extends AsyncTask<Void, Void, List<Province>> {
    public interface onPickedListener {
        void onPicked(String province, String city, String county);
    }

    private final Activity mActivity;
    private final TextView mView;
    /**
     * Starts empty and is replaced only by onPostExecute.
     */
    private List<Province> mProvinces = new ArrayList<>();
    /**
     * Set only when a pick completes, so they keep the last completed pick if a dialog is
     * dismissed midway.
     */
    private Province mSelectProvince;
    private City mSelectCity;
    private County mSelectCounty;

    public HnAddressPickerTask(Activity activity, TextView view) {
        mActivity = activity;
        mView = view;
    }

    @Override
    protected List<Province> doInBackground(Void... voids) {
        List<Province> list = new ArrayList<>();
        Request request = new Request.Builder().url(OkHttpUtil.devUrl(HnUrl.BASE_URL + "/common/region")).build();
        // try-with-resources closes the response on every path, including the early return from
        // the catch.
        try (Response r = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // Each element of d is a province whose child array holds cities, and each city's
            // child array holds counties.
            for (JsonElement p : body.getAsJsonArray("d")) {
                Province province = new Province(name(p));
                for (JsonElement c : children(p)) {
                    City city = new City(name(c));
                    for (JsonElement a : children(c)) city.getCounties().add(new County(name(a)));
                    province.getCities().add(city);
                }
                list.add(province);
            }
        } catch (Exception e) {
            // Any network or parse failure returns the provinces finished so far. For example, a
            // missing regionName inside the third province yields a two-province list.
            return list;
        }
        return list;
    }

    private static String name(JsonElement e) {
        return e.getAsJsonObject().get("regionName").getAsString();
    }

    /**
     * A missing child key yields an empty array, so leaf regions get no cities or counties instead
     * of failing.
     */
    private static JsonArray children(JsonElement e) {
        JsonObject o = e.getAsJsonObject();
        return o.has("child") ? o.getAsJsonArray("child") : new JsonArray();
    }

    @Override
    protected void onPostExecute(List<Province> provinces) {
        // Runs on the main thread, where showAddressDialog reads the list.
        mProvinces = provinces;
    }

    public Province getSelectProvince() {
        return mSelectProvince;
    }

    public City getSelectCity() {
        return mSelectCity;
    }

    public County getSelectCounty() {
        return mSelectCounty;
    }

    /** Picks province, city and county in turn, each list starting at the given one's name. */
    public void showAddressDialog(Province province, City city, County county, boolean hideCounty,
                                  onPickedListener listener) {
        String[] names = new String[mProvinces.size()];
        for (int i = 0; i < names.length; i++) names[i] = mProvinces.get(i).getName();
        new AlertDialog.Builder(mActivity).setTitle(mView.getHint())
                .setSingleChoiceItems(names, indexOf(names, province == null ? null : province.getName()), (d, which) -> {
                    // Each dialog closes itself before the next opens, so only one is on screen at
                    // a time.
                    d.dismiss();
                    Province p = mProvinces.get(which);
                    String[] cities = new String[p.getCities().size()];
                    for (int i = 0; i < cities.length; i++) cities[i] = p.getCities().get(i).getName();
                    new AlertDialog.Builder(mActivity)
                            .setSingleChoiceItems(cities, indexOf(cities, city == null ? null : city.getName()), (d2, w2) -> {
                                d2.dismiss();
                                City c = p.getCities().get(w2);
                                // A city with no counties ends the pick here, reporting an empty
                                // county name and clearing mSelectCounty.
                                if (c.getCounties().isEmpty()) {
                                    mSelectProvince = p;
                                    mSelectCity = c;
                                    mSelectCounty = null;
                                    listener.onPicked(p.getName(), c.getName(), "");
                                    return;
                                }
                                String[] counties = new String[c.getCounties().size()];
                                for (int i = 0; i < counties.length; i++) counties[i] = c.getCounties().get(i).getName();
                                new AlertDialog.Builder(mActivity)
                                        .setSingleChoiceItems(counties, indexOf(counties, county == null ? null : county.getName()), (d3, w3) -> {
                                            d3.dismiss();
                                            mSelectProvince = p;
                                            mSelectCity = c;
                                            mSelectCounty = c.getCounties().get(w3);
                                            listener.onPicked(p.getName(), c.getName(), mSelectCounty.getName());
                                        }).show();
                            }).show();
                }).show();
    }

    /**
     * Linear search for an exact match. A null name matches nothing, so with {"A","B"} the name
     * "B" gives 1 and null gives -1.
     */
    private static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) if (names[i].equals(name)) return i;
        return -1;
    }
}
