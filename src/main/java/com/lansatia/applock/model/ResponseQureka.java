/*
 * Gson model for a reply holding six named lists of strings, one per key; it only stores and
 * returns them.
 */
package com.lansatia.applock.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseQureka {
    /**
     * Each key carries a JSON array of strings; a missing key leaves its list null instead of
     * empty.
     */
    @SerializedName("banner")
    private List<String> banner = null;
    @SerializedName("squre_banner_rect")
    private List<String> squreBannerRect = null;
    @SerializedName("squre_banner_medium")
    private List<String> squreBannerMedium = null;
    @SerializedName("squre_banner")
    private List<String> squreBanner = null;
    @SerializedName("round_gif")
    private List<String> roundGif = null;
    /**
     * Same rule as the other lists: null unless the key is sent.
     */
    @SerializedName("fullscreen")
    private List<String> fullscreen = null;

    /**
     * Getters return the stored list itself, so edits made through it change this object.
     */
    public List<String> getBanner() {
        return banner;
    }

    public List<String> getFullscreen() {
        return fullscreen;
    }

    public List<String> getRoundGif() {
        return roundGif;
    }

    public List<String> getSqureBanner() {
        return squreBanner;
    }

    public List<String> getSqureBannerMedium() {
        return squreBannerMedium;
    }

    public List<String> getSqureBannerRect() {
        return squreBannerRect;
    }

    /**
     * Setters keep the passed list reference without copying it.
     */
    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public void setFullscreen(List<String> fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setRoundGif(List<String> roundGif) {
        this.roundGif = roundGif;
    }

    public void setSqureBanner(List<String> squreBanner) {
        this.squreBanner = squreBanner;
    }

    public void setSqureBannerMedium(List<String> squreBannerMedium) {
        this.squreBannerMedium = squreBannerMedium;
    }

    public void setSqureBannerRect(List<String> squreBannerRect) {
        this.squreBannerRect = squreBannerRect;
    }
}
