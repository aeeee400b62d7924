/*
 * A list of comments with a total count. Each Comment holds its author, time, content, the latest
 * reply, flags and a child list of the same type, so replies nest into a tree. TYPE_LIKE,
 * TYPE_DELETE and TYPE_REPLY name the three values of type, which picks the button the client
 * shows.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class SpecialtyComment {

    public List<Comment> list;
    public int commentCount;

    public static class Comment {

        public static final int TYPE_LIKE = 0;
        public static final int TYPE_DELETE = 1;
        public static final int TYPE_REPLY = 2;

        public int commentId;
        public int memberId;
        public int isAnonymous;//是否匿名 1 是 0 否
        public int isZan;
        public String memberName;
        public String avatarUrl;
        public long commentTime;
        public String content;
        public String lastContent;
        public int lastMemberId;
        public String lastMemberName;

//        0：点赞；
//        1：删除评论；
//        2：回复评论；
        //用于客户端判断展示点赞，删除或者回复按钮
        public int type;

        public int zanCount;


        public int isSelf;

        //表示是否是最后一条回复
        //用于客户端判断显示悬赏或者回复按钮
        public int isLastComment;

        //是否有二级评论
        public List<Comment> child;
    }
}
