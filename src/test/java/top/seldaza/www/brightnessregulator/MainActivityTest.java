/*
 * Runs MainActivity under Robolectric and finds the tint among the windows held by the shadow
 * window manager. The tint's shown state is static and outlives each activity, so the @After hook
 * hides it to keep a tint left on from reaching the next test.
 */
package top.seldaza.www.brightnessregulator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void hideTint() {
        WindowsUtils.hidePopupWindow();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View overlay() {
        ShadowWindowManagerImpl windows = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        // Each root window is searched for R.id.layout_float; with none the result is null, which
        // the last check uses to confirm that the tint was removed.
        return windows.getViews().stream().<View>map(v -> v.findViewById(R.id.layout_float))
                .filter(v -> v != null).findFirst().orElse(null);
    }

    @Test
    public void buttonOpensMoreSettings() {
        MainActivity activity = start();
        activity.findViewById(R.id.more).performClick();
        assertEquals(Settings_more.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchAndSeekBarShowChangeAndHideTheTint() {
        MainActivity activity = start();
        Switch tint = activity.findViewById(R.id.tint);
        assertFalse(tint.isChecked());
        tint.performClick();
        // The overlay must be built on the application context, compared by identity, not on the
        // activity.
        assertSame(context, overlay().getContext());
        assertEquals(context.getColor(R.color.tint), ((ColorDrawable) overlay().getBackground()).getColor());
        // 0.3 means the bar starts at progress 30, since alpha() is progress / 100f.
        assertEquals(0.3f, overlay().getAlpha(), 0.001f);
        ((SeekBar) activity.findViewById(R.id.strength)).setProgress(60);
        // setProgress(60) fires onProgressChanged, which passes 60 / 100f = 0.6 on.
        assertEquals(0.6f, overlay().getAlpha(), 0.001f);
        // Id 1 is the fixed id NotificationUtils posts under.
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("屏幕亮度调节器正在呵护您的眼睛", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("点击进入设置", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // A second activity reads the static state, so its switch starts checked and one click
        // hides the tint.
        tint = start().findViewById(R.id.tint);
        assertTrue(tint.isChecked());
        tint.performClick();
        assertNull(overlay());
    }
}
