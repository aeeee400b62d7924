/*
 * One review of a goods: commonId, reviewer name and head image, text, images and scores. The
 * scores and time are Strings, so sorting or averaging them needs parsing first.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class GoodsEvaluate {
    private int commonId;
    private String evaluateContent1;
    private String evaluateTimeStr;
    private List<String> image1FullList;
    private String memberHeadUrl;
    private String memberName;
    private String scores;
    public int getCommonId() { return commonId; }
    public String getEvaluateContent1() { return evaluateContent1; }
    public String getEvaluateTimeStr() { return evaluateTimeStr; }
    public List<String> getImage1FullList() { return image1FullList; }
    public String getMemberHeadUrl() { return memberHeadUrl; }
    public String getMemberName() { return memberName; }
    public String getScores() { return scores; }
}
