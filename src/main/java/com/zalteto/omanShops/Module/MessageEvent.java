package com.zalteto.omanShops.Module;

/**
 * EventBus event. The checkout steps post a flag (0 leave the cart, 1 leave the location, 2 leave
 * the delivery methods, 3 enter the last page, 4 confirm on the last page); a push posts the
 * order number as the flag; the orders search posts its text.
 */
public class MessageEvent {
    private int flag;
    private String text;

    public MessageEvent(int flag) {
        this.flag = flag;
    }

    public MessageEvent(String text) {
        this.text = text;
    }

    public int getFlag() {
        return flag;
    }

    public String getText() {
        return text;
    }
}
