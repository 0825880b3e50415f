/*
 * Drives Settings_more through its preference ListView: rows 0 and 1 switch ps_mode and
 * vibrate_mode, row 2 opens the blog URL and row 3 starts nothing. JUnit makes a new instance for
 * each test method, so the fields build a fresh activity per test, and each test expects both
 * modes to start false.
 */
package top.seldaza.www.brightnessregulator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final ActivityController<Settings_more> controller = Robolectric.buildActivity(Settings_more.class).setup();
    private final Settings_more activity = controller.get();

    private static void tap(Settings_more activity, int row) {
        ListView list = activity.findViewById(android.R.id.list);
        // Clicks the row as the list would, with position and id both set to the row number;
        // getChildAt only finds rows that are already laid out.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    private static boolean shown(Settings_more activity, int row) {
        ListView list = activity.findViewById(android.R.id.list);
        // Builds a fresh row view from the adapter and reads the Switch that SwitchPreference adds
        // as the first child of widget_frame.
        ViewGroup frame = list.getAdapter().getView(row, null, list).findViewById(android.R.id.widget_frame);
        return ((Switch) frame.getChildAt(0)).isChecked();
    }

    @Test
    public void switchesKeepTheirModesWhenReopened() {
        assertFalse(shown(activity, 0) || shown(activity, 1));
        tap(activity, 0);
        assertTrue(activity.isPs_mode());
        assertFalse(activity.isVibrate_mode());
        tap(activity, 1);
        assertTrue(activity.isVibrate_mode());

        // A new activity reads the same preferences file, so both switches come back checked.
        Settings_more reopened = Robolectric.buildActivity(Settings_more.class).setup().get();
        assertTrue(shown(reopened, 0) && shown(reopened, 1));
        tap(reopened, 0);
        assertFalse(reopened.isPs_mode() || shown(reopened, 0));
    }

    @Test
    public void blogOpensTheBlogUrlAndUpdateDoesNothing() {
        tap(activity, 3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isPs_mode() || activity.isVibrate_mode());
        tap(activity, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.blog_url), intent.getDataString());
    }

    @Test
    public void pageStartAndEndReachAnalytics() throws Exception {
        // Pausing ends the fragment's page, and the test expects its report under the name
        // SettingsScreen.
        controller.pause();
        // The analytics library keeps the last page that ended here.
        Field lastPage = Class.forName("com.umeng.analytics.pro.bd").getDeclaredField("b");
        lastPage.setAccessible(true);
        assertEquals("SettingsScreen", ((JSONObject) lastPage.get(null)).getString("page_name"));
    }
}
