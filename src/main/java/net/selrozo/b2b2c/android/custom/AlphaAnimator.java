package net.selrozo.b2b2c.android.custom;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/** Item animator that fades added items in (removals fade out as in DefaultItemAnimator). */
public class AlphaAnimator extends DefaultItemAnimator {
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(0f);
        holder.itemView.animate().alpha(1f).setDuration(getAddDuration()).start();
        dispatchAddFinished(holder);
        return false;
    }
}
