/*
 * Loads the shopper's red packages for the BuyStep1Activity checkout screen and lets them pick one
 * from a bottom dialog. The JSON field "redPackageVoList" is parsed into the activity's list. An
 * empty result hides the row; otherwise a copy with a leading null "none" entry feeds the row text
 * and the dialog. All state lives in the activity's fields, and a choice is handed back through
 * activity.updataRedPackage.
 */
package net.selrozo.b2b2c.android.ui.buy;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.RedPackageVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;

/**
 * 获取红包
 */
class RedPackageCallback extends BeanCallback<String> {

    /**
     * Every field this callback reads or writes belongs to this activity.
     */
    final BuyStep1Activity activity;

    RedPackageCallback(BuyStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s, int i) {
        super.onResponse(s, i);
        // The progress dialog is closed for every response once the superclass has handled it.
        activity.dismissProgressDialog();
    }

    @Override
    public void response(String jsonStr) {
        activity.redPackageVos = (List<RedPackageVo>) JsonUtil.toBean(jsonStr, "redPackageVoList", new TypeToken<List<RedPackageVo>>() {
        }.getType());
        // On a null or empty list the method returns before touching redPackageVosTemp or the
        // click listener, so both keep whatever an earlier response set.
        if (activity.redPackageVos == null || activity.redPackageVos.size() <= 0) {
            activity.llRP.setVisibility(View.GONE);
            return;
        }
        activity.llRP.setVisibility(View.VISIBLE);

        // Clearing first keeps a repeated response from piling entries onto the previous copy.
        activity.redPackageVosTemp.clear();
        activity.redPackageVosTemp.addAll(activity.redPackageVos);
        // a null entry at the top stands for "no red package"
        if (activity.redPackageVosTemp.get(0) != null) {
            // The guard stops a second null being added when the source list already starts with
            // one.
            activity.redPackageVosTemp.add(0, null);
        }

        activity.tvRPName.setTextColor(activity.getResources().getColor(R.color.primary_color));
        // One is subtracted for the null row, e.g. 3 packages give a list of 4 and the text
        // "3个红包".
        activity.tvRPName.setText((activity.redPackageVosTemp.size() - 1) + "个红包");

        activity.refreshFollowFreight();

        // Each non-empty response replaces this listener, and every click builds a new dialog.
        activity.llRP.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(activity.context, R.style.CommonDialog);
            final View view = LayoutInflater.from(activity.context).inflate(R.layout.dialog_redpackage, null);

            dialog.setContentView(view);
            final Window window = dialog.getWindow();
            // The dialog spans the full width, is 1200 pixels tall and sits at the bottom of the
            // screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1200);
            window.setGravity(Gravity.BOTTOM);

            final TextView tvDialogTitle = (TextView) view.findViewById(R.id.tvDialogTitle);
            tvDialogTitle.setText("领取红包");

            view.findViewById(R.id.ivDialogClose).setOnClickListener(v3 -> {
                dialog.dismiss();
            });

            ListView listView = (ListView) view.findViewById(R.id.llChoosens);
            dialog.show();

            listView.setAdapter(new CommonAdapter<RedPackageVo>(activity.context, activity.redPackageVosTemp, R.layout.dialog_redpackage_item) {
                @Override
                public void convert(ViewHolder holder, RedPackageVo redPackageVo) {
                    LinearLayout tvRPBg = holder.getView(R.id.tvRedPackageBg);
                    TextView tvRTitle = holder.getView(R.id.tvRedPackageTitle);
                    TextView tvRContent = holder.getView(R.id.tvRedPackageContent);
                    TextView tvRDate = holder.getView(R.id.tvRedPackageDate);
                    TextView tvRNO = holder.getView(R.id.tvRedPackageNo);
                    // INVISIBLE rather than GONE keeps the package area's space in the null row.
                    if (redPackageVo == null) {
                        tvRNO.setVisibility(View.VISIBLE);
                        tvRPBg.setVisibility(View.INVISIBLE);
                    } else {
                        tvRNO.setVisibility(View.GONE);
                        tvRPBg.setVisibility(View.VISIBLE);
                        tvRTitle.setText("红包" + activity.rmb + ShopHelper.getPriceString(redPackageVo.getRedPackagePrice()));
                        tvRContent.setText("(满" + ShopHelper.getPriceString(redPackageVo.getLimitAmount()) + "元可用）");
                        tvRDate.setText("有效期至：" + redPackageVo.getEndTimeText());
                    }

                    View view = holder.getView(R.id.ivSelect);
                    // Rows are recycled, so the selection is reset before it is worked out again
                    // for this item.
                    view.setSelected(false);

                    if (redPackageVo != null && activity.redPackageId == redPackageVo.getRedPackageId()) {
                        view.setSelected(true);
                    }
                    // A redPackageId of -1 marks the null "none" row as chosen.
                    if (redPackageVo == null && activity.redPackageId == -1) {
                        view.setSelected(true);
                    }

                    holder.getConvertView().setOnClickListener(v2 -> {
                        // Tapping the row that is already selected does nothing and leaves the
                        // dialog open.
                        if (!view.isSelected()) {
                            // Only rows on screen are updated here; rows bound later get their
                            // state from activity.redPackageId in convert.
                            for (int i = 0; i < listView.getChildCount(); i++) {
                                View view1 = listView.getChildAt(i).findViewById(R.id.ivSelect);
                                view1.setSelected(view == view1);
                            }
                            // Null is passed when the "none" row is chosen.
                            activity.updataRedPackage(redPackageVo);
                            dialog.dismiss();
                        }
                    });

                }
            });

        });
    }


}
