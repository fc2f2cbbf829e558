/*
 * Reads notification records from NotificationDatabase and turns them into display rows for a
 * history list, with a heading row added whenever the calendar day changes. getAppsArray and
 * getDatesArray build the filter choices shown to the user and also store them in static arrays.
 * getItems later looks up its integer appFilter and dateFilter indexes in those same arrays, so
 * the arrays must be built before a nonzero filter is applied. Instance methods find a row's
 * database record again by timestamp plus text or title, to flip its favorite flag or delete it.
 * The remaining static helpers format times and dates as short labels, using Today and Yesterday
 * where they apply.
 */
package com.pelnetra.whatsaptracker;

import android.content.Context;
import android.graphics.Bitmap;

import com.pelnetra.whatsaptracker.notification.NotificationData;
import com.pelnetra.whatsaptracker.notification.NotificationDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One row of the history list: either a notification entry or, when mIsHeading is true, a date
 * heading placed before the entries of that day.
 */
public class HistoryItem {

    // Misc Data
    private int mLatitude = 0;   // latitude
    /**
     * Both coordinates are also kept as integers in millionths of a degree; getItems fills them as
     * coordinate * 1E6F truncated, so 12.5 becomes 12500000.
     */
    private int mLongitude = 0;  // longitude
    /**
     * Entries get the short time label from ConvertToShortTime here; heading rows get the short
     * date label, for example Today.
     */
    private String mTime = null;
    /**
     * Holds the record's own time string for entries and null for headings.
     */
    private String mTimeInSettings = null;
    /**
     * For heading rows this holds the day as dd/MM/yyyy rather than an address.
     */
    private String mAddress = null;
    private double mDLat = 0;
    private double mDLon = 0;
    private boolean mIsHeading = false;
    /**
     * getItems passes null here for both entries and headings.
     */
    private Date mDateIfHeading = null;
    /**
     * Set to 0 for entries and -1 for headings by getItems.
     */
    private float mAccuracy = 0;
    private String mName = null;
    /**
     * getItems fills both mName and mNumber from the record's title.
     */
    private String mNumber = null;
    private Bitmap mPic = null;
    private String mAppName = null;
    private String mAppPackageName = null;
    private String mText = null;
    private boolean mIsValidLocation = false;
    /**
     * Timestamp of the source record; together with mText or mName it is the key ToggleFavorite
     * and DeleteItemFromSettings use to find that record again.
     */
    private long mTimeInMS=0;
    private boolean mIsFav = false;

    /**
     * Private bulk setter used by getItems in place of a constructor; the first two doubles are
     * the exact coordinates and the two ints their scaled copies.
     */
    private void SetLatitudeLongitudeTime(double latitudeDouble, double longitudeDouble, float accuracy, int latitude, int longitude, String timeInSettings, String time, String address, boolean isHeading, Date date,
                                          String app, String appPackage, String name, String number, Bitmap pic, String text, boolean isValidLocation, long timeInMS, boolean isFav) {
        mLatitude = latitude;
        mLongitude = longitude;
        mTimeInSettings = timeInSettings;
        mTime = time;
        mAddress = address;
        mDLat = latitudeDouble;
        mDLon = longitudeDouble;
        mIsHeading = isHeading;
        mDateIfHeading = date;
        mAccuracy = accuracy;
        mName = name;
        mNumber = number;
        mPic = pic;
        mAppName = app;
        mAppPackageName = appPackage;
        mText = text;
        mIsValidLocation = isValidLocation;
        mTimeInMS = timeInMS;
        mIsFav=isFav;


    }

    public String GetName() {
        return mName;
    }

    public String GetNumber() {
        return mNumber;
    }

    public String GetAppName() {
        return mAppName;
    }

    public String GetAppPackageName() {
        return mAppPackageName;
    }

    public String GetTime() {
        return mTime;
    }

    public long GetTimeInMS()
    {
        return mTimeInMS;
    }

    /**
     * Returns the same string as GetTime.
     */
    public String GetStdTime() {
        return mTime;
    }

    public String GetAddress() {
        return (mAddress);
    }

    public boolean IsHeading()
    {
        return mIsHeading;
    }

    public Date GetDate(){ return mDateIfHeading;}

    public String GetText(){return mText;}

    public boolean GetFav() {return mIsFav;}

