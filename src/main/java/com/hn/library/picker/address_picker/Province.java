package com.hn.library.picker.address_picker;

import java.util.ArrayList;
import java.util.List;

/** A region of the address picker: its name and the regions under it. */
public class Province {
    private String name;
    private List<City> cities = new ArrayList<>();

    public Province(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<City> getCities() {
        return cities;
    }
}
