/*
 * Supplies the home announcement marquee with one row per official news entry. MarqueeFactory
 * calls generateMarqueeItemView for each data item, and this class inflates an announcement row
 * and shows the entry's official news title in it.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hn.library.view.marquee.MarqueeFactory;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.model.HnHomeModel;

public class ComplexLAnno extends MarqueeFactory<View, HnHomeModel.DEntity.OfficialEntity> {
    /**
     * Created once in the constructor from the given context and reused for every row.
     */
    private LayoutInflater inflater;

    public ComplexLAnno(Context mContext) {
        super(mContext);
        inflater=LayoutInflater.from(mContext);
    }

    @Override
    public View generateMarqueeItemView(HnHomeModel.DEntity.OfficialEntity data) {
        LinearLayout ll= (LinearLayout) inflater.inflate(R.layout.item_anno_home,null);
        TextView mTvAnno = (TextView) ll.findViewById(R.id.mTvAnno);
        mTvAnno.setText(data.getOfficial_news_title());
        return ll;
    }
}
