package com.dordatro.girl.attitude.status.model;

/**
 * A Home grid tile: icon, title and the count of new messages.
 */
public class MenuItem2 {
    private int iconRes;
    private String title;
    private int unreadCount;

    public MenuItem2(int iconRes, String title, int unreadCount) {
        this.iconRes = iconRes;
        this.title = title;
        this.unreadCount = unreadCount;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
