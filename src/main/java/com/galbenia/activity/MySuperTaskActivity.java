/*
 * Lists the task places from loadCities by name; a tap opens TaskInfoActivity with that place's id
 * as a string extra.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galbenia.activity.data.AllTaskCity;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The places with monitoring tasks; one opens its task details. */
public class MySuperTaskActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<AllTaskCity> cities = loadCities();
        List<String> names = new ArrayList<>();
        // names is built in the same order as cities, so one list position indexes both.
        for (AllTaskCity city : cities) {
            names.add(city.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, TaskInfoActivity.class)
                .putExtra("intent_data_task_id", String.valueOf(cities.get(position).getId()))));
        setContentView(list);
    }

    /** The task places from the bundled asset; none when it can't be read. */
    private List<AllTaskCity> loadCities() {
        try {
            return AllTaskCity.getAllTaskCitys(this);
        } catch (IOException | JSONException e) {
            return new ArrayList<>();
        }
    }
}