    /**
     * Loads every record and flips the fav flag of the first one whose timeInMS equals this row's
     * and whose text equals mText or, failing that, whose title equals mName. It then saves the
     * database and copies the new flag into mIsFav. When nothing matches, neither the database nor
     * mIsFav changes.
     */
    public void ToggleFavorite(Context context){
        NotificationDatabase db = new NotificationDatabase();
        db.Initialize(context, false, false);
        List<NotificationData> list = db.getAllData();

        for (int i = 0; i < list.size(); i++) {
            boolean cont = false;
            // A matching timestamp alone is not enough, since several notifications can share one;
            // the text or title must also match, and if both mText and mName are null every
            // candidate is skipped.
            if (list.get(i).timeInMS == mTimeInMS) {
                if(mText != null && mText.contentEquals(list.get(i).text)) {
                    cont = false;
                }
                else if(mName != null && mName.contentEquals(list.get(i).title)) {
                    cont = false;
                }
                else {
                    cont = true;
                }

                if(cont == true)
                    continue;

                list.get(i).fav = !list.get(i).fav;
                // The database is saved before mIsFav is updated, so the row shows the value that
                // was persisted.
                db.SaveSettings();
                mIsFav = list.get(i).fav;
                break;
            }
        }


    }

    //this deletes the matching entry from the notification database
    public void DeleteItemFromSettings(Context context)
    {
        // Uses the same matching rule as ToggleFavorite, so the record removed is the one whose
        // favorite flag that method would flip.
        NotificationDatabase db = new NotificationDatabase();
        db.Initialize(context, false, false);
        List<NotificationData> list = db.getAllData();
        for (int i = 0; i < list.size(); i++) {
            boolean cont = false;
            if (list.get(i).timeInMS == mTimeInMS) {
                if(mText != null && mText.contentEquals(list.get(i).text)) {
                    cont = false;
                }
                else if(mName != null && mName.contentEquals(list.get(i).title)) {
                    cont = false;
                }
                else {
                    cont = true;
                }

                if(cont == true)
                    continue;

                //found the index, delete
                db.delete(i);
                db.SaveSettings();
                // Stopping here means at most one record is removed per call, even when several
                // match.
                break;
            }
        }

    }

    public boolean isValidLocation()
    {
        return mIsValidLocation;
    }
    public double GetLatitude() {
        return (mDLat);
    }

