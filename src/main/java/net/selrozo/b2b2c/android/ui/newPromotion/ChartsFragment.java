/*
 * Shows one ranking, either yesterday's or last month's, chosen by the "from" argument set in
 * newInstance. onCreateView binds the views, reads the argument, sets up the list and starts one
 * request. The response callback parses the current user's entry and the ranked list. It fills the
 * three top slots and the user's own row through setData, then gives every entry after the third
 * to a ChartsAdapter. memberList, memberListDown and mMemberBean are shared between the request
 * and the callback.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.ChartsAdapter;
import net.selrozo.b2b2c.android.bean.MemberBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;

public class ChartsFragment extends Fragment {

    public static final String TAG = "ChartsFragment";

    ImageView mIvOne;
    TextView mTvNameOne;
    TextView mTvPeopleOne;

    ImageView mIvTwo;
    TextView mTvNameTwo;
    TextView mTvPeopleTwo;

    ImageView mIvThree;
    TextView mTvNameThree;
    TextView mTvPeopleThree;

    ImageView mIvPassIcon;
    TextView mTvPass;
    ImageView mIvPass;
    TextView mTvNamePass;
    TextView mTvPeoplePass;

    RecyclerView mRv;
    private ChartsAdapter mAdapter;

    private MemberBean mMemberBean;
    private List<MemberBean> memberList = new ArrayList<>();
    private List<MemberBean> memberListDown = new ArrayList<>();

    /**
     * 0 means yesterday; any other value means last month. It stays 0 when the fragment has no
     * arguments.
     */
    private int from = 0;

    /**
     * Stores the index in the arguments bundle so onCreateView can read it back when the fragment
     * is created.
     */
    public static ChartsFragment newInstance(int from) {
        ChartsFragment fragment = new ChartsFragment();
        Bundle args = new Bundle();
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charts, container, false);
        // Binding must come before initRV and the fetch, since both use mRv and the other bound
        // views.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            from = bundle.getInt("from");
        }
        initRV();

        if (from == 0) {
            //昨日排行
            getPartnerYesterday();
        } else {
            //上月排行
            getPartnerMonth();
        }

        return view;
    }

    private void initRV() {
        //创建线性结构
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        // Turns off nested scrolling on the list, so scrolling is left to an outer scrolling
        // container instead of this list.
        mRv.setNestedScrollingEnabled(false);
    }

    /**
     * Returns early when either the list or the user's entry is missing. This covers a failed
     * parse, where mMemberBean stays null.
     */
    private void setData(List<MemberBean> memberList, MemberBean mMemberBean) {

        if (memberList == null || mMemberBean == null) {
            return;
        }
        // With three or more entries, the first three fill places one to three and the rest are
        // left to the adapter.
        if (memberList.size() >= 3) {
            LoadImage.loadRemoteCircleImg(getActivity(), mIvOne, memberList.get(0).getMemberAvatar());
            mTvNameOne.setText(memberList.get(0).getMemberName());
            mTvPeopleOne.setText(memberList.get(0).getNumber() + "人");

            LoadImage.loadRemoteCircleImg(getActivity(), mIvTwo, memberList.get(1).getMemberAvatar());
            mTvNameTwo.setText(memberList.get(1).getMemberName());
            mTvPeopleTwo.setText(memberList.get(1).getNumber() + "人");

            LoadImage.loadRemoteCircleImg(getActivity(), mIvThree, memberList.get(2).getMemberAvatar());
            mTvNameThree.setText(memberList.get(2).getMemberName());
            mTvPeopleThree.setText(memberList.get(2).getNumber() + "人");
        } else {
            // A list of 1 fills place one and a list of 2 fills places one and two. An empty list
            // matches no case and leaves every top slot as it was.
            switch (memberList.size()) {
                case 1:
                    LoadImage.loadRemoteCircleImg(getActivity(), mIvOne, memberList.get(0).getMemberAvatar());
                    mTvNameOne.setText(memberList.get(0).getMemberName());
                    mTvPeopleOne.setText(memberList.get(0).getNumber() + "人");
                    break;
                case 2:
                    LoadImage.loadRemoteCircleImg(getActivity(), mIvOne, memberList.get(0).getMemberAvatar());
                    mTvNameOne.setText(memberList.get(0).getMemberName());
                    mTvPeopleOne.setText(memberList.get(0).getNumber() + "人");

                    LoadImage.loadRemoteCircleImg(getActivity(), mIvTwo, memberList.get(1).getMemberAvatar());
                    mTvNameTwo.setText(memberList.get(1).getMemberName());
                    mTvPeopleTwo.setText(memberList.get(1).getNumber() + "人");
                    break;
            }
        }

        //如果是0，则是没有上榜
        if (mMemberBean.getRank() == 0) {
            mIvPassIcon.setVisibility(View.VISIBLE);
            mTvPass.setVisibility(View.INVISIBLE);
        } else {
            mIvPassIcon.setVisibility(View.INVISIBLE);
            mTvPass.setVisibility(View.VISIBLE);
            // Adding an empty string turns the rank into text, so setText receives a CharSequence
            // and not an int, which TextView would read as a resource id.
            mTvPass.setText(mMemberBean.getRank() + "");
        }

        LoadImage.loadRemoteCircleImg(getActivity(), mIvPass, mMemberBean.getMemberAvatar());
        mTvNamePass.setText(mMemberBean.getMemberName());
        mTvPeoplePass.setText(mMemberBean.getNumber() + "人");

    }

    /**
     * Clears both lists before the request. memberList is then replaced by the parsed list object,
     * so the clear only empties the old list.
     */
    private void getPartnerYesterday(){
        memberList.clear();
        memberListDown.clear();
        HttpUtils.getInstance().getPartnerYesterday(response -> {

            try {
                // The response holds the user's entry under "member" and the ranking under "list".
                // If parsing throws, the fields keep their earlier values and setData then
                // receives whatever those are.
                mMemberBean = (MemberBean) JsonUtil.toBean(response, "member", MemberBean.class);
                memberList = (List<MemberBean>) JsonUtil.toBean(response, "list", new TypeToken<List<MemberBean>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // mRv is null once the view has been unbound, so a response that arrives after
            // onDestroyView stops here instead of touching released views.
            if (memberList == null || mRv == null) {
                return;
            }
            setData(memberList, mMemberBean);

            // memberListDown is a copy with the first three entries removed. For example, 5
            // entries leave entries 3 and 4, while 0 to 2 entries leave it empty. That way the
            // list never repeats a ranking already shown in the top slots.
            memberListDown.addAll(memberList);

            if (memberListDown.size() >= 3) {
                for (int i = 0; i < 3; i++) {
                    memberListDown.remove(0);
                }
            } else {
                memberListDown.clear();
            }

            // Each response builds a new adapter instead of updating an existing one.
            mAdapter = new ChartsAdapter(getActivity());
            mAdapter.setDatas(memberListDown);
            mRv.setAdapter(mAdapter);

        });
    }

    /**
     * Same steps as getPartnerYesterday, but it fetches through getPartnerMonth for the last-month
     * tab.
     */
    private void getPartnerMonth(){
        memberList.clear();
        memberListDown.clear();
        HttpUtils.getInstance().getPartnerMonth(response -> {

            try {
                mMemberBean = (MemberBean) JsonUtil.toBean(response, "member", MemberBean.class);
                memberList = (List<MemberBean>) JsonUtil.toBean(response, "list", new TypeToken<List<MemberBean>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (memberList == null || mRv == null) {
                return;
            }
            setData(memberList, mMemberBean);

            memberListDown.addAll(memberList);

            if (memberListDown.size() >= 3) {
                for (int i = 0; i < 3; i++) {
                    memberListDown.remove(0);
                }
            } else {
                memberListDown.clear();
            }

            mAdapter = new ChartsAdapter(getActivity());
            mAdapter.setDatas(memberListDown);
            mRv.setAdapter(mAdapter);

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field, which is what lets the response callbacks notice that mRv
        // is gone.
        ButterKnife.unbind(this);
    }
}
