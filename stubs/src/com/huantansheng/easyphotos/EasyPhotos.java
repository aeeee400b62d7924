// Stand-in for EasyPhotos (com.huantansheng.easyphotos), which is not served here: only the members this project calls.
// The album is the system image picker: start() opens it through a headless fragment and hands the picked
// images (at most the set count, of the filtered types) to the callback; backing out calls onCancel().
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import java.util.ArrayList;

public class EasyPhotos {
    /**
     * showCamera and engine are ignored: the system picker shows no camera item, unlike the
     * EasyPhotos album.
     */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean showCamera, ImageEngine engine) {
        return new AlbumBuilder(activity);
    }

    public static class AlbumBuilder {
        private final FragmentActivity activity;
        private int count = 1;
        private String[] types = {"image/*"};

        AlbumBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public AlbumBuilder setPuzzleMenu(boolean show) {
            return this;
        }

        public AlbumBuilder setCleanMenu(boolean show) {
            return this;
        }

        public AlbumBuilder setCameraLocation(int location) {
            return this;
        }

        public AlbumBuilder filter(String... types) {
            this.types = new String[types.length];
            for (int i = 0; i < types.length; i++) this.types[i] = "image/" + types[i];
            return this;
        }

        public void start(SelectCallback callback) {
            PickFragment fragment = new PickFragment();
            fragment.callback = callback;
            fragment.count = count;
            fragment.types = types;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "easy_photos").commitNow();
        }
    }

    public static class PickFragment extends Fragment {
        SelectCallback callback;
        int count;
        String[] types;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) { // recreated without a caller
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, types).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (resultCode != Activity.RESULT_OK || data == null) {
                callback.onCancel();
                return;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<Photo> photos = new ArrayList<>();
            ArrayList<String> paths = new ArrayList<>();
            // The system picker sets no upper limit, so any picks beyond the count are dropped
            // here after the fact; the EasyPhotos album stops selection at the count.
            for (Uri uri : uris.subList(0, Math.min(count, uris.size()))) {
                String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
                photos.add(new Photo(uri, path));
                paths.add(path);
            }
            // isOriginal is always false in this stub, whatever the user chose.
            callback.onResult(photos, paths, false);
        }
    }
}