    public double GetLongitude() {
        return (mDLon);
    }
    /**
     * Index 0 of both filter arrays means no filtering, so this value turns off the app or date
     * filter.
     */
    public static final int ALL_MESSAGES=0;
    /**
     * Filled by getAppsArray in the same order as the array it returns, so an appFilter index
     * chosen from that list can be looked up here.
     */
    private static String [] mAppsArray = null;
    private static int mAppsArraySize=0;
    /**
     * Filled by getDatesArray; slot 0 stays null because dateFilter 0 means all dates.
     */
    private static String [] mDatesArray = null;
    /**
     * getItems resets this at the start of each call and sets it when any row it returns carries a
     * valid location.
     */
    private static boolean mDoesLocationEntryExist = false;
    public static boolean DoesLocationEntryExist()
    {
        return mDoesLocationEntryExist;
    }
    /**
     * Rebuilds the row list starting from the last stored record, reusing arraylist when one is
     * given so the caller keeps the same list object. Each record must pass the app name and title
     * filters, the category or app selected by appFilter, and the day selected by dateFilter. A
     * heading row goes before the first kept record and before each kept record whose day differs
     * from the last heading's. The list stops at 500 rows, headings included.
     */
    public static ArrayList getItems(Context context, int appFilter, int dateFilter, ArrayList arraylist,String appFilterString, String searchFilterString) {
        ArrayList items = null;
        if (arraylist == null) {
            items = new ArrayList();
        } else {
            items = arraylist;
        }
        // Cleared so a reused list never keeps rows from a previous call.
        items.clear();


        mDoesLocationEntryExist = false;

        NotificationDatabase db = new NotificationDatabase();
        db.Initialize(context, false, false);
        List<NotificationData> list = db.getAllData();
        int s = list.size();
        if( s != 0)
        {
            long previousDateInMS = 0; //keep track of date when heading would change
            for (int i = s - 1; i >= 0; i--) {
                NotificationData currentEntry = list.get(i);
                if (currentEntry == null)
                    continue;

                //check app filter
                if(appFilterString != null && !appFilterString.contentEquals( currentEntry.appName )) {
                    continue;
                }
                if(searchFilterString != null && !searchFilterString.contentEquals( currentEntry.title)) {
                    continue;
                }

                // The label at appFilter picks the test. The location label keeps only records
                // with a valid location, the favorites label keeps only favorites, and any other
                // label is an app name that must equal the record's. The optional labels shift
                // positions, so the index only has meaning against the mAppsArray from the latest
                // getAppsArray call.
                if( appFilter != ALL_MESSAGES ) {
                    if(mAppsArray[appFilter].contentEquals( context.getResources().getString(R.string.message_with_location) ) ) {
                        if(currentEntry.isValidLocation == false)
                            continue;
                    }
                    else if(mAppsArray[appFilter].contentEquals( context.getResources().getString(R.string.fav_messages) ) ) {
                        if(currentEntry.fav == false)
                            continue;
                    }
                    else {
                        if ( !mAppsArray[appFilter].contentEquals(currentEntry.appName)) {
                            continue;
                        }
                    }
                }

                //check for dateFilter
                if( dateFilter != ALL_MESSAGES && mDatesArray!=null && mDatesArray.length > dateFilter) {
                    String time = ConvertToShortDate(context, currentEntry.timeInMS,true);
                    if(time != null && mDatesArray[dateFilter] != null) {


                        if ( !time.contentEquals(mDatesArray[dateFilter])) {
                            continue;
                        }
                    }
                }



                if(currentEntry.isValidLocation)
                    mDoesLocationEntryExist = true;

                HistoryItem item = new HistoryItem();

                // The entry row shows a short time label, with Today or Yesterday in place of the
                // date when they apply; the title fills both name and number, and no picture is
                // set.
                item.SetLatitudeLongitudeTime(currentEntry.latitude, currentEntry.longitude, 0, (int)(currentEntry.latitude * 1E6F), (int)(currentEntry.longitude*1E6F), currentEntry.time, ConvertToShortTime(context,currentEntry.timeInMS,true),currentEntry.address,false,null,
                        currentEntry.appName,currentEntry.packageName, currentEntry.title,currentEntry.title,null, currentEntry.text, currentEntry.isValidLocation, currentEntry.timeInMS, currentEntry.fav);

                // previousDateInMS of 0 means no heading has been written yet. For example, kept
                // records from 10:00 today, 09:00 today and 20:00 yesterday produce a Today
                // heading, two rows, a Yesterday heading and one row.
                if( previousDateInMS == 0 || isDifferentDate(previousDateInMS, currentEntry.timeInMS) )
                {
                    previousDateInMS = currentEntry.timeInMS;
                    HistoryItem heading = new HistoryItem();
                    heading.SetLatitudeLongitudeTime(0, 0, -1, 0, 0, null, ConvertToShortDate(context, currentEntry.timeInMS,true), utils.getDate(previousDateInMS, "dd/MM/yyyy"),true,null,null,null,null,
                            null,null, null, false, currentEntry.timeInMS, false);

                    items.add(heading);
                }

                items.add(item);

                // Headings count toward this cap, so fewer than 500 entries may be returned.
                if(items.size() >= 500)
                    break;


            }
        }



        return items;
    }

