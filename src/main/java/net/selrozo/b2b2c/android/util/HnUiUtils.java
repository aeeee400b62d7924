package net.selrozo.b2b2c.android.util;

/** The Java part's name for the live library's UI helpers (getString from the application). */
public class HnUiUtils extends com.hn.library.utils.HnUiUtils {
}
