/*
 * Holds a goods summary and moves it between Android components as one Gson JSON string.
 * writeToParcel writes that string and CREATOR parses it back, so the two must stay a single
 * writeString/readString pair.
 */
package net.selrozo.b2b2c.android.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.math.BigDecimal;

/** A goods (common goods of its specs) as lists show it; parcelled as its JSON. */
public class GoodsCommon implements Parcelable {
    public static final Creator<GoodsCommon> CREATOR = new Creator<GoodsCommon>() {
        @Override
        public GoodsCommon createFromParcel(Parcel in) {
            // Parses the one string that writeToParcel wrote; Gson skips static fields by default,
            // so CREATOR is not part of the JSON.
            return new Gson().fromJson(in.readString(), GoodsCommon.class);
        }

        @Override
        public GoodsCommon[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable arrays expect.
            return new GoodsCommon[size];
        }
    };

    private int commonId;
    private int promotionType;
    private String imageSrc;
    private String goodsName;
    private BigDecimal appPrice0;
    /**
     * A boolean here, unlike the int insuredState of Goods and GoodDetailVo.
     */
    private boolean insuredState;
    private BigDecimal vipPrice;
    private int appUsable;
    private BigDecimal equityAmount;
    private BigDecimal helpGroupPrice;
    private BigDecimal batchPrice0;
    private BigDecimal appPriceMin;
    private int cardTypeId;

    public int getCommonId() { return commonId; }

    public int getPromotionType() { return promotionType; }

    public String getImageSrc() { return imageSrc; }

    public String getGoodsName() { return goodsName; }

    public BigDecimal getAppPrice0() { return appPrice0; }

    public boolean getInsuredState() { return insuredState; }

    public BigDecimal getVipPrice() { return vipPrice; }

    public int getAppUsable() { return appUsable; }

    public BigDecimal getEquityAmount() { return equityAmount; }

    public BigDecimal getHelpGroupPrice() { return helpGroupPrice; }

    public BigDecimal getBatchPrice0() { return batchPrice0; }

    public BigDecimal getAppPriceMin() { return appPriceMin; }

    public int getCardTypeId() { return cardTypeId; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }
}
