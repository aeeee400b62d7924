package net.selrozo.b2b2c.android.biz.home;

/**
 * Follow requests of the live search screen (only held there as a field type).
 */
public class HnFollowBiz {
}
