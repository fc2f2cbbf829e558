package com.pelnetra.whatsaptracker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class utils {

    // formats the time with a SimpleDateFormat pattern, in the phone's time zone
    public static String getDate(long timeInMS, String format)
    {
        return new SimpleDateFormat(format).format(new Date(timeInMS));
    }
}
