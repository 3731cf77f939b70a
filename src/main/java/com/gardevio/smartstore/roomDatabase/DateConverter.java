/*
 * Converts between Date and epoch-millisecond Long in both directions, passing null through
 * unchanged so nullable values round-trip.
 */
package com.gardevio.smartstore.roomDatabase;

import java.util.Date;

public class DateConverter {

    public static Date toDate(Long timestamp) {
        if (timestamp == null) {
            return null;
        } else {
            return new Date(timestamp);
        }
    }

    public static Long toTimestamp(Date date) {
        if (date == null) {
            return null;
        } else {
            return date.getTime();
        }
    }

}
