package net.selrozo.b2b2c.android.custom.dialog;

/** Told when the NCDialog is confirmed. */
public interface NCDialogConfirm {
    void onDialogConfirm();
}
