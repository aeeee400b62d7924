/*
 * Shows a small drop-down menu under a clicked view, with four rows that open the main screen at
 * page 0 or 5, the favourite goods list or the browsing history. The constructor calls
 * initmPopupWindowView, which builds an inner PopupWindow and sends every row click through one
 * shared listener to setOnClick, and then shows that inner window under clickView. The window on
 * screen is the inner popupWindow field, not this object, so callers that need to close or query
 * it use getPopupWindow.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.ui.mine.MemberFavoritesActivity;
import net.selrozo.b2b2c.android.ui.mine.MineFootPrintActivity;
import net.selrozo.b2b2c.android.util.DensityUtil;

public class ChooseDialog extends PopupWindow {
    private MyShopApplication application;
    private Context context;
    /**
     * The window that is actually shown; initmPopupWindowView creates it, and the touch listener
     * sets it back to null when it dismisses it.
     */
    private PopupWindow popupWindow;
    private LinearLayout home,menu,fav,browse;

    public ChooseDialog(Context context, MyShopApplication application, View clickView){
        this.context = context;
        this.application = application;
        /**
         * 已显示时再次调用则关闭
         */
        if (popupWindow == null) {
            // Must run before showAsDropDown, because this call is what assigns popupWindow.
            initmPopupWindowView();
            popupWindow.showAsDropDown(clickView);
        } else {
            popupWindow.dismiss();
        }
    }

    public void initmPopupWindowView() {

        // 获取自定义布局的视图
        View customView = LayoutInflater.from(context).inflate(
                R.layout.choose_dialog, null);
        // 创建PopupWindow实例,宽135dp,高188dp
        popupWindow = new PopupWindow(customView,
                DensityUtil.dip2px(context,135), DensityUtil.dip2px(context,188));


        // 自定义view添加触摸事件
        customView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches handled by the root view itself close the window and clear the field;
                // returning false leaves the event unconsumed.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        // Wrapping a null bitmap gives the window an empty but non-null background, which
        // outside-touch dismissal relies on in older platform versions.
        Bitmap bmp = null;
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bmp));

        // 设置弹出窗体可点击
        popupWindow.setOutsideTouchable(true);
        // A focusable window takes key events such as Back while it is shown.
        popupWindow.setFocusable(true);

        // 配置自定义view控件
        home = (LinearLayout) customView
                .findViewById(R.id.home);
        menu = (LinearLayout) customView
                .findViewById(R.id.menu);
        fav = (LinearLayout) customView
                .findViewById(R.id.fav);
        browse = (LinearLayout) customView
                .findViewById(R.id.browse);

        //共用的点击监听器
        View.OnClickListener OnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnClick(view.getId());
            }
        };
        home.setOnClickListener(OnClickListener);
        menu.setOnClickListener(OnClickListener);
        fav.setOnClickListener(OnClickListener);
        browse.setOnClickListener(OnClickListener);
    }


    /**
     * Maps a clicked row's id to its destination; ids other than the four rows fall through the
     * switch and do nothing.
     */
    private void setOnClick(int resId){
        Intent intent;
        switch (resId) {
            case R.id.home://首页
                intent = new Intent(context, MainFragmentManager.class);
                // The index extra selects which page MainFragmentManager opens: 0 for the home
                // row, 5 for the menu row.
                intent.putExtra("index",0);
                context.startActivity(intent);
                popupWindow.dismiss();
                break;
            case R.id.menu:
                intent = new Intent(context, MainFragmentManager.class);
                intent.putExtra("index",5);
                context.startActivity(intent);
                popupWindow.dismiss();
                break;
            case R.id.fav://收藏
                // Favourites and history open only when ShopHelper.isLogin returns true; otherwise
                // the method returns at once. Unlike the first two branches, these two do not
                // dismiss the popup.
                if (!ShopHelper.isLogin(context)) {
                    return;
                }
                intent = new Intent(context, MemberFavoritesActivity.class);
                intent.putExtra("flag","goods");//收藏商品
                context.startActivity(intent);
                break;
            case R.id.browse://浏览记录
                if (!ShopHelper.isLogin(context)) {
                    return;
                }
                intent = new Intent(context, MineFootPrintActivity.class);
                context.startActivity(intent);
                break;
        }
    }


    /**
     * Returns the inner window, or null once the touch listener has dismissed it.
     */
    public PopupWindow getPopupWindow(){
        return popupWindow;
    }
}
