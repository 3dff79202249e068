// Stand-in for FilterType of the stark photo movie screens (com.stark.pmu), which no registry serves.
package com.stark.pmu.bean;

/**
 * The picture filters a photo movie can use.
 */
public enum FilterType {
    NONE,
    GRAY,
    SNOW,
    CAMEO,
    KUWAHARA,
    LUT1,
    LUT2,
    LUT3,
    LUT4,
    LUT5
}
