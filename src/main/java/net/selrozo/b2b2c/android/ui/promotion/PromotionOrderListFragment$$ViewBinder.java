/*
 * Sets PromotionOrderListFragment's eight view fields from the inflated layout by id, casting each
 * to its declared type, and nulls them all on unbind. The fragment calls bind in onCreateView and
 * unbind in onDestroyView. Its network callbacks test mXrefreshview for null, so they skip updates
 * once the view is gone.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.custom.MyListView;
import net.selrozo.b2b2c.android.xrefresh.XRefreshView;
import net.selrozo.b2b2c.android.xrefresh.XScrollView;

public class PromotionOrderListFragment$$ViewBinder<T extends PromotionOrderListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with the given description if an id is missing, so every id here
        // must exist in the fragment's layout.
        target.mListView = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
        target.mXrefreshview = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.xrefreshview, "field 'mXrefreshview'"), R.id.xrefreshview, "field 'mXrefreshview'");
        target.mXscrollview = (XScrollView) finder.castView((View) finder.findRequiredView(source, R.id.xscrollview, "field 'mXscrollview'"), R.id.xscrollview, "field 'mXscrollview'");
        // emptyView is kept as a plain View, so no cast is needed.
        target.emptyView = (View) finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.mOrderNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_num, "field 'mOrderNum'"), R.id.order_num, "field 'mOrderNum'");
        target.mOrderMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_money, "field 'mOrderMoney'"), R.id.order_money, "field 'mOrderMoney'");
        // The order_bg layout is bound under the name mDataLayout; the fragment hides it on
        // errors.
        target.mDataLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.order_bg, "field 'mDataLayout'"), R.id.order_bg, "field 'mDataLayout'");
        target.emptySecondView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.emptySecondView, "field 'emptySecondView'"), R.id.emptySecondView, "field 'emptySecondView'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears every field set in bind, so no bound view outlives the fragment's view.
        target.mListView = null;
        target.mXrefreshview = null;
        target.mXscrollview = null;
        target.emptyView = null;
        target.mOrderNum = null;
        target.mOrderMoney = null;
        target.mDataLayout = null;
        target.emptySecondView = null;
    }
}
