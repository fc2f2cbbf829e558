package com.pelnetra.whatsaptracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelnetra.whatsaptracker.notification.NotificationData;
import com.pelnetra.whatsaptracker.notification.NotificationDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryItemTest {

    private static final long DAY = 24 * 60 * 60 * 1000;
    private final Context mContext = RuntimeEnvironment.getApplication();
    private final long mNow = System.currentTimeMillis();

    // stores one notification the way the capture does: through the database's list and SaveSettings
    private void store(long timeInMS, String app, String title, String text, boolean fav, boolean located) {
        NotificationDatabase db = new NotificationDatabase();
        db.Initialize(mContext, false, false);
        NotificationData data = new NotificationData();
        data.timeInMS = timeInMS;
        data.appName = app;
        data.title = title;
        data.text = text;
        data.fav = fav;
        data.isValidLocation = located;
        data.address = located ? "Main Street" : null;
        db.getAllData().add(data);
        db.SaveSettings();
    }

    // the texts of the rows, a heading as "# label"
    private List<String> rows(int appFilter, int dateFilter, String appFilterString, String searchFilterString) {
        List<String> rows = new ArrayList<String>();
        for (Object o : HistoryItem.getItems(mContext, appFilter, dateFilter, null, appFilterString, searchFilterString)) {
            HistoryItem item = (HistoryItem) o;
            rows.add(item.IsHeading() ? "# " + item.GetTime() : item.GetText());
        }
        return rows;
    }

    private static String shortDate(long timeInMS) {
        return new SimpleDateFormat("d MMM").format(new Date(timeInMS));
    }

    private long yearAgo() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mNow);
        calendar.add(Calendar.YEAR, -1);
        return calendar.getTimeInMillis();
    }

    private void storeThreeDays() {
        store(mNow - 10 * DAY, "Chat", "Ann", "old", false, false);
        store(mNow - DAY, "Mail", "Bob", "yesterday", true, false);
        store(mNow - 1, "Chat", "Ann", "first", false, true);
        store(mNow, "Mail", "Cy", "second", false, false);
    }

    @Test
    public void historyIsNewestFirstWithAHeadingAboveEachDay() {
        storeThreeDays();
        assertEquals(List.of("# Today", "second", "first", "# Yesterday", "yesterday", "# " + shortDate(mNow - 10 * DAY), "old"),
                rows(0, 0, null, null));
        assertTrue(HistoryItem.DoesLocationEntryExist());
        HistoryItem heading = (HistoryItem) HistoryItem.getItems(mContext, 0, 0, null, null, null).get(0);
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date(mNow)), heading.GetAddress());

        // only entries that pass the filters count for DoesLocationEntryExist
        rows(0, 0, "Mail", null);
        assertFalse(HistoryItem.DoesLocationEntryExist());
    }

    @Test
    public void appsArrayOffersLocationAndFavouriteOnlyWhenAnEntryQualifies() {
        store(mNow - 1, "Chat", "Ann", "a", false, false);
        store(mNow, "Mail", "Bob", "b", false, false);
        store(mNow, "Chat", "Ann", "c", false, false);
        assertArrayEquals(new String[]{"All messages", "Chat", "Mail"}, HistoryItem.getAppsArray(mContext));

        store(mNow, "Text", "Cy", "d", true, false);
        assertArrayEquals(new String[]{"All messages", "Favourite messages", "Text", "Chat", "Mail"}, HistoryItem.getAppsArray(mContext));
        store(mNow, "Text", "Cy", "e", false, true);
        assertArrayEquals(new String[]{"All messages", "Messages with location", "Favourite messages", "Text", "Chat", "Mail"},
                HistoryItem.getAppsArray(mContext));
    }

    @Test
    public void appPositionsNarrowTheHistoryAndTheDates() {
        storeThreeDays();
        String[] apps = HistoryItem.getAppsArray(mContext);
        assertArrayEquals(new String[]{"All messages", "Messages with location", "Favourite messages", "Mail", "Chat"}, apps);
        assertEquals(List.of("# Today", "first"), rows(1, 0, null, null));
        assertEquals(List.of("# Yesterday", "yesterday"), rows(2, 0, null, null));
        assertEquals(List.of("# Today", "second", "# Yesterday", "yesterday"), rows(3, 0, null, null));
        assertArrayEquals(new String[]{"All dates", "Today", shortDate(mNow - 10 * DAY)}, HistoryItem.getDatesArray(mContext, 4, 0, null, null));
        assertArrayEquals(new String[]{"All dates", "Yesterday"}, HistoryItem.getDatesArray(mContext, 2, 0, null, null));
    }

    @Test
    public void datePositionsNarrowTheHistory() {
        store(yearAgo(), "Chat", "Ann", "last year", false, false);
        storeThreeDays();
        HistoryItem.getAppsArray(mContext);
        assertArrayEquals(new String[]{"All dates", "Today", "Yesterday", shortDate(mNow - 10 * DAY), shortDate(yearAgo())},
                HistoryItem.getDatesArray(mContext, 0, 0, null, null));
        assertEquals(List.of("# Today", "second", "first"), rows(0, 1, null, null));
        assertEquals(List.of("# " + shortDate(mNow - 10 * DAY), "old"), rows(0, 3, null, null));
        // the date list of one app lines its positions up with that app's days
        HistoryItem.getDatesArray(mContext, 4, 0, null, null);
        assertEquals(List.of("# " + shortDate(mNow - 10 * DAY), "old"), rows(4, 2, null, null));
    }

    @Test
    public void nameFiltersNarrowTheHistoryAndTheDates() {
        storeThreeDays();
        assertEquals(List.of("# Today", "first", "# " + shortDate(mNow - 10 * DAY), "old"), rows(0, 0, "Chat", null));
        assertEquals(List.of("# Today", "second"), rows(0, 0, null, "Cy"));
        assertEquals(List.of("# Today", "second"), rows(0, 0, "Mail", "Cy"));
        assertArrayEquals(new String[]{"All dates", "Yesterday"}, HistoryItem.getDatesArray(mContext, 0, 0, "Mail", "Bob"));
        assertArrayEquals(new String[]{"All dates", "Today", shortDate(mNow - 10 * DAY)}, HistoryItem.getDatesArray(mContext, 0, 0, "Chat", null));
    }

    @Test
    public void toggleFavoriteIsSavedForTheMatchingEntryOnly() {
        // the same time alone doesn't match: the text or the title must be equal too
        store(mNow, "Chat", "Ann", "one", false, false);
        store(mNow, "Mail", "Bob", "two", false, false);
        HistoryItem two = (HistoryItem) HistoryItem.getItems(mContext, 0, 0, null, null, null).get(1);
        two.ToggleFavorite(mContext);
        assertTrue(two.GetFav());

        List<Object> items = HistoryItem.getItems(mContext, 0, 0, null, null, null);
        assertTrue(((HistoryItem) items.get(1)).GetFav());
        assertFalse(((HistoryItem) items.get(2)).GetFav());
        HistoryItem.getAppsArray(mContext);
        assertEquals(List.of("# Today", "two"), rows(1, 0, null, null));

        ((HistoryItem) items.get(1)).ToggleFavorite(mContext);
        assertFalse(((HistoryItem) HistoryItem.getItems(mContext, 0, 0, null, null, null).get(1)).GetFav());
    }

    @Test
    public void deleteIsSavedForTheMatchingEntryOnly() {
        store(mNow - DAY, "Chat", "Ann", "one", false, false);
        store(mNow, "Chat", "Ann", "two", false, false);
        store(mNow, "Chat", "Bob", "three", false, false);
        ((HistoryItem) HistoryItem.getItems(mContext, 0, 0, null, null, null).get(2)).DeleteItemFromSettings(mContext);
        assertEquals(List.of("# Today", "three", "# Yesterday", "one"), rows(0, 0, null, null));
    }

    @Test
    public void timeLabelsSayTodayYesterdayOrTheDay() {
        String old = shortDate(mNow - 10 * DAY);
        assertEquals("Today", HistoryItem.ConvertToShortDate(mContext, mNow, true));
        assertEquals("Yesterday", HistoryItem.ConvertToShortDate(mContext, mNow - DAY, true));
        assertEquals(old, HistoryItem.ConvertToShortDate(mContext, mNow - 10 * DAY, true));
        assertEquals(shortDate(mNow), HistoryItem.ConvertToShortDate(mContext, mNow, false));

        String time = new SimpleDateFormat("hh:mm aaa").format(new Date(mNow));
        assertEquals(time + "\nToday", HistoryItem.ConvertToShortTime(mContext, mNow, true));
        assertEquals(time + "\nYesterday", HistoryItem.ConvertToShortTime(mContext, mNow - DAY, true));
        assertEquals(time + "\n" + shortDate(mNow), HistoryItem.ConvertToShortTime(mContext, mNow, false));
        // today's day and month in an earlier year is not today
        assertEquals(shortDate(yearAgo()), HistoryItem.ConvertToShortDate(mContext, yearAgo(), true));
        assertEquals(time + "\n" + shortDate(yearAgo()), HistoryItem.ConvertToShortTime(mContext, yearAgo(), true));
    }

    @Test
    public void handBuiltTimeLabels() {
        assertEquals("12:05 AM", HistoryItem.ConvertToAMPMTime(0, 5));
        assertEquals("11:59 AM", HistoryItem.ConvertToAMPMTime(11, 59));
        assertEquals("12:00 PM", HistoryItem.ConvertToAMPMTime(12, 0));
        assertEquals("01:30 PM", HistoryItem.ConvertToAMPMTime(13, 30));

        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH);
        int month = today.get(Calendar.MONTH) + 1;
        assertEquals(1, HistoryItem.CheckTodayOrYesterday(day, month));
        assertEquals("Today", HistoryItem.getHeadingDateString(day, month));
        int year = today.get(Calendar.YEAR);
        assertEquals("09:07 PM\nToday", HistoryItem.ConvertToShortTime(day, month, year, 21, 7, true));
        assertEquals("09:07 PM\n" + day + "-" + new SimpleDateFormat("MMM").format(today.getTime()),
                HistoryItem.ConvertToShortTime(day, month, year - 1, 21, 7, true));

        // yesterday counts only within today's month
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        int yesterdayDay = yesterday.get(Calendar.DAY_OF_MONTH);
        int yesterdayMonth = yesterday.get(Calendar.MONTH) + 1;
        boolean sameMonth = yesterdayMonth == month;
        assertEquals(sameMonth ? 2 : 0, HistoryItem.CheckTodayOrYesterday(yesterdayDay, yesterdayMonth));
        assertEquals(sameMonth ? "Yesterday" : yesterdayDay + "-" + new SimpleDateFormat("MMM").format(yesterday.getTime()),
                HistoryItem.getHeadingDateString(yesterdayDay, yesterdayMonth));

        Calendar nextMonth = Calendar.getInstance();
        nextMonth.set(Calendar.DAY_OF_MONTH, 1);
        nextMonth.add(Calendar.MONTH, 1);
        int otherMonth = nextMonth.get(Calendar.MONTH) + 1;
        assertEquals(0, HistoryItem.CheckTodayOrYesterday(day, otherMonth));
        assertEquals(day + "-" + new SimpleDateFormat("MMM").format(nextMonth.getTime()), HistoryItem.getHeadingDateString(day, otherMonth));
        assertEquals("09:07 PM\n3-Feb", HistoryItem.ConvertToShortTime(3, 2, 2026, 21, 7, false));
    }

    @Test
    public void removeWhatsAppNumMessages() {
        assertEquals("Family", HistoryItem.RemoveWhatsAppNumMessages("Family (5 messages): "));
        assertEquals("Family", HistoryItem.RemoveWhatsAppNumMessages("Fam\u200Bily (12 messages):"));
        assertEquals("Chat", HistoryItem.RemoveWhatsAppNumMessages("Chat :"));
        assertEquals("Bob (2 msgs)", HistoryItem.RemoveWhatsAppNumMessages("Bob (2 msgs)  "));
        assertEquals(null, HistoryItem.RemoveWhatsAppNumMessages(null));
    }
}
