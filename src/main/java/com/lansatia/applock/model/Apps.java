/*
 * Plain holder for an entry's image, button and title strings, its package name, and numeric id
 * and priority, with getters, setters and a toString. It has no validation or derived values.
 */
package com.lansatia.applock.model;

public class Apps {

    private String image;
    private String button;
    private String title;
    private String package_name;
    /**
     * id and priority are doubles, so toString prints them with a decimal point; an id of 3 shows
     * as "id=3.0".
     */
    private double id;
    private double priority;

    public String getButton() {
        return button;
    }

    public double getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPackage_name() {
        return package_name;
    }

    public double getPriority() {
        return priority;
    }

    public String getTitle() {
        return title;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setId(double id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPriority(double priority) {
        this.priority = priority;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Apps{" +
                "id=" + id +
                ", priority=" + priority +
                ", title='" + title + '\'' +
                ", package_name='" + package_name + '\'' +
                ", image='" + image + '\'' +
                ", button='" + button + '\'' +
                '}';
    }
}
