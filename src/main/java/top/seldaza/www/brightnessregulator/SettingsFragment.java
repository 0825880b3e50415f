/*
 * Settings screen that loads the app_preferences layout, seeds two switches from the Settings_more
 * context it attaches to, and reports each switch toggle back to that context through
 * onDataChangeListener. onAttach captures the context in both roles, onCreatePreferences reads its
 * current modes, and onPreferenceChange relays the new boolean values. A blog item opens a link,
 * and resume and pause bracket analytics page tracking.
 */
package top.seldaza.www.brightnessregulator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v14.preference.SwitchPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

public class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

    /**
     * Set only when the attached context implements the interface; if it stays null, changes are
     * only logged.
     */
    private onDataChangeListener onDataChangeListener;
    private Preference back_to_brightness;
    private Settings_more parentActivity;
    private SwitchPreference backToBrightnessSwitch;
    private SwitchPreference vibratePsSwitch;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.app_preferences);
        back_to_brightness = findPreference("back_to_brightness");
        back_to_brightness.setOnPreferenceChangeListener(this);
        // Same preference as back_to_brightness, fetched again with the switch type so setChecked
        // is available.
        backToBrightnessSwitch = (SwitchPreference) findPreference("back_to_brightness");
        vibratePsSwitch = (SwitchPreference) findPreference("vibrate_ps");
        if (vibratePsSwitch != null) {
            vibratePsSwitch.setOnPreferenceChangeListener(this);
        }

        // The switches are seeded from the host activity's current modes; onAttach runs before
        // this method, so parentActivity is already set here.
        if (parentActivity!=null){
            backToBrightnessSwitch.setChecked(parentActivity.isPs_mode());
            // vibratePsSwitch is null-checked above but not here, so a layout without "vibrate_ps"
            // would crash at this line.
            vibratePsSwitch.setChecked(parentActivity.isVibrate_mode());
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics library records time spent on this
        // page under SettingsScreen.
        MobclickAgent.onPageStart("SettingsScreen");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettingsScreen");
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        if (context instanceof onDataChangeListener){
            this.onDataChangeListener = ((onDataChangeListener) context);
        }
        // Also kept as the concrete type so onCreatePreferences can read its current modes.
        parentActivity = (Settings_more) context;

    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Acts on the blog key only; every click returns true, marking it consumed.
        switch (preference.getKey()) {
            case "blog":
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // ACTION_VIEW with the blog_url string lets the system pick an activity that can
                // display that URI.
                intent.setData(Uri.parse(getString(R.string.blog_url)));
                startActivity(intent);
                break;
            // The update item is recognised but does nothing.
            case "update":
                break;
        }
        return true;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {
        // Returning true lets the preference store the new value; a preference without a key
        // returns false, so its change is rejected.
        boolean redo = false;
        if (preference.hasKey()) {
            redo = true;
            switch (preference.getKey()) {
                case "back_to_brightness":
                    if (onDataChangeListener != null) {
                        // For a switch the new value is a Boolean, so its string form is "true" or
                        // "false"; anything else counts as false.
                        if (Objects.equals(o.toString(), "true")) {
                            onDataChangeListener.vir_change(true);
                        } else {
                            onDataChangeListener.vir_change(false);
                        }
                    }else{
                        LogUtils.d("no listener!");
                    }
                    break;
                case "vibrate_ps":
                    if (onDataChangeListener != null) {
                        if (Objects.equals(o.toString(), "true")) {
                            LogUtils.d("vir:ori : true");

                            onDataChangeListener.vibrate_ps_change(true);
                        } else {
                            LogUtils.d("vir:ori : false");
                            onDataChangeListener.vibrate_ps_change(false);
                        }
                    }else{
                        LogUtils.d("no listener!");
                    }
                    break;
                default:
                    break;
            }
        }
        return redo;
    }
}
