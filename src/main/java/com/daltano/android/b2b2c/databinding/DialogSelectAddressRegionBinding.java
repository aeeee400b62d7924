/*
 * Holds typed references to the views of the dialog_select_address_region layout, so callers never
 * look up its IDs themselves. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves each required ID under the root and fails on the first one it cannot find;
 * otherwise it passes the found views to the constructor. The root must be a LinearLayout, because
 * bind casts it to one. All fields are final and set once, so one instance always describes the
 * single tree it was built from.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

public final class DialogSelectAddressRegionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Comes from the hsv_selected_title ID, although the field name does not match it, so match
     * fields to the layout by the IDs in bind, not by name.
     */
    @NonNull
    public final HorizontalScrollView selectedTitleScroll;

    /**
     * Comes from rvCities; the other three lists come from rvDistricts, rvProvinces and rvStreets
     * in the same way.
     */
    @NonNull
    public final RecyclerView citiesList;

    @NonNull
    public final RecyclerView districtsList;

    @NonNull
    public final RecyclerView provincesList;

    @NonNull
    public final RecyclerView streetsList;

    /**
     * Comes from tv_selected_city; the other three texts come from tv_selected_district,
     * tv_selected_province and tv_selected_street.
     */
    @NonNull
    public final TextView selectedCityText;

    @NonNull
    public final TextView selectedDistrictText;

    @NonNull
    public final TextView selectedProvinceText;

    @NonNull
    public final TextView selectedStreetText;

    /**
     * Stores the views exactly as given, with no null or type checks. Only bind guarantees they
     * are present, so a direct caller must supply the same views bind would find.
     */
    public DialogSelectAddressRegionBinding(@NonNull LinearLayout rootView,
                                            @NonNull HorizontalScrollView hsvSelectedTitle,
                                            @NonNull RecyclerView rvCities, @NonNull RecyclerView rvDistricts,
                                            @NonNull RecyclerView rvProvinces, @NonNull RecyclerView rvStreets,
                                            @NonNull TextView tvSelectedCity, @NonNull TextView tvSelectedDistrict,
                                            @NonNull TextView tvSelectedProvince, @NonNull TextView tvSelectedStreet) {
        this.rootView = rootView;
        this.selectedTitleScroll = hsvSelectedTitle;
        this.citiesList = rvCities;
        this.districtsList = rvDistricts;
        this.provincesList = rvProvinces;
        this.streetsList = rvStreets;
        this.selectedCityText = tvSelectedCity;
        this.selectedDistrictText = tvSelectedDistrict;
        this.selectedProvinceText = tvSelectedProvince;
        this.selectedStreetText = tvSelectedStreet;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectAddressRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root gets no parent layout params and stays
        // detached until the caller adds getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectAddressRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, so a parent can
        // still supply layout params while the addView below does the attaching. A true flag with
        // a null parent fails at that addView.
        View root = inflater.inflate(R.layout.dialog_select_address_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectAddressRegionBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing ID is reported.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and landing on the
        // throw below, with id still holding the ID that failed. For example, if rvCities and
        // rvStreets are both absent, the break happens at rvCities, so rvStreets is never even
        // looked up.
        missingId:
        {
            id = R.id.hsv_selected_title;
            HorizontalScrollView hsvSelectedTitle = ViewBindings.findChildViewById(rootView, id);
            if (hsvSelectedTitle == null) {
                break missingId;
            }

            // layoutAddressPicker only has to be present; it gets no field, but if it is missing,
            // binding still stops here.
            id = R.id.layoutAddressPicker;
            ConstraintLayout layoutAddressPicker = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddressPicker == null) {
                break missingId;
            }

            id = R.id.rvCities;
            RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
            if (rvCities == null) {
                break missingId;
            }

            id = R.id.rvDistricts;
            RecyclerView rvDistricts = ViewBindings.findChildViewById(rootView, id);
            if (rvDistricts == null) {
                break missingId;
            }

            id = R.id.rvProvinces;
            RecyclerView rvProvinces = ViewBindings.findChildViewById(rootView, id);
            if (rvProvinces == null) {
                break missingId;
            }

            id = R.id.rvStreets;
            RecyclerView rvStreets = ViewBindings.findChildViewById(rootView, id);
            if (rvStreets == null) {
                break missingId;
            }

            id = R.id.tv_selected_city;
            TextView tvSelectedCity = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedCity == null) {
                break missingId;
            }

            id = R.id.tv_selected_district;
            TextView tvSelectedDistrict = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedDistrict == null) {
                break missingId;
            }

            id = R.id.tv_selected_province;
            TextView tvSelectedProvince = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedProvince == null) {
                break missingId;
            }

            id = R.id.tv_selected_street;
            TextView tvSelectedStreet = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedStreet == null) {
                break missingId;
            }

            // The cast runs only after every lookup has passed, so a layout whose root is not a
            // LinearLayout throws ClassCastException here instead of the missing-ID error.
            return new DialogSelectAddressRegionBinding((LinearLayout) rootView, hsvSelectedTitle, rvCities,
                    rvDistricts, rvProvinces, rvStreets, tvSelectedCity, tvSelectedDistrict,
                    tvSelectedProvince, tvSelectedStreet);
        }
        // This line is reached only through a break. getResourceName turns the numeric ID into its
        // full resource name for the message, which reads better in a crash report than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
