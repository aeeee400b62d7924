package com.hn.library.picker.address_picker;

import java.util.ArrayList;
import java.util.List;

/** A region of the address picker: its name and the regions under it. */
public class City {
    private String name;
    private List<County> counties = new ArrayList<>();

    public City(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<County> getCounties() {
        return counties;
    }
}
