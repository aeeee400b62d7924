package net.selrozo.b2b2c.android.util;

import android.text.Html;

/** Plain text of an HTML fragment. */
public class HtmlTest {
    public static String getTextFromHtml(String html) {
        return html == null ? "" : Html.fromHtml(html).toString().trim();
    }
}
