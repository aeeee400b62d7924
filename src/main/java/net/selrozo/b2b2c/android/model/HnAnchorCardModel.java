/*
 * Response holder for a card product under d: a list of carousel image strings plus title, price,
 * description and detail, all as text. Price stays a string, so any arithmetic needs it parsed
 * first.
 */
package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;
import java.io.Serializable;
import java.util.List;

/** Answer of the anchor card page: the card goods (price, pictures, detail page). */
public class HnAnchorCardModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    /**
     * DBean is Serializable, so the product can be passed on as a Serializable extra.
     */
    public static class DBean implements Serializable {
        private List<String> carousel_album;
        private String title;
        private String price;
        private String description;
        private String detail;

        public List<String> getCarousel_album() {
            return carousel_album;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getDescription() {
            return description;
        }

        public String getDetail() {
            return detail;
        }
    }
}
