/*
 * Plain holder for one message row: id, text, creation time kept as text, category, and favorite
 * and downloaded flags, both false by default.
 */
package com.dordatro.girl.attitude.status.model;

public class Message {
    private int id;
    private String content;
    /**
     * Kept as text here, while the database helper sorts by it and converts its MAX to an integer.
     */
    private String createdAt;
    private String category;
    private boolean favorite = false;
    private boolean downloaded = false;

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }
    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public int getId() {
        return id;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getContent() {
        return content ;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    //getCreatedAt
    public String getCreatedAt() {
        return createdAt  ;
    }

    public String getCategory() {
        return category;
    }
}
