package com.pelnetra.whatsaptracker;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

// Shows the history of stored notifications with its app and date filters
public class HistoryActivity extends Activity {

    private Spinner mAppFilter = null;
    private Spinner mDateFilter = null;
    private ListView mList = null;
    private ArrayList mRows = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        mAppFilter = findViewById(R.id.app_filter);
        mDateFilter = findViewById(R.id.date_filter);
        mList = findViewById(R.id.history_list);

        mAppFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ReadDates();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mDateFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ReadItems();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // a tap toggles the favourite, a long press deletes; headings do nothing
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HistoryItem item = (HistoryItem) mRows.get(position);
                if (item.IsHeading())
                    return;
                item.ToggleFavorite(HistoryActivity.this);
                ReadAll();
            }
        });
        mList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                HistoryItem item = (HistoryItem) mRows.get(position);
                if (item.IsHeading())
                    return false;
                item.DeleteItemFromSettings(HistoryActivity.this);
                ReadAll();
                return true;
            }
        });

        ReadAll();
    }

    private void ReadAll() {
        Show(mAppFilter, HistoryItem.getAppsArray(this));
        ReadDates();
    }

    private void ReadDates() {
        Show(mDateFilter, HistoryItem.getDatesArray(this, mAppFilter.getSelectedItemPosition(), HistoryItem.ALL_MESSAGES, null, null));
        ReadItems();
    }

    private void ReadItems() {
        HistoryItem.getItems(this, mAppFilter.getSelectedItemPosition(), mDateFilter.getSelectedItemPosition(), mRows, null, null);
        ArrayList<String> lines = new ArrayList<String>();
        for (int i = 0; i < mRows.size(); i++) {
            HistoryItem item = (HistoryItem) mRows.get(i);
            String line = item.GetTime();
            if (!item.IsHeading()) {
                line = line + (item.GetFav() ? "  \u2605" : "") + "\n" + item.GetName() + ": " + item.GetText();
                if (item.isValidLocation())
                    line = line + "\n" + item.GetAddress();
            }
            lines.add(line);
        }
        // headings are shown in bold
        mList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTypeface(null, ((HistoryItem) mRows.get(position)).IsHeading() ? Typeface.BOLD : Typeface.NORMAL);
                return view;
            }
        });
    }

    // fills the spinner and keeps the picked entry where it is still offered
    private void Show(Spinner spinner, String[] entries) {
        Object picked = spinner.getSelectedItem();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, entries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(Math.max(0, Arrays.asList(entries).indexOf(picked)));
    }
}
