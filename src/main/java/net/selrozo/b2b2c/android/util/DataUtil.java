/*
 * Holds one shared set of location and special-page values that any screen reads and writes
 * through getInstance. The location setters turn null into "", so getAddress can always
 * concatenate and compare, while the special id and name stay null until they are set.
 */
package net.selrozo.b2b2c.android.util;

/** Process-wide state: the located province/city/district and the special page being shown. */
public class DataUtil {
    private static final DataUtil INSTANCE = new DataUtil();
    private String province = "";
    private String city = "";
    private String district = "";
    private String specialId;
    private String specialName;

    public static DataUtil getInstance() {
        return INSTANCE;
    }

    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province == null ? "" : province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city == null ? "" : city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district == null ? "" : district; }

    /** Province, city and district joined; "" before a location is known. */
    public String getAddress() {
        // The city is left out when it equals the province: province "A", city "A", district "B"
        // gives "AB", while "A", "C", "B" gives "ACB".
        return province + (city.equals(province) ? "" : city) + district;
    }

    public String getSpecialId() { return specialId; }
    public void setSpecialId(Object specialId) { this.specialId = specialId == null ? null : String.valueOf(specialId); }
    public String getSpecialName() { return specialName; }
    public void setSpecialName(String specialName) { this.specialName = specialName; }
}
