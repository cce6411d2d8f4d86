/*
 * Holds four URL strings, one plain and three variants, with getters, setters and a toString.
 * Nothing here chooses between them.
 */
package com.lansatia.applock.model;

public class FstoreModel {
    public String base_url;

    public String getBase_url() {
        return base_url;
    }

    public String getBase_url_live() {
        return base_url_live;
    }

    public String getBase_url_qureka() {
        return base_url_qureka;
    }

    public String getBase_url_test() {
        return base_url_test;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

    public void setBase_url_live(String base_url_live) {
        this.base_url_live = base_url_live;
    }

    public void setBase_url_qureka(String base_url_qureka) {
        this.base_url_qureka = base_url_qureka;
    }

    public void setBase_url_test(String base_url_test) {
        this.base_url_test = base_url_test;
    }

    /**
     * These fields are declared after the accessors but are public, so callers can also set them
     * directly.
     */
    public String base_url_test;
    public String base_url_live;
    public String base_url_qureka;



    @Override
    public String toString() {
        return "FstoreModel{" +
                "base_url='" + base_url + '\'' +
                ", base_url_test='" + base_url_test + '\'' +
                ", base_url_live='" + base_url_live + '\'' +
                ", base_url_qureka='" + base_url_qureka + '\'' +
                '}';
    }
}
