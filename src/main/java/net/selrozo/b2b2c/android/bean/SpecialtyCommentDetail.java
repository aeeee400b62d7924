/*
 * One page of comments reusing SpecialtyComment.Comment, with a PageEntity and a count.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class SpecialtyCommentDetail {
    public List<SpecialtyComment.Comment> list;
    public PageEntity pageEntity;
    public int count;
}
