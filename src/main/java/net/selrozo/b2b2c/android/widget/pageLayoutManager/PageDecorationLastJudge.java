package net.selrozo.b2b2c.android.widget.pageLayoutManager;

/**
 * Answers, for an item position, whether it ends a page, column or row.
 */
public interface PageDecorationLastJudge {
    /**
     * 是否是页面的最后一项
     * @param position
     * @return
     */
    boolean isPageLast(int position);

    /**
     * 是否是最后一列
     * @param position
     * @return
     */
    boolean isLastColumn(int position);

    /**
     * 是否是最后一行
     * @param position
     * @return
     */
    boolean isLastRow(int position);
}
