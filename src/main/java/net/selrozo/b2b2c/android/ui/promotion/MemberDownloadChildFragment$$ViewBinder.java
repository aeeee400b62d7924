/*
 * Connects MemberDownloadChildFragment's six view fields to views in its inflated layout by
 * resource id, and clears them again. bind looks up each id with findRequiredView, which fails
 * with the quoted field description when the view is absent, then casts it to the field's type.
 * unbind sets every field back to null.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class MemberDownloadChildFragment$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.promotion.MemberDownloadChildFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvEmpty, "field 'mTvEmpty'");
        target.mTvEmpty = (TextView) finder.castView(view, R.id.tvEmpty, "field 'mTvEmpty'");
        view = finder.findRequiredView(source, R.id.tvSecondEmpty, "field 'mTvSecondEmpty'");
        target.mTvSecondEmpty = (TextView) finder.castView(view, R.id.tvSecondEmpty, "field 'mTvSecondEmpty'");
        view = finder.findRequiredView(source, R.id.member_download_app_num, "field 'downloadAppNum'");
        target.downloadAppNum = (TextView) finder.castView(view, R.id.member_download_app_num, "field 'downloadAppNum'");
        view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.member_download_money, "field 'mDownloadMoney'");
        target.mDownloadMoney = (TextView) finder.castView(view, R.id.member_download_money, "field 'mDownloadMoney'");
        view = finder.findRequiredView(source, R.id.member_download_data_layout, "field 'mDataLayout'");
        target.mDataLayout = (LinearLayout) finder.castView(view, R.id.member_download_data_layout, "field 'mDataLayout'");
    }

    @Override
    public void unbind(T target) {
        // With the fields nulled, the fragment's checks on downloadAppNum and mTvSecondEmpty can
        // tell that a late network reply arrived after its view was destroyed.
        target.mTvEmpty = null;
        target.mTvSecondEmpty = null;
        target.downloadAppNum = null;
        target.mRv = null;
        target.mDownloadMoney = null;
        target.mDataLayout = null;
    }
}
