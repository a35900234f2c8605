/*
 * Logo editor screen: the logo button opens TabActivity for a result, the colour button shows a
 * palette dialog that tints the logo, and the save button draws the logo into a PNG in the
 * creations folder. The chosen drawable id in logoId is the state the steps share.
 * onActivityResult sets it, and saveLogo refuses to write while it is still 0, so a template must
 * be picked before anything is saved.
 */
package com.brineno.createlogo.logomaker;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

// The logo editor: choose a logo, colour it, save it into the creations folder.
public class MainActivity extends AppCompatActivity {
    /**
     * Request code for the template picker; onActivityResult applies a result only when it carries
     * this code together with RESULT_OK.
     */
    private static final int PICK_LOGO = 1;
    ImageView logo;
    /**
     * Drawable resource id of the chosen template; 0 means nothing has been picked, since Android
     * never assigns 0 as a resource id.
     */
    int logoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brineno_activity_main);
        logo = findViewById(R.id.logo);
        findViewById(R.id.btnLogo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MainActivity.this, TabActivity.class), PICK_LOGO);
            }
        });
        findViewById(R.id.btnColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPalette();
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLogo();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_LOGO && resultCode == RESULT_OK) {
            // The id comes back under the extra that TemplateFragment sets. A missing extra falls
            // back to 0, which keeps saving blocked.
            logoId = data.getIntExtra(TemplateFragment.EXTRA_LOGO, 0);
            logo.setImageResource(logoId);
        }
    }

    private void showPalette() {
        GridView grid = (GridView) ColorPalette.createColorGrid(this);
        // The dialog is kept in a final local so the item listener can dismiss it once a colour
        // has been applied.
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(grid).show();
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each palette item is an Integer colour, and it is applied as a colour filter
                // over the drawable.
                logo.setColorFilter((Integer) parent.getItemAtPosition(position));
                dialog.dismiss();
            }
        });
    }

    private void saveLogo() {
        if (logoId == 0) {
            Toast.makeText(this, R.string.choose_logo_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // The bitmap takes the view's current laid-out size and is filled by drawing the view, so
        // the PNG includes the colour filter; createBitmap rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(logo.getWidth(), logo.getHeight(), Bitmap.Config.ARGB_8888);
        logo.draw(new Canvas(bitmap));
        File folder = MyCreationActivity.folder(this);
        // mkdirs creates the folder on the first save; its result is not checked, so a folder that
        // can't be created shows up as a failure in FileOutputStream below.
        folder.mkdirs();
        // Milliseconds since the epoch give each save its own name of the form logo_<millis>.png.
        File file = new File(folder, "logo_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, getString(R.string.saved, file.getPath()), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Any write failure is shown as its exception message instead of the saved-path toast.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
