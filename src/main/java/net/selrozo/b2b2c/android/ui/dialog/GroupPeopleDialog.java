/*
 * Shows the first group log as a header with avatar, member name and open time, and lists the
 * remaining logs vertically. The constructor splits the logs and formats the time, and onCreate
 * binds the views and fills them, so the shown data is fixed once the dialog is built.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.GroupPeopleAdapter;
import net.selrozo.b2b2c.android.bean.GroupNewBean;
import net.selrozo.b2b2c.android.util.LoadImage;

public class GroupPeopleDialog extends Dialog {

    ImageView mGroupImg;
    TextView mGroupName;
    TextView mGroupTime;
    RecyclerView mGroupRv;

    private List<GroupNewBean.GroupLog> mData;
    private String groupImage;
    private String groupName;
    private String groupTime;

    public GroupPeopleDialog(@NonNull Context context, List<GroupNewBean.GroupLog> logs) {
        super(context, R.style.CommonDialog);
        // With three logs, logs[0] fills the header and logs[1] and logs[2] go to the list; a
        // single log gives an empty list, and a null or empty list leaves mData and all header
        // strings null.
        if (logs != null && !logs.isEmpty()) {
            mData = new ArrayList<>();
            if (logs.size() > 1) {
                for (int i = 1; i < logs.size(); i++) {
                    mData.add(logs.get(i));
                }
            }
            GroupNewBean.GroupLog log = logs.get(0);
            groupImage = log.avatarUrl;
            groupName = log.memberName;
            // The header time is buyTime followed by a space and 开团.
            groupTime = String.format("%s 开团", log.buyTime);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group_people);

        getWindow().setWindowAnimations(android.R.style.Animation);
        // Called after setContentView, so the window spans the screen width and wraps its height.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Binding must come before the views below are filled.
        ButterKnife.bind(this);
        LoadImage.loadRemoteCircleImg(getContext(), mGroupImg, groupImage);
        mGroupName.setText(groupName);
        mGroupTime.setText(groupTime);
        mGroupRv.setLayoutManager(new LinearLayoutManager(getContext()));
        GroupPeopleAdapter adapter = new GroupPeopleAdapter(getContext());
        adapter.setDatas(mData);
        mGroupRv.setAdapter(adapter);
    }

    public void onClick() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }
}
