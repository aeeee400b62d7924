package net.selrozo.b2b2c.android.custom;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Calls onLoadMore when the list is scrolled to its last item, unless a load is still running. */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {
    /** Busy flag: the loader sets it while a page loads and clears it when done. */
    public static class Loading {
        private boolean loading;

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        public boolean isLoading() {
            return loading;
        }
    }

    private final Loading loading = new Loading();

    public abstract void onLoadMore(Loading loading);

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || loading.isLoading()) return;
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (lm.findLastVisibleItemPosition() >= lm.getItemCount() - 1) {
            loading.setLoading(true);
            onLoadMore(loading);
        }
    }
}
