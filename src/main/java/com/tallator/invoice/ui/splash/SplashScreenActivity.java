/*
 * Launch screen that decides whether first-run setup is still needed and moves on after a fixed
 * delay. initView works out beginUser from the BEGIN_USER preference and the stored company, and
 * bindData reads that value to choose the next screen. initData starts a Remote Config fetch, and
 * navigation does not wait for it to finish.
 */
package com.tallator.invoice.ui.splash;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.beeinccore.utils.SharedReferenceUtil;
import com.tallator.invoice.MainActivity;
import com.tallator.invoice.R;
import com.tallator.invoice.config.Config;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.model.Company;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class SplashScreenActivity extends BaseActivity implements Config {
    private static final String TAG = SplashScreenActivity.class.getName();

    String beginUser;
    FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    public int setLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // Falls back to "true" when the key is absent, as on a fresh install.
        beginUser = SharedReferenceUtil.read(getApplicationContext(), "BEGIN_USER", "true");
        if ("true".equals(beginUser)) {
            // A saved company with id 1 overrides a "true" flag, so existing company data skips
            // setup even if BEGIN_USER was never cleared.
            Company company = new DatabaseHelper().findById(Company.class, 1);
            if (company != null) {
                beginUser = "false";
            }
        }
    }

    @Override
    public void initData() {
        // init firebase config
        initFirebaseRemoteConfig();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void bindData() {
        if ("true".equals(beginUser)) {
            // New users wait 3000 ms before setup and returning users wait 2000 ms before
            // MainActivity; finish keeps the splash screen off the back stack.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getApplicationContext(), BeginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 3000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 2000);
        }
    }

    private void initFirebaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // The defaults from the XML resource apply until a fetched configuration is activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task)
                    {
                        // Completion is only logged; success or failure changes nothing on this
                        // screen.
                        Log.d(TAG, "onComplete");
                    }
                });
    }
}
