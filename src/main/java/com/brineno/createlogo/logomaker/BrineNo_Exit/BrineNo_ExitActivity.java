/*
 * Exit confirmation screen: Yes ends the task's activities, and No starts the home screen again
 * and closes this one.
 */
package com.brineno.createlogo.logomaker.BrineNo_Exit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brineno.createlogo.logomaker.BrineNo_HomeActivity;
import com.brineno.createlogo.logomaker.R;

public class BrineNo_ExitActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brineno_activity_exit);
        findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so Back has no earlier screen to return to.
                finishAffinity();
            }
        });
        findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BrineNo_ExitActivity.this, BrineNo_HomeActivity.class));
                // Finishing after starting home removes this screen from the back stack, so Back
                // from home doesn't land here again.
                finish();
            }
        });
    }
}
