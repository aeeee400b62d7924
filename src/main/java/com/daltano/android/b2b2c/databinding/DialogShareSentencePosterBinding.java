/*
 * Binds the dialog_share_sentence_poster layout: a close icon, a share-scene list and a ViewStub
 * for the poster, under a LinearLayout root. bind looks up iv_close, rv_share_scene, stub_poster
 * and tv_title in that order and throws a NullPointerException naming the first one absent.
 * tv_title must exist but gets no field. inflate only builds the tree and passes it to bind.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

public final class DialogShareSentencePosterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView rvShareScene;

    /**
     * Keeps pointing at the stub object. Once the stub is inflated it leaves the hierarchy, so the
     * poster view must be taken from the stub's inflate() result, not from this field.
     */
    @NonNull
    public final ViewStub stubPoster;

    public DialogShareSentencePosterBinding(@NonNull LinearLayout rootView,
                                            @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvShareScene,
                                            @NonNull ViewStub stubPoster) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvShareScene = rvShareScene;
        this.stubPoster = stubPoster;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareSentencePosterBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareSentencePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below; a true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.dialog_share_sentence_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareSentencePosterBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing ID is reported.
        int id;
        // A break leaves id set to the lookup that failed, so a missing iv_close is reported even
        // if the other three are also absent.
        missingId:
        {
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_share_scene;
            RecyclerView rvShareScene = ViewBindings.findChildViewById(rootView, id);
            if (rvShareScene == null) {
                break missingId;
            }

            id = R.id.stub_poster;
            ViewStub stubPoster = ViewBindings.findChildViewById(rootView, id);
            if (stubPoster == null) {
                break missingId;
            }

            // tv_title only has to be present: its absence still aborts binding, but the found
            // view is not stored.
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; any other root type throws ClassCastException here.
            return new DialogShareSentencePosterBinding((LinearLayout) rootView, ivClose,
                    rvShareScene, stubPoster);
        }
        // Reached only through a break; the ID is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
