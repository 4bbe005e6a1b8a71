/*
 * A plain holder with no logic of its own: callers fill it through the setters and the adapters
 * read it back through the getters.
 */
package com.jalsarix.penielch;

/**
 * One row of the RecyclerView adapters. thumbnail is a keyword or the name of a worship image,
 * action picks the row's icon, and the titles may hold HTML.
 */
public class FeedItem {
    /**
     * Every field starts null. In the shown callers, only rows for MyRecyclerViewAdapter55_New get
     * the three column titles, and those rows leave title null.
     */
    private String thumbnail, action, title, leftTitle, centerTitle, rightTitle;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getCenterTitle() {
        return centerTitle;
    }

    public void setCenterTitle(String centerTitle) {
        this.centerTitle = centerTitle;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }
}
