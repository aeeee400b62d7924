// Stand-in for StepView (com.github.qing.stepviewlib), which is not served here: only the members this project
// calls. A vertical list of steps, each a content line and a time line that the listener fills from its item.
package com.github.qing.stepviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class StepView extends RecyclerView {
    private final List<Object> datas = new ArrayList<>();
    private BindViewListener bindViewListener;

    public interface BindViewListener {
        void onBindView(TextView contextView, TextView timeView, Object object);
    }

    public StepView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.addView(new TextView(parent.getContext()));
                row.addView(new TextView(parent.getContext()));
                row.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                LinearLayout row = (LinearLayout) holder.itemView;
                if (bindViewListener != null) {
                    bindViewListener.onBindView((TextView) row.getChildAt(0), (TextView) row.getChildAt(1),
                            datas.get(position));
                }
            }

            @Override
            public int getItemCount() {
                return datas.size();
            }
        });
    }

    public void setDatas(List<?> list) {
        datas.clear();
        datas.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    public void setBindViewListener(BindViewListener listener) {
        bindViewListener = listener;
        getAdapter().notifyDataSetChanged();
    }
}
