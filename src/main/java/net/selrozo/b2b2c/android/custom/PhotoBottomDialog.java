/*
 * Bottom sheet with three text rows, each of which dismisses the dialog and then runs its action.
 * The camera path, doGoToPhone, makes a new file name, stores it in imageName and passes a
 * FileProvider URI for that file to the camera. The activity then gets REQUEST_CAMERA in its
 * result and reads getImageName() to find the photo. The gallery path starts an image pick with
 * REQUEST_GALLERY, and the chosen image comes back in the result intent. When a permission check
 * fails, nothing is started here.
 */
package net.selrozo.b2b2c.android.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.common.PermissionHelper;
import net.selrozo.b2b2c.android.util.Constants;

import java.io.File;

/**
 * Bottom dialog: take a photo (camera, request 6, written to Constants.APP_DIR/getImageName()) or
 * pick one from the gallery (request 108). Missing permissions are asked for first; the activity
 * calls doGoToPhone()/showFileChooser() again once they are granted.
 */
public class PhotoBottomDialog extends Dialog {
    /**
     * Request codes the activity's onActivityResult matches to tell camera results from gallery
     * results.
     */
    public static final int REQUEST_CAMERA = 6, REQUEST_GALLERY = 108;
    private final Activity activity;
    /**
     * Null until doGoToPhone runs; each call replaces it, so it names only the latest capture.
     */
    private String imageName;

    public PhotoBottomDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(item("拍照", () -> {
            if (PermissionHelper.checkCameraPermission(activity)) doGoToPhone();
        }));
        root.addView(item("从相册选择", () -> {
            if (PermissionHelper.checkStoragePermission(activity)) showFileChooser();
        }));
        // Cancel has an empty action, so this row only dismisses.
        root.addView(item("取消", () -> {
        }));
        setContentView(root);
        // Bottom gravity plus a full-width, wrap-content window makes the dialog a sheet along the
        // screen's lower edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView item(String text, Runnable action) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp.
        tv.setPadding(0, 36, 0, 36);
        tv.setOnClickListener(v -> {
            // Dismissing first means the sheet is already gone when a permission prompt or another
            // activity opens.
            dismiss();
            action.run();
        });
        return tv;
    }

    /** Starts the camera writing to a new file under Constants.APP_DIR. */
    public void doGoToPhone() {
        File dir = new File(Constants.APP_DIR);
        // An existing directory is fine; the result of mkdirs is not checked.
        dir.mkdirs();
        // The current time in milliseconds gives each capture its own name, unless two calls fall
        // in the same millisecond.
        imageName = System.currentTimeMillis() + ".jpg";
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(dir, imageName));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void showFileChooser() {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
    }

    public String getImageName() {
        return imageName;
    }
}
