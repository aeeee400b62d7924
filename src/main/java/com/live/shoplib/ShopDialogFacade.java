/*
 * Shows a DialogFragment holding a live room's goods list. showBabyDialog puts the room id and the
 * playback flag into the arguments. BabyDialog creates a FrameLayout and adds HnBabyLibraryFrag
 * into it as a child fragment. The container's id is saved, so a recreated dialog gets a container
 * the restored child can attach to.
 */
package com.live.shoplib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.live.shoplib.ui.frag.HnBabyLibraryFrag;

/** Opens the shop library's dialogs. */
public class ShopDialogFacade {

    /** The goods of a live room (or of its playback, isBack) in a dialog over the activity. */
    public static void showBabyDialog(FragmentActivity activity, String roomId, boolean isBack) {
        BabyDialog dialog = new BabyDialog();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        args.putBoolean("isBack", isBack);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "baby");
    }

    public static class BabyDialog extends DialogFragment {
        private int rootId = View.NO_ID;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            // Restores the saved id, so child fragments restored by the child fragment manager
            // find their container again.
            if (savedInstanceState != null) rootId = savedInstanceState.getInt("rootId", View.NO_ID);
            if (rootId == View.NO_ID) rootId = View.generateViewId();
            root.setId(rootId);
            // Runs only on first creation. After recreation the child fragment manager restores
            // the child itself, and adding it again would stack a second copy.
            if (savedInstanceState == null) {
                getChildFragmentManager().beginTransaction().replace(root.getId(),
                        HnBabyLibraryFrag.getInstance(requireArguments().getString("roomId"), requireArguments().getBoolean("isBack"))).commit();
            }
            return root;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putInt("rootId", rootId);
        }
    }
}
