package net.selrozo.b2b2c.android.model;


/** Gson answer of the live API; members as the screens read them. */
public class HnliveTeaserDetailModel implements java.io.Serializable {
    private DBean d;
    public DBean getD() { return d; }

    public static class DBean implements java.io.Serializable {
        private LiveBean live;
        public LiveBean getLive() { return live; }

        public static class LiveBean implements java.io.Serializable {
            private String live_cover;
            public String getLive_cover() { return live_cover; }
            private String live_title;
            public String getLive_title() { return live_title; }
            private String teaser_time;
            public String getTeaser_time() { return teaser_time; }
        }
    }
}
