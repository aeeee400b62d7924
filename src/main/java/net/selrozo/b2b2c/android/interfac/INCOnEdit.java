package net.selrozo.b2b2c.android.interfac;

/** Told when a list row asks to edit its address (by id). */
public interface INCOnEdit {
    void onEdit(String addressId);
}
