/*
 * Shows the demo_main layout, posts a TaskRunnable built with this activity and 5 to run one
 * second later, then finishes in the same onCreate call.
 */
package com.welrovex.novelvideos.ui.activity;

import app.task.TaskRunnable;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovex.novelvideos.R;

public class DemoActivity extends AppCompatActivity {

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_main);

        new Handler().postDelayed(new TaskRunnable(DemoActivity.this, 5), 1000);

        finish();
    }
}
