/*
 * Links a RecyclerView to a paging scroll helper and a horizontal page layout manager, and keeps a
 * row of indicator views in a LinearLayout in step with the current page. The visibility, drawable
 * and horizontal-style setters only change fields that setAdapter reads when it builds the
 * indicator, so they must be called before setAdapter to affect it. setAdapter installs the layout
 * manager and adapter, then posts the indicator build. The helper registered in the constructor
 * reports page changes through onPageChange, which moves the selected drawable from lastIndex to
 * the new page.
 */
package net.selrozo.b2b2c.android.widget.pageLayoutManager;

import android.content.Context;
import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltano.android.b2b2c.R;

/**
 * 翻页列表封装
 *
 */
public class PageRecyclerViewHelper implements PagingScrollHelper.onPageChangeListener {

    private PagingScrollHelper mScrollHelper;
    private RecyclerView mRecyclerView;
    private LinearLayout mIndicator;
    private Context mContext;

    private int mIndicatorSize;
    private int indicatorPadding;
    private int mIndicatorSelectedDrawable = R.drawable.shape_banner27_selected;
    private int mIndicatorUnSelectedDrawable = R.drawable.shape_banner27_unselected;

    private int row = 1;
    private int column = 3;

    private int lastIndex = 0;//上一个选中的页索引

    private Resources resources;

    private boolean isHorizontalIndicator;
    /**
     * Applied only when there is at most one page; with the default GONE the indicator is hidden
     * rather than keeping its space.
     */
    private int visibility = View.GONE;//外部提供一个设置指示器，当只有一个页面时，可指定隐藏指示器还是占位

    public PageRecyclerViewHelper(Context context, RecyclerView mRecyclerView, LinearLayout mIndicator) {
        this.mRecyclerView = mRecyclerView;
        this.mIndicator = mIndicator;
        this.mContext = context;
        resources = mContext.getResources();
        // Dot size and left gap are pixel values taken from dimension resources.
        mIndicatorSize = (int) resources.getDimension(R.dimen.dp6);
        indicatorPadding = (int) resources.getDimension(R.dimen.dp5);

        mScrollHelper = new PagingScrollHelper();
        mScrollHelper.setUpRecycleView(mRecyclerView);
        mScrollHelper.setOnPageChangeListener(this);
        mRecyclerView.setHorizontalScrollBarEnabled(true);
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setHorizontalIndicator() {
        isHorizontalIndicator = true;
        indicatorPadding = 0;
        // In horizontal mode each indicator is a bar of this width that fills the indicator's
        // height, with no gap between bars. The unselected drawable is 0, which
        // setBackgroundResource treats as no background, so only the current page's bar is drawn.
        mIndicatorSize = (int) resources.getDimension(R.dimen.dp22);
        mIndicatorSelectedDrawable = R.drawable.shape_home21_indicator;
        mIndicatorUnSelectedDrawable = 0;
    }

    public void setIndicatorDrawable(int mIndicatorSelectedDrawable, int mIndicatorUnSelectedDrawable) {
        this.mIndicatorSelectedDrawable = mIndicatorSelectedDrawable;
        this.mIndicatorUnSelectedDrawable = mIndicatorUnSelectedDrawable;
    }

    /**
     * 默认为单行三列
     * @param adapter RecyclerView适配器
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // A new layout manager is created on each call from the current row and column fields,
        // which the three-argument overload sets first.
        mRecyclerView.setLayoutManager(new HorizontalPageLayoutManager(row, column));
        mRecyclerView.setAdapter(adapter);

        if (mIndicator == null) {
            return;
        }
        // Posting defers the page count and indicator build until after the layout manager and
        // adapter just set here.
        mRecyclerView.post(() -> {
            int pageCount = mScrollHelper.getPageCount();
            if (pageCount <= 1) {
                mIndicator.setVisibility(visibility);
                return;
            }else {
                mIndicator.setVisibility(View.VISIBLE);
            }
            // Clears dots from an earlier setAdapter call so that repeated calls don't add to
            // them.
            mIndicator.removeAllViews();
            for (int i = 0; i < pageCount; i++) {
                View view = new View(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mIndicatorSize, isHorizontalIndicator ? ViewGroup.LayoutParams.MATCH_PARENT : mIndicatorSize);
                layoutParams.leftMargin = indicatorPadding;
                view.setLayoutParams(layoutParams);
                // The first page starts as the selected one.
                view.setBackgroundResource(i == 0 ? mIndicatorSelectedDrawable : mIndicatorUnSelectedDrawable);
                mIndicator.addView(view);
            }
        });
    }

    /**
     * 可设置任意的行列数
     * @param row
     * @param column
     * @param adapter
     */
    public void setAdapter(int row, int column, RecyclerView.Adapter adapter) {
        this.row = row;
        this.column = column;
        setAdapter(adapter);
    }


    @Override
    public void onPageChange(int index) {
        // Nothing to update before the dots are built, or when one page or fewer left none.
        if (mIndicator == null || mIndicator.getChildCount() == 0) {
            return;
        }
        // Another helper on the same list may have rebuilt the dots with fewer pages.
        if (lastIndex < mIndicator.getChildCount()) mIndicator.getChildAt(lastIndex).setBackgroundResource(mIndicatorUnSelectedDrawable);
        mIndicator.getChildAt(index).setBackgroundResource(mIndicatorSelectedDrawable);
        // Remembered so the next page change can clear this dot.
        lastIndex = index;
    }
}
