/*
 * Binds contact rows with a name and, depending on state, either an action button or a text, and
 * can mark the final row with an extra label. Button taps go to the listener set through
 * setOnItemClickListener, together with the row position.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.View;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.ContactList;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class ContactListAdapter extends RRecyclerAdapter<ContactList.ListBean> {
    private Context context;
    private MyShopApplication application;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Set through setLast; while true, the last row in the data shows tv_last.
     */
    private boolean hasLate=false;


    public ContactListAdapter(Context context, MyShopApplication application) {
        super(context, R.layout.item_contact);
        this.application = application;
        this.context = context;
    }

    public void setLast(boolean last) {
        hasLate=last;

    }

    @Override
    public void convert(RecyclerHolder holder, ContactList.ListBean item, int position) {
        // Only the row at position size minus one qualifies, e.g. position 4 of five items. Both
        // branches set visibility, so recycled rows are reset.
        if (hasLate && getDatas().size()-1 == position) {
            holder.setVisible(R.id.tv_last,true);
        } else {
            holder.setVisible(R.id.tv_last,false);
        }

        holder.setText(R.id.tv_name,item.getUserName());

        // State 0 shows the button and hides the text; any other state does the reverse.
        if (item.getState()==0){
            holder.setVisible(R.id.tv_bth,true);
            holder.setVisible(R.id.tv_text,false);
        }else {
            holder.setVisible(R.id.tv_bth,false);
            holder.setVisible(R.id.tv_text,true);
        }
        holder.setOnClickListener(R.id.tv_bth, v -> {
            // With no listener set, the tap does nothing. The position passed on is the one
            // captured when this row was bound.
            if (null!= mOnItemClickListener){
                mOnItemClickListener.onItemClick(v,position);
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }


    /**
     * Receives the tapped button view and its bind-time row position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
