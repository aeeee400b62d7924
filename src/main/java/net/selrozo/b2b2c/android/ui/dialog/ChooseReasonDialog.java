/*
 * Bottom-anchored, full-width dialog that lists either refund reasons or complaint subjects and
 * lets the user pick one. Callers supply one list, and optionally a click listener, before the
 * dialog is first shown, because onCreate reads them once to build the adapter. A non-null reason
 * list wins over the complaint list. Each row shows its item's selected flag. A row tap marks that
 * item selected, calls the caller's listener with the row view tagged with the item, then clears
 * the previously selected item tracked in lastPosition.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.ComplainSubject;
import net.selrozo.b2b2c.android.bean.RefundReasonListItem;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * @描述 退货原因选择提示框
 */
public class ChooseReasonDialog extends Dialog {

    /**
     * Filled by ButterKnife.bind in onCreate through ChooseReasonDialog$$ViewBinder, and null
     * before that.
     */
    RecyclerView mRecyclerView;

    private View.OnClickListener onClickListener;
    private List<RefundReasonListItem> reasonList;
    private List<ComplainSubject> complainList;
    /**
     * Adapter index of the currently selected row, or -1 when none is known. It is shared by
     * whichever adapter onCreate installs and is used to deselect the old row when another row is
     * tapped.
     */
    private int lastPosition = -1;

    public ChooseReasonDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_reason);
        // Width fills the screen and height follows the content, so with BOTTOM gravity the list
        // sits as a sheet along the bottom edge.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Binding must come before the next line, which dereferences mRecyclerView.
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (reasonList!=null){
            mRecyclerView.setAdapter(new RRecyclerAdapter<RefundReasonListItem>(getContext(), R.layout.item_choose_reason, reasonList) {

                @Override
                public RecyclerHolder onCreateViewHolder(ViewGroup parent,int viewType) {
                    View convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
                    return new RecyclerHolder(context, convertView);
                }
                @Override
                public void convert(RecyclerHolder holder, final RefundReasonListItem refundReasonListItem, final int position) {
                    holder.setText(R.id.item_choose_reason_text, refundReasonListItem.getReasonInfo())
                            .setVisible(R.id.item_choose_reason_line, position != reasonList.size());
                    ImageView selectIv = (ImageView) holder.getView(R.id.item_choose_reason_selector);
                    selectIv.setSelected(refundReasonListItem.isSelected());
                    // Rebinding a preselected row records its index, so the first tap on another
                    // row can clear it.
                    if (selectIv.isSelected()) {
                        lastPosition = position;
                    }
                    if (onClickListener != null) {
                        // The tag lets the outer listener read the tapped item through v.getTag().
                        holder.itemView.setTag(refundReasonListItem);
                        // Worked case: with row 2 selected (lastPosition 2), tapping row 0 selects
                        // item 0, refreshes row 0, runs the listener, deselects item 2, refreshes
                        // row 2 and sets lastPosition to 0. Tapping row 0 again skips the deselect
                        // because the positions match.
                        holder.itemView.setOnClickListener(v -> {
                            refundReasonListItem.setSelected(true);
                            notifyItemChanged(position);
                            onClickListener.onClick(v);
                            if (lastPosition >= 0 && lastPosition != position) {
                                reasonList.get(lastPosition).setSelected(false);
                                notifyItemChanged(lastPosition);
                            }
                            lastPosition = position;
                        });
                    }
                }
            });
        }else {
            mRecyclerView.setAdapter(new RRecyclerAdapter<ComplainSubject>(getContext(), R.layout.item_choose_reason, complainList) {

                @Override
                public RecyclerHolder onCreateViewHolder(ViewGroup parent,int viewType) {
                    View convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
                    return new RecyclerHolder(context, convertView);
                }
                @Override
                public void convert(RecyclerHolder holder, final ComplainSubject refundReasonListItem, final int position) {
                    holder.setText(R.id.item_choose_reason_text, refundReasonListItem.getTitle())
                            .setVisible(R.id.item_choose_reason_line, position != complainList.size());
                    ImageView selectIv = (ImageView) holder.getView(R.id.item_choose_reason_selector);
                    selectIv.setSelected(refundReasonListItem.isSelected());

                    // Same tap handling as the reason branch, but here lastPosition is only set by
                    // taps, not from each item's stored selected flag.
                    if (onClickListener != null) {
                        holder.itemView.setTag(refundReasonListItem);
                        holder.itemView.setOnClickListener(v -> {
                            refundReasonListItem.setSelected(true);
                            notifyItemChanged(position);
                            onClickListener.onClick(v);
                            if (lastPosition >= 0 && lastPosition != position) {
                                complainList.get(lastPosition).setSelected(false);
                                notifyItemChanged(lastPosition);
                            }
                            lastPosition = position;
                        });
                    }
                }
            });
        }
    }

    /**
     * Called through the view binder when the close button is tapped.
     */
    public void onClick(View view) {
        dismiss();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setReasonList(List<RefundReasonListItem> reasonList) {
        this.reasonList = reasonList;
    }

    public List<RefundReasonListItem> getReasonList() {
        return reasonList;
    }

    public void setComplainList(List<ComplainSubject> complainList) {
        this.complainList = complainList;
    }
}
