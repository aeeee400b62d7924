/*
 * Builds the marquee rows for upcoming live broadcasts. For each preview entry that MarqueeFactory
 * hands in, it inflates a notice row and fills in the avatar, display name, preview title and
 * start time, using one inflater created in the constructor.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hn.library.global.HnUrl;
import com.hn.library.utils.HnDateUtils;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.marquee.MarqueeFactory;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.model.HnHomeModel;

public class ComplexLiveNote extends MarqueeFactory<View, HnHomeModel.DEntity.PreviewEntity> {

    private LayoutInflater inflater;

    public ComplexLiveNote(Context mContext) {
        super(mContext);
        inflater=LayoutInflater.from(mContext);
    }

    @Override
    public View generateMarqueeItemView(HnHomeModel.DEntity.PreviewEntity data) {
        LinearLayout ll= (LinearLayout) inflater.inflate(R.layout.item_live_notice_home,null);
        FrescoImageView mIvIco= (FrescoImageView) ll.findViewById(R.id.mIvIco);
        mIvIco.setImageURI(HnUrl.setImageUri(data.getUser_avatar()));
        TextView mTvName= (TextView) ll.findViewById(R.id.mTvName);
        // TextUtils.isEmpty treats both null and "" as empty, so a preview without a store name
        // shows the user's nickname; a non-empty store name always takes precedence.
        if (TextUtils.isEmpty(data.getStore_name())){
            mTvName.setText(data.getUser_nickname());
        }else {
            mTvName.setText(data.getStore_name());
        }
        TextView mTvTitle = (TextView) ll.findViewById(R.id.mTvTitle);
        mTvTitle.setText(data.getLive_preview_title());
        TextView mTvTime = (TextView) ll.findViewById(R.id.mTvTime);
        // Only hours and minutes are shown, so previews at the same clock time on different days
        // look identical.
        mTvTime.setText(HnDateUtils.dateFormat(data.getLive_preview_time(),"HH:mm"));
        return ll;
    }
}
