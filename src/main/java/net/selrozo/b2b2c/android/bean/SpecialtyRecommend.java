/*
 * Groups a recommendation result: a category name, one Specialty, the top3 and main Specialty
 * lists, and PageEntity paging data.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * Filename   : SpecialtyRecommend  (推荐)
 */
public class SpecialtyRecommend {

    public String categoryName;
    public Specialty specialty;
    public List<Specialty> top3;
    public List<Specialty> list;
    public PageEntity pageEntity;

}
