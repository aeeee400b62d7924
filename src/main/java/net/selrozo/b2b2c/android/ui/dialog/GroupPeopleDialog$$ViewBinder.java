/*
 * Binds GroupPeopleDialog's four view fields by id and sends clicks on the close view to its
 * no-argument onClick; unbind clears the fields again.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class GroupPeopleDialog$$ViewBinder<T extends GroupPeopleDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup fails with an error naming the field if the layout lacks the id or
        // the view has another type.
        target.mGroupImg = finder.castView(finder.findRequiredView(source, R.id.group_people_img, "field 'mGroupImg'"), R.id.group_people_img, "field 'mGroupImg'");
        target.mGroupName = finder.castView(finder.findRequiredView(source, R.id.group_people_name, "field 'mGroupName'"), R.id.group_people_name, "field 'mGroupName'");
        target.mGroupTime = finder.castView(finder.findRequiredView(source, R.id.group_time, "field 'mGroupTime'"), R.id.group_time, "field 'mGroupTime'");
        target.mGroupRv = finder.castView(finder.findRequiredView(source, R.id.group_people_rv, "field 'mGroupRv'"), R.id.group_people_rv, "field 'mGroupRv'");
        View view;
        // The close view has a click method but no field, so it is found but not stored, and
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.group_people_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mGroupImg = null;
        target.mGroupName = null;
        target.mGroupTime = null;
        target.mGroupRv = null;
    }
}
