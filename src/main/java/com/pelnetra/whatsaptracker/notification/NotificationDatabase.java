package com.pelnetra.whatsaptracker.notification;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stored notifications in the app's settings (SharedPreferences) as a JSON list, in the
 * order they were stored, oldest first. getAllData returns the very list that SaveSettings writes.
 */
public class NotificationDatabase {

    private static final String SETTINGS_NAME = "settings";
    private static final String NOTIFICATIONS_KEY = "notifications";

    private SharedPreferences mSettings = null;
    private List<NotificationData> mList = new ArrayList<NotificationData>();

    // The two flags are passed by every caller as false and change nothing here.
    public void Initialize(Context context, boolean flag1, boolean flag2)
    {
        mSettings = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
        mList.clear();
        try {
            JSONArray array = new JSONArray(mSettings.getString(NOTIFICATIONS_KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                NotificationData data = new NotificationData();
                data.timeInMS = o.getLong("timeInMS");
                data.title = o.optString("title", null);
                data.text = o.optString("text", null);
                data.appName = o.optString("appName", null);
                data.packageName = o.optString("packageName", null);
                data.time = o.optString("time", null);
                data.address = o.optString("address", null);
                data.fav = o.optBoolean("fav");
                data.isValidLocation = o.optBoolean("isValidLocation");
                data.latitude = o.optDouble("latitude", 0);
                data.longitude = o.optDouble("longitude", 0);
                mList.add(data);
            }
        } catch (JSONException e) {
            mList.clear();
        }
    }

    public List<NotificationData> getAllData()
    {
        return mList;
    }

    public void delete(int index)
    {
        mList.remove(index);
    }

    public void SaveSettings()
    {
        JSONArray array = new JSONArray();
        try {
            for (NotificationData data : mList) {
                JSONObject o = new JSONObject();
                o.put("timeInMS", data.timeInMS);
                o.put("title", data.title);
                o.put("text", data.text);
                o.put("appName", data.appName);
                o.put("packageName", data.packageName);
                o.put("time", data.time);
                o.put("address", data.address);
                o.put("fav", data.fav);
                o.put("isValidLocation", data.isValidLocation);
                o.put("latitude", data.latitude);
                o.put("longitude", data.longitude);
                array.put(o);
            }
        } catch (JSONException e) {
            return;
        }
        mSettings.edit().putString(NOTIFICATIONS_KEY, array.toString()).apply();
    }
}
