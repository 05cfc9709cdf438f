/*
 * Consent screen that has to be passed before SplashActivity. Acceptance is stored as "flag" in
 * the default SharedPreferences, and when that flag is already true, SplashActivity is started
 * straight from onCreate. Otherwise Start needs the checkbox ticked and then requests storage read
 * and write permissions. Only the granted callback stores "flag" and moves on, so a refusal leaves
 * the user on this screen to try again.
 */
package com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.runtime.android.permissions.PermissionCallback;
import com.runtime.android.permissions.PermissionHelper;
import app.promo.PrivacyPolicyLauncher;

import com.bramerel.editor.happynewyearphotoframe.R;

public class PrivecyPolicy extends AppCompatActivity {
    public CheckBox checkBox;
    public TextView privacyText;
    public Boolean accepted;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public ImageView startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happynewyear_photo_frame_splash1);
            checkBox = (CheckBox)findViewById(R.id.Ckeckbox);
            privacyText = findViewById(R.id.privacy);
            startButton = findViewById(R.id.start);
            LinearLayout linearLayout = findViewById(R.id.privecylayout);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // One editor is taken here and reused by the permission callback for its single write.
        editor = prefs.edit();

        accepted = prefs.getBoolean("flag", false);

        if (accepted == true){
            startActivity(new Intent(PrivecyPolicy.this, SplashActivity.class));
        }

        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy text opens the policy through PrivacyPolicyLauncher with this
                // activity as context.
                PrivacyPolicyLauncher.open(PrivecyPolicy.this);
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox.isChecked()) {
                    String[] PERMISSIONS = {
                            WRITE_EXTERNAL_STORAGE,
                            READ_EXTERNAL_STORAGE
                    };
                    PermissionHelper.Options options = new PermissionHelper.Options();
                    options.Title = "Info";
                    options.Message = "Warning";
                    // PermissionHelper gets the rationale text and the Title and Message options.
                    // Only onGranted is overridden, so nothing here reacts to a denial.
                    PermissionHelper.requestPermissions(PrivecyPolicy.this, PERMISSIONS,
                            "Please provide location permission so that you can ...", options,
                            new PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    // The flag is written only after permission is granted, so an
                                    // accepted checkbox with refused permissions is not
                                    // remembered.
                                    editor.putBoolean("flag", true);
                                    editor.commit();
                                    Intent intent = new Intent(PrivecyPolicy.this, SplashActivity.class);
                                    startActivity(intent);
                                }

                            });
                } else {
                    // Shown when Start is pressed without the checkbox ticked; no permission
                    // request is made.
                    Toast.makeText(PrivecyPolicy.this, "Accept The Privecy Policy", Toast.LENGTH_LONG).show();
                }
            }
        });

    }
}
