package net.selrozo.b2b2c.android.interfac;

/** Told when a list row asks to delete its address (by id). */
public interface INCOnDel {
    void onDel(String addressId);
}
