package com.pelnetra.whatsaptracker.notification;

// One stored notification
public class NotificationData {

    public long timeInMS = 0;
    public String title = null;
    public String text = null;
    public String appName = null;
    public String packageName = null;
    public String time = null;
    public String address = null;
    public boolean fav = false;
    public boolean isValidLocation = false;
    public double latitude = 0;
    public double longitude = 0;
}
