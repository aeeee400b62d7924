/*
 * Keeps a button enabled only while its required inputs are filled, checking again after every
 * text change of the fields it is attached to. Both constructors run the check once so the button
 * starts in the right state; the caller still has to add this watcher to each EditText.
 */
package net.selrozo.b2b2c.android.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Enables the submit button only while every given EditText has text; in the long form also the
 * label text and the path must be filled and the box checked.
 */
public class HnButtonTextWatcher implements TextWatcher {
    private final TextView button;
    private final TextView label;
    private final String path;
    private final CheckBox box;
    private final EditText[] edits;
    /**
     * True for the long form, where the label text, the path and the checkbox are checked as well.
     */
    private final boolean needsAll;

    public HnButtonTextWatcher(TextView button, EditText... edits) {
        this.button = button;
        this.edits = edits;
        this.label = null;
        this.path = null;
        this.box = null;
        this.needsAll = false;
        update();
    }

    public HnButtonTextWatcher(TextView label, String path, TextView button, CheckBox box, EditText... edits) {
        this.button = button;
        this.edits = edits;
        this.label = label;
        this.path = path;
        this.box = box;
        this.needsAll = true;
        update();
    }

    private void update() {
        boolean ok = true;
        // Text is trimmed, so input made only of whitespace counts as empty; a null EditText also
        // keeps the button disabled.
        for (EditText e : edits) if (e == null || TextUtils.isEmpty(e.getText().toString().trim())) ok = false;
        if (needsAll) {
            if (label == null || TextUtils.isEmpty(label.getText())) ok = false;
            // path is fixed at construction, so an empty path keeps the button disabled for the
            // whole life of this watcher.
            if (TextUtils.isEmpty(path)) ok = false;
            // The checkbox is read only here, so ticking it takes effect on the next text change.
            if (box == null || !box.isChecked()) ok = false;
        }
        if (button != null) button.setEnabled(ok);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        update();
    }
}
