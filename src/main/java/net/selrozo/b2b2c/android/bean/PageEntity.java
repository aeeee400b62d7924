package net.selrozo.b2b2c.android.bean;

/** Paging of a list answer: whether more pages follow and how many there are. */
public class PageEntity {
    private boolean hasMore;
    private int totalPage;

    public boolean isHasMore() { return hasMore; }

    public int getTotalPage() { return totalPage; }
}
