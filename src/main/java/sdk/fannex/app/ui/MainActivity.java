/*
 * Entry screen whose behavior branches on the build flavor. In "cipher" the user types an encoded
 * customer id, which is decoded, saved to private preferences and used to initialize Fannex. In
 * "sdk" it shows a launch button and a location checkbox. Any other flavor goes straight to
 * SplashActivity. Both launch paths check Fannex.isInited() before opening SplashActivity.
 */
package sdk.fannex.app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.prireria.fannex.timeout.Fannex;
import com.prireria.fannex.timeout.FannexAuthConfig;
import com.prireria.fannex.timeout.ui.activity.base.BaseActivity;
import com.prireria.fannex.timeout.ui.activity.splash.SplashActivity;
import com.prireria.fannex.timeout.util.CaesarCipherHelper;

import sdk.fannex.app.BuildConfig;
import sdk.fannex.app.R;

public class MainActivity extends BaseActivity {

    private static final String FLAVOR_CIPHER = "cipher";
    private static final String FLAVOR_SDK = "sdk";

    /**
     * Preference file and key holding the decoded customer id; keeping it lets the cipher flavor
     * re-init on later launches without typing the id again.
     */
    private static final String SHARED_PREF = "SHARED_PREF";
    private static final String CUSTOMER_ID = "CUSTOMER_ID";

    /**
     * Assigned only in cipherOnCreate; initSdkOnClickListener reads it, and that listener is
     * attached only there.
     */
    CheckBox checkBox;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (BuildConfig.FLAVOR.equals(FLAVOR_CIPHER)) {
            cipherOnCreate();
        } else {
            setContentView(R.layout.activity_main);

            // Neither cipher nor sdk, such as this build's "timeout" flavor: Application has
            // already run init, so this opens SplashActivity and finishes to drop this screen from
            // the back stack.
            if (!BuildConfig.FLAVOR.equals(FLAVOR_SDK)) {
                startActivity(new Intent(this, SplashActivity.class));
                Fannex.setLocationSupport(true);
                finish();
            } else {
                findViewById(R.id.launch_button).setOnClickListener(startSdkOnClickListener);

                AppCompatCheckBox checkBoxSdk = (AppCompatCheckBox) findViewById(R.id.location_checkBox);
                checkBoxSdk.setOnCheckedChangeListener(onCheckedChangeListener);
                // Syncs the SDK with the checkbox's starting state, since the listener fires only
                // on later changes.
                Fannex.setLocationSupport(checkBoxSdk.isChecked());
            }
        }
    }

    private void cipherOnCreate() {
        setContentView(R.layout.activity_main);

        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREF, MODE_PRIVATE);
        String customerId = sharedPreferences.getString(CUSTOMER_ID, null);

        // A stored id was saved by the init button earlier; re-init only if the SDK is not already
        // up, then open the splash screen directly.
        if (customerId != null) {
            if (!Fannex.isInited()) {
                // This init uses the customer id stored in preferences, as the init button does.
                Fannex.init(getApplication(), new FannexAuthConfig(BuildConfig.USER, BuildConfig.PASSWORD, customerId));
                Fannex.setLocationSupport(true);
            }
            startActivity(new Intent(this, SplashActivity.class));
        } else {
            // With no stored id, clear the SDK's own preference file so no state from an earlier
            // session remains.
            SharedPreferences fannexPref = getSharedPreferences(getString(R.string.fannex_preferences_name), MODE_PRIVATE);
            fannexPref.edit().clear().apply();
        }

        // Runs in both branches; the activity is not finished, so returning from the splash screen
        // still shows the id field and init button.
        checkBox = (AppCompatCheckBox) findViewById(R.id.location_checkBox);
        View initButton = findViewById(R.id.init_button);

        findViewById(R.id.launch_button).setOnClickListener(startSdkOnClickListener);

        findViewById(R.id.clienId_editText).setVisibility(View.VISIBLE);
        initButton.setVisibility(View.VISIBLE);
        initButton.setOnClickListener(initSdkOnClickListener);
    }

    private View.OnClickListener startSdkOnClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // Blocks launching before init; in the cipher flavor that means before the init button
            // has succeeded.
            if (Fannex.isInited()) {
                startActivity(new Intent(MainActivity.this, SplashActivity.class));
            } else {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Error")
                        .setMessage("You need init SDK")
                        .setPositiveButton("Ok", null)
                        .create()
                        .show();
            }
        }
    };

    private View.OnClickListener initSdkOnClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {

            // This listener is only attached in cipherOnCreate, so this check normally passes.
            if (!BuildConfig.FLAVOR.equals(FLAVOR_CIPHER)) return;

            if (Fannex.isInited()) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Error")
                        .setMessage("SDK already init")
                        .setPositiveButton("Ok", null)
                        .create()
                        .show();
                return;
            }

            String customerId;
            // Input is lowercased before decoding; any Throwable from the lookup or from decrypt
            // is reported as an invalid id and returns without storing anything.
            try {
                EditText clientId = (EditText) findViewById(R.id.clienId_editText);
                customerId = clientId.getText().toString().toLowerCase();
                customerId = CaesarCipherHelper.decrypt(customerId);
            } catch (Throwable throwable) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Error")
                        .setMessage("customerId is not valid")
                        .setPositiveButton("Ok", null)
                        .create()
                        .show();
                return;
            }

            // Saved before init so the next onCreate can restore this id and re-init with it.
            SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREF, MODE_PRIVATE);
            sharedPreferences.edit().putString(CUSTOMER_ID, customerId).apply();

            Fannex.init(getApplication(), new FannexAuthConfig(BuildConfig.USER, BuildConfig.PASSWORD, customerId));
            // Location support comes from the checkbox's state at the moment init is pressed.
            Fannex.setLocationSupport(checkBox.isChecked());
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle("Success")
                    .setMessage("Now you can start SDK")
                    .setPositiveButton("Ok", null)
                    .create()
                    .show();
        }
    };

    /**
     * Attached only in the sdk flavor; in cipher the checkbox is read once, when init is pressed.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener
            = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
            Fannex.setLocationSupport(isChecked);
        }
    };
}
