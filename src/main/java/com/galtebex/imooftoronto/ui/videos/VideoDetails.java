/*
 * Mutable holder for one video's id, title, description and thumbnail URL. It is filled through
 * setters, and the adapter reads it for display and the caller reads it on a tap.
 */
package com.galtebex.imooftoronto.ui.videos;

public class VideoDetails {

    /**
     * Every field stays null until its setter is called.
     */
    private String videoId;
    private String videoName;
    private String videoDesc;
    private String thumbnailUrl;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
