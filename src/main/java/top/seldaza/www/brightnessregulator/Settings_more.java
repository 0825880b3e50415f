/*
 * Keeps two mode flags in the private preferences file "modes". The listener callbacks write
 * ps_mode and vibrate_mode, and the two getters read them back with false as the default.
 */
package top.seldaza.www.brightnessregulator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

/**
 * Hosts SettingsFragment and keeps the modes that its switches change.
 */
public class Settings_more extends Activity implements onDataChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the analytics library count SettingsFragment's page reports.
        MobclickAgent.openActivityDurationTrack(false);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }

    public boolean isPs_mode() {
        return modes().getBoolean("ps_mode", false);
    }

    public boolean isVibrate_mode() {
        return modes().getBoolean("vibrate_mode", false);
    }

    @Override
    public void vir_change(boolean use_ps_vir) {
        // apply() updates the in-memory value at once and writes to disk later, so the getters see
        // the change right away.
        modes().edit().putBoolean("ps_mode", use_ps_vir).apply();
    }

    @Override
    public void vibrate_ps_change(boolean use_ps_vir) {
        modes().edit().putBoolean("vibrate_mode", use_ps_vir).apply();
    }

    private SharedPreferences modes() {
        return getSharedPreferences("modes", MODE_PRIVATE);
    }
}
