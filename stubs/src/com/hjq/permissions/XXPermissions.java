// Stand-in for XXPermissions (com.hjq.permissions), which is not served here: only the members this project calls.
// Requests go through the platform's runtime-permission dialog via a headless fragment; the settings page is
// opened as the app's details page, and its callback reports whether the permissions are granted on return.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions permission(String[] permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public static boolean isGranted(Context context, String permission) {
        return isGranted(context, new String[]{permission});
    }

    public static boolean isGranted(Context context, String[] permissions) {
        if (permissions == null) return true;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void request(OnPermissionCallback callback) {
        String[] asked = permissions.toArray(new String[0]);
        if (isGranted(activity, asked)) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // A plain Activity that is not a FragmentActivity gets no dialog and no callback at all in
        // this stub, whereas XXPermissions also serves plain activities.
        if (!(activity instanceof FragmentActivity)) return;
        RequestFragment fragment = new RequestFragment();
        fragment.asked = asked;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
    }

    public static void startPermissionActivity(Activity activity, String permission, OnPermissionPageCallback callback) {
        startPermissionActivity(activity, new String[]{permission}, callback);
    }

    public static void startPermissionActivity(Activity activity, String[] permissions, OnPermissionPageCallback callback) {
        // Every permission opens the app's details page here, while XXPermissions opens the
        // settings page of a special permission, such as the overlay one, where there is one.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        if (!(activity instanceof FragmentActivity)) {
            activity.startActivity(intent);
            return;
        }
        PageFragment fragment = new PageFragment();
        fragment.asked = permissions;
        fragment.callback = callback;
        fragment.intent = intent;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
    }

    /** Asks for the permissions once attached and reports the answer. */
    public static final class RequestFragment extends Fragment {
        String[] asked;
        OnPermissionCallback callback;
        private boolean launched;

        private final androidx.activity.result.ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (String p : asked) {
                        if (Boolean.TRUE.equals(result.get(p))) granted.add(p);
                        else {
                            denied.add(p);
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), p)) never = true;
                        }
                    }
                    if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
                    if (!denied.isEmpty()) callback.onDenied(denied, never);
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                });

        @Override
        public void onStart() {
            super.onStart();
            if (!launched) {
                launched = true;
                // Special permissions also go through the runtime dialog here, which never grants
                // them; XXPermissions sends those to their own settings pages.
                launcher.launch(asked);
            }
        }
    }

    /** Opens the settings page and, on return, reports whether the permissions are now granted. */
    public static final class PageFragment extends Fragment {
        String[] asked;
        OnPermissionPageCallback callback;
        Intent intent;

        private final androidx.activity.result.ActivityResultLauncher<Intent> launcher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (isGranted(requireContext(), asked)) callback.onGranted();
                    else callback.onDenied();
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                });

        @Override
        public void onStart() {
            super.onStart();
            if (intent != null) {
                launcher.launch(intent);
                intent = null;
            }
        }
    }
}
