/*
 * One page of Specialty entries together with its PageEntity paging data.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * Filename   : SpecialtyReward  (奖励)
 */
public class SpecialtyReward {
    public List<Specialty> list;
    public PageEntity pageEntity;
}
