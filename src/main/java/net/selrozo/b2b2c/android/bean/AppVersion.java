/*
 * Holds a version string and a URL, both read-only through getters.
 */
package net.selrozo.b2b2c.android.bean;

public class AppVersion {
    private String url;
    private String version;
    public String getUrl() { return url; }
    public String getVersion() { return version; }
}
