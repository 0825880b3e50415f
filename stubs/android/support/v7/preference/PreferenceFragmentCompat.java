// Stand-in for the support library's PreferenceFragmentCompat (not served here), on the platform's.
package android.support.v7.preference;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

public abstract class PreferenceFragmentCompat extends PreferenceFragment {

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always passes a null root key; the library reads it from the fragment's arguments.
        onCreatePreferences(savedInstanceState, null);
    }

    @Override
    public Preference findPreference(CharSequence key) {
        return (Preference) super.findPreference(key);
    }

    public boolean onPreferenceTreeClick(Preference preference) {
        return false;
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen screen, android.preference.Preference preference) {
        return onPreferenceTreeClick((Preference) preference);
    }
}
