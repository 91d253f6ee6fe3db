package com.talravik.boxofficeinfo.models.castcrew;

/**
 * A movie credit; the API sends movie and TV show credits in the same shape.
 */
public class Cast extends com.talravik.boxofficeinfo.models.tvshows_castcrew.Cast {
}
