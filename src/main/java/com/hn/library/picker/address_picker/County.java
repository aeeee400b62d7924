package com.hn.library.picker.address_picker;

/** A county of the address picker. */
public class County {
    private String name;

    public County(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
