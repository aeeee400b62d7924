/*
 * Pairs a spec name with its SpecValueListVo values; both fields are exposed by getters only.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class SpecJsonVo {
    private String specName;
    private List<SpecValueListVo> specValueList;
    public String getSpecName() { return specName; }
    public List<SpecValueListVo> getSpecValueList() { return specValueList; }
}
