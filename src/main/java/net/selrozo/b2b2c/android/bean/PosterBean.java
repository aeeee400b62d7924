/*
 * A poster theme with its items; each item holds times as strings, two image URLs, names, a link
 * and a countdown flag.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class PosterBean {

	public String posterName; // 海报主题名
	public List<Poster> itemList;
	public static final class Poster{
		public int itemIsOk;// 是否显示倒计时 1-显示 0-不显示
		public String addTime;
		public String startTime;
		public String endTime;
		public String smallImgUrl; // 1.配图高宽合适 2.主要内容在图片居中
		public String bigImgUrl;
		public String itemName; // 年货节、双12、520
		public String partyName; // 整个周期的名称，双12
		public String postUrl; // 直接打开网址不需要转码
	}
}
