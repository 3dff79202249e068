// Stand-in for MovieFilter of the stark photo movie library (com.stark.photomovie), which no registry serves.
package com.stark.photomovie.filter;

import com.stark.pmu.bean.FilterType;

/**
 * A picture filter of the movie renderer; here it only names its type.
 */
public class MovieFilter {
    private final FilterType type;

    public MovieFilter(FilterType type) {
        this.type = type;
    }

    public FilterType getType() {
        return type;
    }
}
