/*
 * Service entry with a name and label; srGuarantee keeps guarantee data as raw JSON text, and the
 * nested Guarantee class holds describe, name and icon fields.
 */
package net.selrozo.b2b2c.android.bean;

public class DetailService {
    public String srName;
    public String srLabel;

    public static class Guarantee {
        public String describe;
        public String name;
        public String icon; // 如果没有该字段则取默认的
    }

    public String srGuarantee; // json结构体
}
