package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import com.myphotokeyboard.theme_keyboard.newsnowy.activity.MainActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsForegroundWatcherTest {
    Application app = RuntimeEnvironment.getApplication();

    void inFront(String process, String keyboardPackage) {
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(process == null
                ? List.of() : List.of(new ActivityManager.RunningAppProcessInfo(process, 0, null)));
        shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(
                List.of(new InputMethodInfo(keyboardPackage, "Ime", "Ime", null)));
    }

    Intent run() {
        new SettingsForegroundWatcher(app, true).run();
        return shadowOf(app).getNextStartedActivity();
    }

    void assertOpensMainActivity(Intent started) {
        assertEquals(new Intent(app, MainActivity.class).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).toUri(0), started.toUri(0));
    }

    @Test
    public void launchReturnsFromSettingsOnceKeyboardIsEnabled() throws InterruptedException {
        ActivityManager.RunningTaskInfo ownTask = new ActivityManager.RunningTaskInfo();
        ownTask.topActivity = new Intent(app, MainActivity.class).getComponent();
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(ownTask));
        inFront("com.android.settings", app.getPackageName());
        Robolectric.buildActivity(MainActivity.class).setup();
        Thread.sleep(2000);
        assertOpensMainActivity(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void runOpensMainActivityOnlyFromSettingsWithKeyboardEnabled() {
        inFront("com.other.app", app.getPackageName());
        assertNull(run());
        inFront("com.android.settings", "com.other.keyboard");
        assertNull(run());
        inFront(null, app.getPackageName());
        assertOpensMainActivity(run());
    }
}
