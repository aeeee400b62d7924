package net.selrozo.b2b2c.android.model;


/** Gson answer of the live API; members as the screens read them. */
public class HnHomeModel implements java.io.Serializable {
    private DEntity d;
    public DEntity getD() { return d; }

    public static class DEntity implements java.io.Serializable {
        private PreviewEntity preview;
        public PreviewEntity getPreview() { return preview; }
        private OfficialEntity official;
        public OfficialEntity getOfficial() { return official; }

        public static class PreviewEntity implements java.io.Serializable {
            private String live_preview_time;
            public String getLive_preview_time() { return live_preview_time; }
            private String live_preview_title;
            public String getLive_preview_title() { return live_preview_title; }
            private String store_name;
            public String getStore_name() { return store_name; }
            private String user_avatar;
            public String getUser_avatar() { return user_avatar; }
            private String user_nickname;
            public String getUser_nickname() { return user_nickname; }
        }

        public static class OfficialEntity implements java.io.Serializable {
            private String official_news_title;
            public String getOfficial_news_title() { return official_news_title; }
        }
    }
}
