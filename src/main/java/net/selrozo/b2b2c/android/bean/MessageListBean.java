/*
 * Carries a page of member messages with its PageEntity. Each entry has a type name, sn, template
 * code and a nested result with amount, buy count, goods name, image, text, phone and time. Only
 * index can change after filling, through setIndex, so code outside can give each entry a
 * position.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class MessageListBean {
    public static class MemberMessageListBean {
        public static class MessageResultBean {
            /**
             * Exact BigDecimal, null when the message has no amount.
             */
            private BigDecimal amount;
            private int buyCount;
            private String goodsName;
            private int id;
            private String img;
            private String messageContent;
            private String phone;
            private String time;
            public BigDecimal getAmount() { return amount; }
            public int getBuyCount() { return buyCount; }
            public String getGoodsName() { return goodsName; }
            public int getId() { return id; }
            public String getImg() { return img; }
            public String getMessageContent() { return messageContent; }
            public String getPhone() { return phone; }
            public String getTime() { return time; }
        }
        private MessageResultBean messageResult;
        private String typeName;
        private String sn;
        /**
         * The only writable field here; it starts at 0 for every entry until setIndex is called,
         * so entries not yet indexed all share 0.
         */
        private int index;
        private String tplCode;
        public MessageResultBean getMessageResult() { return messageResult; }
        public String getTypeName() { return typeName; }
        public String getSn() { return sn; }
        public int getIndex() { return index; }
        public void setIndex(int index) { this.index = index; }
        public String getTplCode() { return tplCode; }
    }
    private PageEntity pageEntity;
    private List<MessageListBean.MemberMessageListBean> memberMessageList;
    public PageEntity getPageEntity() { return pageEntity; }
    public List<MessageListBean.MemberMessageListBean> getMemberMessageList() { return memberMessageList; }
}