   /**
    * Builds the choices for the date filter: All dates first, then one short label for each day on
    * which a record passes the app name, title and appFilter tests. Labels are added newest day
    * first, using the same day boundaries getItems uses for headings. The labels are also stored
    * in mDatesArray so getItems can look them up by index.
    */
   public static String[] getDatesArray(Context context, int appFilter, int dateFilter,String appFilterString, String searchFilterString)
   {
        int k=0;

       String[] gDatesArray = new String[500];
       mDatesArray = new String[500];
       // Only the returned copy gets the All dates label at index 0; mDatesArray[0] stays null.
       gDatesArray[k] = context.getResources().getString(R.string.all_dates);

       k++;
       NotificationDatabase db = new NotificationDatabase();
       db.Initialize(context, false, false);
       List<NotificationData> list = db.getAllData();
       int s = list.size();
       if( s != 0) {

           long previousDateInMS = 0; //keep track of date when heading would change

           for (int i = s - 1; i >= 0; i--) {
               NotificationData currentEntry = list.get(i);
               if (currentEntry == null)
                   continue;

               //check app filter
               if (appFilterString != null && !appFilterString.contentEquals(currentEntry.appName)) {
                   continue;
               }
               if (searchFilterString != null && !searchFilterString.contentEquals(currentEntry.title)) {
                   continue;
               }

               // If the appFilter lookup throws, for example because getAppsArray has not yet
               // filled mAppsArray, the exception is ignored and the record is counted as passing.
               try {
                   if (appFilter != ALL_MESSAGES) {
                       if (mAppsArray[appFilter].contentEquals(context.getResources().getString(R.string.message_with_location))) {
                           if (currentEntry.isValidLocation == false)
                               continue;
                       }
                       else if (mAppsArray[appFilter].contentEquals(context.getResources().getString(R.string.fav_messages))) {
                           if (currentEntry.fav == false)
                               continue;
                       }
                       else {
                           if (!mAppsArray[appFilter].contentEquals(currentEntry.appName)) {
                               continue;
                           }

                       }
                   }
               } catch (Exception e) {
               }

               if( previousDateInMS == 0 || isDifferentDate(previousDateInMS, currentEntry.timeInMS) )
               {
                   previousDateInMS = currentEntry.timeInMS;
                   // Both arrays get the same label at index k, so a position in the returned list
                   // maps straight to an index in mDatesArray.
                   mDatesArray[k] = ConvertToShortDate(context, currentEntry.timeInMS,true);
                   gDatesArray[k] = ConvertToShortDate(context, currentEntry.timeInMS,true);
                   k++;
               }


               // Caps the list at 500 labels, the size of both fixed arrays.
               if (k >= 500)
                   break;


           }
       }

       if(k==0)
           return null;

       // Trims the fixed 500-slot buffer to the k labels actually written.
       String [] finalDatesArray = new String[k];
       for(int i=0;i<k && i < 500;i++)
       {
           finalDatesArray[i] = gDatesArray[i];
       }


       return finalDatesArray;
   }

    /**
     * Collects distinct app names from all records, starting from the last stored one, and builds
     * the app filter list. The order is All messages, then the location label if any record has a
     * valid location, then the favorites label if any record is a favorite, then the app names.
     * The same labels go into mAppsArray at the same indexes. For example, with favorites but no
     * locations and apps A then B, the list is All messages, favorites, A, B, so appFilter 2
     * selects A.
     */
    public static String[] getAppsArray(Context context)
    {
        int i=0;
        int k=0;
        String[] gAppsArray = new String[500];
        mAppsArray = new String[500];
        NotificationDatabase db = new NotificationDatabase();
        db.Initialize(context, false, false);
        List<NotificationData> list = db.getAllData();
        int s = list.size();
        boolean doesLocationEntryExist = false;
        boolean doesFavEntryExist = false;
        if( s != 0) {
            for (int j = s - 1; j >= 0; j--) {
                NotificationData currentEntry = list.get(j);
                if (currentEntry == null)
                    continue;

                if(currentEntry.fav)
                    doesFavEntryExist = true;
                if(currentEntry.isValidLocation)
                    doesLocationEntryExist = true;
                // Only the k names stored so far are checked, so each app name appears once, in
                // the order first seen.
                if(doesAlreadyExists(gAppsArray,currentEntry.appName,k))
                    continue;

                gAppsArray[k] = currentEntry.appName;
                k++;

                // Stopping at 497 names leaves room for the three fixed labels within the 500
                // slots of mAppsArray.
                if (k >= 497)
                    break;


            }
        }


        // The size is 1 for All messages, plus one for each optional label present, plus k app
        // names.
        int size=1; //add 1 for All messages
        if(doesLocationEntryExist)
            size++;
        if(doesFavEntryExist)
            size++;
        size+=k;


        String [] finalAppArray = new String[size];

        finalAppArray[i] = mAppsArray[i] = context.getResources().getString(R.string.all_messages);
        i++;
        if(doesLocationEntryExist) {
            finalAppArray[i] = mAppsArray[i] = context.getResources().getString(R.string.message_with_location);
            i++;
        }
        if(doesFavEntryExist)
        {
            finalAppArray[i] = mAppsArray[i] = context.getResources().getString(R.string.fav_messages);
            i++;
        }


        for(int j=0;j<k;j++)
        {
            finalAppArray[i] = mAppsArray[i] = gAppsArray[j];
            i++;
        }

        mAppsArraySize=i;
        return finalAppArray;
    }


