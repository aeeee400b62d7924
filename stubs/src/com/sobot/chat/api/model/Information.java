// Stand-in for the Sobot customer-service SDK, which is not served here: the chat request the project fills in.
package com.sobot.chat.api.model;

public class Information {
    public String title;
    public String card;

    public void setTitle(String title) {
        this.title = title;
    }

    /** The goods or order card shown at the top of the chat. */
    public void setCard(String card) {
        this.card = card;
    }
}
