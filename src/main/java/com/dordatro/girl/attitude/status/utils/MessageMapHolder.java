/*
 * Process-wide single instance holding the latest per-category count map; setMap replaces the
 * stored reference rather than merging into it.
 */
package com.dordatro.girl.attitude.status.utils;

import java.util.Map;

public class MessageMapHolder {

    private static MessageMapHolder instance = new MessageMapHolder();
    Map messageMap;

    private MessageMapHolder() {}

    public static MessageMapHolder getInstance() {
        return instance;
    }

    public void setMap(Map messageMap) {
        this.messageMap = messageMap;
    }

    public Map getMap() {
        return messageMap;
    }
}