    /**
     * Linear scan over the first size slots, which are all filled; the null slots after them are
     * never reached.
     */
    private static boolean doesAlreadyExists(String [] list, String name, int size)
    {
        for(int i=0;i<size;i++)
        {
            if(list[i].contentEquals(name))
                return true;
        }
        return false;
    }

    /**
     * Two timestamps count as different days when their dd/MM/yyyy strings from utils.getDate
     * differ.
     */
    private static boolean isDifferentDate(long timeInMS1, long timeInMS2)
    {
        String date1 = utils.getDate(timeInMS1, "dd/MM/yyyy");
        String date2 = utils.getDate(timeInMS2, "dd/MM/yyyy");
        if( !date1.contentEquals(date2) )
            return true;
        else
            return false;

    }

    /**
     * Returns the 12-hour time, a newline, then Today or Yesterday from string resources when
     * useRecentDates is set and one of them matches; otherwise the day and short month. The year
     * appears only in the comparison strings, so a date from another year shows just the day and
     * month.
     */
    public static String ConvertToShortTime(Context context, long timeInMS, boolean useRecentDates)
    {
        String timeOnly = utils.getDate(timeInMS, "hh:mm aaa");
        String dateOnly = utils.getDate(timeInMS, "d MMM");
        if(useRecentDates)
        {
            String fullDate = utils.getDate(timeInMS, "d MMM yyyy");
            String today  = utils.getDate(System.currentTimeMillis(), "d MMM yyyy");
            // "Yesterday" is the time exactly 24 hours ago, compared as a "d MMM yyyy" string.
            String yesterday  = utils.getDate(System.currentTimeMillis() - (24*60*60*1000), "d MMM yyyy");

            if(today.contentEquals(fullDate))
                return timeOnly + "\n" + context.getResources().getString(R.string.today);
            if(yesterday.contentEquals(fullDate))
                return timeOnly + "\n" + context.getResources().getString(R.string.yesterday);

        }

        return timeOnly + "\n" + dateOnly;

    }

    /**
     * Uses the same day rule as ConvertToShortTime without the time part, so it returns Today,
     * Yesterday or a d MMM label.
     */
    public static String ConvertToShortDate(Context context, long timeInMS, boolean useRecentDates)
    {
        String dateOnly = utils.getDate(timeInMS, "d MMM");

        if(useRecentDates)
        {
            String fullDate = utils.getDate(timeInMS, "d MMM yyyy");
            String today  = utils.getDate(System.currentTimeMillis(), "d MMM yyyy");
            String yesterday  = utils.getDate(System.currentTimeMillis() - (24*60*60*1000), "d MMM yyyy");

            if(today.contentEquals(fullDate))
                return context.getResources().getString(R.string.today);
            if(yesterday.contentEquals(fullDate))
                return context.getResources().getString(R.string.yesterday);

        }

        return dateOnly;

    }


