/*
 * Connects GoodsEvaluateActivity's view fields to the inflated layout and undoes that link later.
 * bind lets the BaseActivity binder run first. It then finds each of the five filter radio
 * buttons, stores it in the matching field and routes its clicks to the activity's single onClick.
 * Last it stores the empty-state image and the evaluation list. unbind nulls the same seven
 * fields, and the activity's network callback checks one of them to tell whether the screen has
 * been torn down.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class GoodsEvaluateActivity$$ViewBinder<T extends GoodsEvaluateActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so fields declared in BaseActivity are set before this
        // class's own.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error that quotes this description string when the id is
        // absent, so each of these buttons must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.rbGoodAllEva, "field 'rbGoodAllEva' and method 'onClick'");
        target.rbGoodAllEva = (RadioButton) finder.castView(view, R.id.rbGoodAllEva, "field 'rbGoodAllEva'");
        // The debouncing listener drops a repeated click that lands before it re-enables itself,
        // so one tap starts only one reload through onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rbGoodBetterEva, "field 'rbGoodBetterEva' and method 'onClick'");
        target.rbGoodBetterEva = (RadioButton) finder.castView(view, R.id.rbGoodBetterEva, "field 'rbGoodBetterEva'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rbGoodNormalEva, "field 'rbGoodNormalEva' and method 'onClick'");
        target.rbGoodNormalEva = (RadioButton) finder.castView(view, R.id.rbGoodNormalEva, "field 'rbGoodNormalEva'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rbGoodBedEva, "field 'rbGoodBedEva' and method 'onClick'");
        target.rbGoodBedEva = (RadioButton) finder.castView(view, R.id.rbGoodBedEva, "field 'rbGoodBedEva'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rbGoodImgEva, "field 'rbGoodImgEva' and method 'onClick'");
        target.rbGoodImgEva = (RadioButton) finder.castView(view, R.id.rbGoodImgEva, "field 'rbGoodImgEva'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout id is goods_detail_comment_empty while the field is imgEmptyLogo; the
        // activity only ever uses the field name.
        target.imgEmptyLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.goods_detail_comment_empty, "field 'imgEmptyLogo'"), R.id.goods_detail_comment_empty, "field 'imgEmptyLogo'");
        target.rvEvaluate = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvEvaluate, "field 'rvEvaluate'"), R.id.rvEvaluate, "field 'rvEvaluate'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // After these lines imgEmptyLogo is null, which is what the activity's response callback
        // tests to stop working on a closed screen.
        target.rbGoodAllEva = null;
        target.rbGoodBetterEva = null;
        target.rbGoodNormalEva = null;
        target.rbGoodBedEva = null;
        target.rbGoodImgEva = null;
        target.imgEmptyLogo = null;
        target.rvEvaluate = null;
    }
}
