package com.pelnetra.whatsaptracker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.pelnetra.whatsaptracker.notification.NotificationData;
import com.pelnetra.whatsaptracker.notification.NotificationDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Not a test: the start of the app, with Robolectric standing in for the phone.
 * mvn -q test -Dtest=Launcher -Dnotifications=FILE stores the notifications of FILE, one a line
 * "minutes ago|app|title|text[|latitude|longitude|address]", oldest first, opens HistoryActivity,
 * prints its filters and rows and writes a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        NotificationDatabase db = new NotificationDatabase();
        db.Initialize(RuntimeEnvironment.getApplication(), false, false);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("notifications")))) {
            String[] parts = line.split("\\|");
            if (parts.length < 4)
                continue;
            NotificationData data = new NotificationData();
            data.timeInMS = System.currentTimeMillis() - Long.parseLong(parts[0].trim()) * 60 * 1000;
            data.appName = parts[1];
            data.title = parts[2];
            data.text = parts[3];
            if (parts.length >= 7) {
                data.isValidLocation = true;
                data.latitude = Double.parseDouble(parts[4]);
                data.longitude = Double.parseDouble(parts[5]);
                data.address = parts[6];
            }
            db.getAllData().add(data);
        }
        db.SaveSettings();

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        print("App filter", activity.<Spinner>findViewById(R.id.app_filter));
        print("Date filter", activity.<Spinner>findViewById(R.id.date_filter));
        print("List", activity.<ListView>findViewById(R.id.history_list));

        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }

    private static void print(String name, android.widget.AdapterView<?> view) {
        System.out.println(name + ":");
        for (int i = 0; i < view.getAdapter().getCount(); i++)
            System.out.println("  " + String.valueOf(view.getAdapter().getItem(i)).replace("\n", " | "));
    }
}