    /**
     * Removes zero-width space characters (U+200B). If the text contains " messages)", it then
     * removes a count suffix such as " (2 messages):"; otherwise it trims trailing whitespace.
     * Finally it removes a trailing colon and any spaces before it. For example, "Family (2
     * messages):" becomes "Family" and "Alice :" becomes "Alice". Null input returns null.
     */
    public static String RemoveWhatsAppNumMessages(String text)
    {
        if(text == null)
            return null;

        String temp = text.replaceAll("\u200B","");  //remove weird unicode char

        String finalString = null;

        if(temp.contains(" messages)"))
            finalString = temp.replaceAll("\\s*\\(.* messages\\):\\s*","");
        else
            finalString = temp.replaceFirst("\\s*$","");



        finalString = finalString.replaceFirst("\\s*:$","");


        return finalString;


    }
    //builds the month name manually
    public static String ConvertToShortTime(int mDay, int mMonth, int mYear, int mHour, int mMin, boolean useRecentDates)
    {
        // Takes a 1-based month and a 24-hour clock; for example, day 5, month 3, hour 14, minute
        // 7 gives 02:07 PM, a newline and 5-Mar.
        String month = null;
        switch(mMonth) {
            case 1:
                month = "Jan";
                break;
            case 2:
                month = "Feb";
                break;
            case 3:
                month = "Mar";
                break;
            case 4:
                month = "Apr";
                break;
            case 5:
                month = "May";
                break;
            case 6:
                month = "Jun";
                break;
            case 7:
                month = "Jul";
                break;
            case 8:
                month = "Aug";
                break;
            case 9:
                month = "Sep";
                break;
            case 10:
                month = "Oct";
                break;
            case 11:
                month = "Nov";
                break;
            case 12:
                month = "Dec";
                break;



        }

        String humanTime = ConvertToAMPMTime(mHour,mMin);

        String finalTime = humanTime + "\n" + mDay + "-"+month;

        // Today or Yesterday replaces the date only when useRecentDates is set and mYear is the
        // current year; these are fixed English strings, not string resources.
        if(useRecentDates && mYear == Calendar.getInstance().get(Calendar.YEAR))
        {
            int todayOrYesterday = CheckTodayOrYesterday(mDay,mMonth);
            if(todayOrYesterday == 1)
                finalTime = humanTime + "\n" + "Today";
            else if (todayOrYesterday == 2)
                finalTime = humanTime + "\n" + "Yesterday";

        }

        return finalTime;
    }



    /**
     * Formats a 24-hour time as a two-digit 12-hour time, with AM for hours 0 to 11 and PM
     * otherwise; hour 0 and minute 5 give 12:05 AM, and hour 12 gives 12:05 PM.
     */
    public static String ConvertToAMPMTime (int mHour, int mMin)
    {
        boolean isAM = true;
        if(mHour > 11)
            isAM = false;
        // maps 0..23 to 12-hour clock values 1..12
        int notMilitaryHour = (mHour + 11) % 12;
        // Trace: hour 14 gives (14 + 11) % 12 = 1, and adding one gives 2.
        notMilitaryHour = notMilitaryHour+1;

        String temp = null;
        if(isAM)
        {
            temp = String.format("%02d",notMilitaryHour) + ":" + String.format("%02d",mMin);
            temp = temp + " AM";
        }
        else
        {
            temp = String.format("%02d",notMilitaryHour) + ":" + String.format("%02d",mMin);
            temp = temp + " PM";
        }

        return temp;
    }

    /**
     * Returns 1 when the day and month equal today's, 2 when the month matches and the day is one
     * less than today's, and 0 otherwise. The year is not compared, and a yesterday that falls in
     * the previous month returns 0.
     */
    public static int CheckTodayOrYesterday(int mDay, int mMonth)
    {
        // Calendar.MONTH is 0-based, hence the +1 below so it compares with the 1-based mMonth.
        Calendar cal = Calendar.getInstance();
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);
        // Get today's month
        int currentMonth = cal.get(Calendar.MONTH) + 1;

        if(mDay == currentDay && currentMonth == mMonth)
            return 1;
        if(mDay == (currentDay -1) && currentMonth == mMonth)
            return 2;

        return 0;
    }

    /**
     * Heading label for a day: Today or Yesterday as decided by CheckTodayOrYesterday, otherwise
     * day-month such as 5-Mar.
     */
    public static String getHeadingDateString(int mDay, int mMonth)
    {
        String month = null;

        int temp = CheckTodayOrYesterday(mDay,mMonth);
        if(temp == 1)
            return "Today";
        else if(temp == 2)
            return "Yesterday";
        else {
            switch(mMonth) {
                case 1:
                    month = "Jan";
                    break;
                case 2:
                    month = "Feb";
                    break;
                case 3:
                    month = "Mar";
                    break;
                case 4:
                    month = "Apr";
                    break;
                case 5:
                    month = "May";
                    break;
                case 6:
                    month = "Jun";
                    break;
                case 7:
                    month = "Jul";
                    break;
                case 8:
                    month = "Aug";
                    break;
                case 9:
                    month = "Sep";
                    break;
                case 10:
                    month = "Oct";
                    break;
                case 11:
                    month = "Nov";
                    break;
                case 12:
                    month = "Dec";
                    break;



            }

            return mDay + "-"+month;
        }
    }


}
