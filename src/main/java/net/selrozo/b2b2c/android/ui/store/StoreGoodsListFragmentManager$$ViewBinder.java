/*
 * Connects the store goods screen's more button to its field and routes taps on the more, search
 * and category buttons to the target's doClick. unbind clears the one field after the base unbind.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class StoreGoodsListFragmentManager$$ViewBinder<T extends StoreGoodsListFragmentManager> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Only the more button is kept as a field, because the activity anchors its popup to it.
        view = (View) finder.findRequiredView(source, R.id.store_goods_more, "field 'mMoreBtn' and method 'doClick'");
        target.mMoreBtn = (ImageView) finder.castView(view, R.id.store_goods_more, "field 'mMoreBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
        // The search and category views get click listeners but no field. doClick tells them apart
        // by id.
        view = (View) finder.findRequiredView(source, R.id.store_goods_search, "method 'doClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.store_goods_category, "method 'doClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mMoreBtn = null;
    }
}
