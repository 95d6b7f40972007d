package com.welrovex.novelvideos.data.enity;

/**
 * Mutable holder for a toolbar title string and a left image value stored as an int. Both are
 * reached only through plain getters and setters.
 */
public class ToolbarBean {

    private String tvTitle;
    private int imgLeft;

    public int getImgLeft() {
        return imgLeft;
    }

    public String getTvTitle() {
        return tvTitle;
    }


    public void setImgLeft(int imgLeft) {
        this.imgLeft = imgLeft;
    }

    public void setTvTitle(String tvTitle) {
        this.tvTitle = tvTitle;
    }
}
