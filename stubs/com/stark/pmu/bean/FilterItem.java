// Stand-in for FilterItem of the stark photo movie screens (com.stark.pmu), which no registry serves.
package com.stark.pmu.bean;

import com.stark.photomovie.filter.MovieFilter;

/**
 * One entry of the filter strip: its picture, its name and its filter type.
 */
public class FilterItem {
    public int imgRes;
    public String name;
    public FilterType type;
    private boolean selected;

    public FilterItem(int imgRes, String name, FilterType type) {
        this.imgRes = imgRes;
        this.name = name;
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A new renderer filter of this item's type.
     */
    public MovieFilter initFilter() {
        return new MovieFilter(type);
    }
}
