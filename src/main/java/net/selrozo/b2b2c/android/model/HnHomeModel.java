/*
 * Response holder for two separate lists under d. Official entries hold only a news title. Preview
 * entries hold a store name, a preview time and title, and the user's avatar and nickname. Values
 * are only read through getters and nothing here assigns them, so either list can be null when the
 * response omits it.
 */
package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

/** Live home page: official news and live previews. */
public class HnHomeModel extends BaseResponseModel {
    private DEntity d;

    public DEntity getD() {
        return d;
    }

    public static class DEntity {
        private List<OfficialEntity> official;
        private List<PreviewEntity> preview;

        public List<OfficialEntity> getOfficial() {
            return official;
        }

        public List<PreviewEntity> getPreview() {
            return preview;
        }

        public static class OfficialEntity {
            private String official_news_title;

            public String getOfficial_news_title() {
                return official_news_title;
            }
        }

        public static class PreviewEntity {
            private String store_name;
            /**
             * The time stays the raw string from the response; nothing here parses or formats it.
             */
            private String live_preview_time;
            private String live_preview_title;
            private String user_avatar;
            private String user_nickname;

            public String getStore_name() {
                return store_name;
            }

            public String getLive_preview_time() {
                return live_preview_time;
            }

            public String getLive_preview_title() {
                return live_preview_title;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }
        }
    }
}
