package com.belrivel.qzzj.activity.dormitoryManagement;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.belrivel.qzzj.bean.FloorlistItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One dormitory in the dormitory management screens. Only its starter is here so far: the
 * dormitory id, its building and the building's floors.
 */
public class DormitoryDetailManagerActivity extends AppCompatActivity {

    public static void startActivity(Activity context, String id, String building, List<FloorlistItem> floors) {
        context.startActivity(new Intent(context, DormitoryDetailManagerActivity.class)
                .putExtra("ID", id)
                .putExtra("BUILDING", building)
                .putExtra("FLOORS", new ArrayList<>(floors)));
    }
}
