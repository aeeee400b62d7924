/*
 * Shows the shopping cart by hosting a cart fragment in this activity, with the title-bar subtitle
 * acting as an edit toggle. Each tap flips a local flag, swaps the subtitle label and forwards the
 * tap to the fragment's editClick.
 */
package com.live.shoplib.ui;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.hn.library.base.BaseActivity;
import com.live.shoplib.R;
import com.live.shoplib.ui.frag.HnCarFrag;

public class GoodsCarAct extends BaseActivity {
    private HnCarFrag carFrag;
    private boolean isEditMode;

    @Override
    public int getContentViewId() {
        return R.layout.act_goods_car_wrapper;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle("购物车");
        setShowBack(true);
        setShowSubTitle(true);
        mSubtitle.setText("编辑");
        carFrag=new HnCarFrag();
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction ft=fragmentManager.beginTransaction();
        ft.replace(R.id.container,carFrag);
        // commitNow attaches the fragment synchronously, so carFrag is in place before onResume
        // calls hideTitle on it.
        ft.commitNow();
        mSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEditMode starts false, so the first tap shows "完成" and later taps alternate
                // back to "编辑".
                isEditMode=!isEditMode;
                mSubtitle.setText(isEditMode?"完成":"编辑");
                carFrag.editClick();
            }
        });

    }

    @Override
    public void getInitData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        carFrag.hideTitle();
    }
}
