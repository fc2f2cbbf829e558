package com.pelnetra.whatsaptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.Spinner;

import com.pelnetra.whatsaptracker.notification.NotificationData;
import com.pelnetra.whatsaptracker.notification.NotificationDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    private static List<String> lines(ListView list) {
        List<String> lines = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            lines.add((String) list.getAdapter().getItem(i));
        return lines;
    }

    @Test
    public void screenShowsFavouritesDeletesAndFiltersTheHistory() {
        long now = System.currentTimeMillis();
        NotificationDatabase db = new NotificationDatabase();
        db.Initialize(RuntimeEnvironment.getApplication(), false, false);
        String[][] stored = {{"Chat", "Ann", "hi"}, {"Mail", "Bob", "invoice"}};
        for (int i = 0; i < stored.length; i++) {
            NotificationData data = new NotificationData();
            data.timeInMS = now;
            data.appName = stored[i][0];
            data.title = stored[i][1];
            data.text = stored[i][2];
            db.getAllData().add(data);
        }
        db.SaveSettings();

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.history_list);
        String time = HistoryItem.ConvertToShortTime(activity, now, true);
        assertEquals(List.of("Today", time + "\nBob: invoice", time + "\nAnn: hi"), lines(list));

        list.performItemClick(null, 1, 0);
        assertEquals(time + "  \u2605\nBob: invoice", lines(list).get(1));
        db.Initialize(activity, false, false);
        assertTrue(db.getAllData().get(1).fav);
        Spinner apps = activity.findViewById(R.id.app_filter);
        assertEquals("Favourite messages", apps.getAdapter().getItem(1));

        apps.setSelection(3);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Today", time + "\nAnn: hi"), lines(list));

        apps.setSelection(0);
        ShadowLooper.idleMainLooper();
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
        assertEquals(List.of("Today", time + "  \u2605\nBob: invoice"), lines(list));
    }
}
