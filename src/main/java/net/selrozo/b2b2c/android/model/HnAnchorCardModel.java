package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

/** Gson answer of the live API ({c,m,d} envelope); members as the screens read them. */
public class HnAnchorCardModel extends BaseResponseModel {
    private DBean d;
    public DBean getD() { return d; }

    public static class DBean implements java.io.Serializable {
        private List<String> carousel_album;
        public List<String> getCarousel_album() { return carousel_album; }
        private String description;
        public String getDescription() { return description; }
        private String detail;
        public String getDetail() { return detail; }
        private String price;
        public String getPrice() { return price; }
        private String title;
        public String getTitle() { return title; }
    }
}
