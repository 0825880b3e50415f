/*
 * Connects the screen's switch, seek bar and button to the static helper WindowsUtils and to
 * Settings_more. The switch shows or hides the tint with the tint color and the bar's strength,
 * and every bar change passes the new strength on. The switch starts from WindowsUtils.isShown, so
 * a new instance reflects a tint shown earlier.
 */
package top.seldaza.www.brightnessregulator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.Switch;

/**
 * The brightness screen: the tint's switch and strength, and the way to more settings.
 */
public class MainActivity extends Activity {
    private SeekBar strength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        strength = findViewById(R.id.strength);
        Switch tint = findViewById(R.id.tint);
        // This is set before the listener is attached, so restoring the state does not fire the
        // listener and show the tint a second time.
        tint.setChecked(WindowsUtils.isShown);
        tint.setOnCheckedChangeListener((button, on) -> {
            if (on) {
                WindowsUtils.showPopupWindow(this, getResources().getColor(R.color.tint), alpha());
            } else {
                WindowsUtils.hidePopupWindow();
            }
        });
        strength.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                WindowsUtils.setColorAndAlpha(0, alpha(), false, true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.more).setOnClickListener(v -> startActivity(new Intent(this, Settings_more.class)));
    }

    /**
     * Progress 60 gives 0.6f; the float divisor keeps the fraction that int division would drop to
     * 0.
     */
    private float alpha() {
        return strength.getProgress() / 100f;
    }
}
