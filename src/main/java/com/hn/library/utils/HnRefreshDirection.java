package com.hn.library.utils;

/** Which way a list is being refreshed: from the top, loading more at the bottom, or both. */
public enum HnRefreshDirection {
    TOP, BOTTOM, BOTH
}
