package app.dao;

import java.util.Calendar;
import java.util.Date;

/**
 * Class to handle conversion from Date Object to TimeStamp and reverse conversion
 */
public class DateConverter {

    public Date toDate(Long timeStamp) {
        return new Date(timeStamp);
    }

    /**
     * A null Date yields the current time, so this never returns null.
     */
    public Long toTimestamp(Date date) {
        return date == null ? Calendar.getInstance().getTimeInMillis() : date.getTime();
    }

    // toDate for a column that may be NULL: null gives null.
    public Date fromTimestamp(Long timeStamp) {
        return timeStamp == null ? null : toDate(timeStamp);
    }
}
