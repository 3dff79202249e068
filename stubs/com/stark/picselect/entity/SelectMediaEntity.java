// Stand-in for SelectMediaEntity of the stark picture/video picker (com.stark.picselect), which no registry serves.
package com.stark.picselect.entity;

/**
 * One picture or video on the device: its path, its duration in ms (0 for pictures) and whether
 * the user checked it.
 */
public class SelectMediaEntity {
    private String path;
    private long duration;
    private boolean checked;

    public SelectMediaEntity() {
    }

    public SelectMediaEntity(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
