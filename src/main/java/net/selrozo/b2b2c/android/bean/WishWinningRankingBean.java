/*
 * A list of WinningRankingBean rows (acatar, boostValue, memberName) plus a PageEntity and a
 * separate rankValue string, all getter-only. boostValue and rankValue are strings, so callers do
 * any numeric comparison themselves.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class WishWinningRankingBean {
    public static class WinningRankingBean {
        private String acatar;
        private String boostValue;
        private String memberName;
        public String getAcatar() { return acatar; }
        public String getBoostValue() { return boostValue; }
        public String getMemberName() { return memberName; }
    }
    private PageEntity pageEntity;
    private String rankValue;
    private List<WishWinningRankingBean.WinningRankingBean> winningRanking;
    public PageEntity getPageEntity() { return pageEntity; }
    public String getRankValue() { return rankValue; }
    public List<WishWinningRankingBean.WinningRankingBean> getWinningRanking() { return winningRanking; }
}
