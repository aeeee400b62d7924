package net.selrozo.b2b2c.android.bean;

public class ImageHot {

    /**
     * hot : dddd
     * data : http://www.baidu.com
     * xcoordinate : 10
     * ycoordinate : 20
     * height : 100
     * width : 200
     */

    public String hot;
    public String content;
    public String data;
    public String type;
    /**
     * Position and size are doubles, so fractional values such as 10.5 are kept.
     */
    public double xcoordinate;
    public double ycoordinate;
    public double height;
    public double width;
}
