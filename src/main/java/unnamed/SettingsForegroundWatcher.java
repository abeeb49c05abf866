package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import com.myphotokeyboard.theme_keyboard.newsnowy.activity.MainActivity;

import java.util.List;
import java.util.TimerTask;

public class SettingsForegroundWatcher extends TimerTask {
    ActivityManager activityManager;
    Context context;

    @SuppressLint({"Instantiatable"})
    public SettingsForegroundWatcher(Context context, boolean source) {
        this.context = context;
        this.activityManager = (ActivityManager) this.context.getSystemService("activity");
    }

    @Override
    public void run() {
        String packageName = "com.android.settings";
        try {
            List<ActivityManager.RunningTaskInfo> appTask = this.activityManager.getRunningTasks(1);
            if (!appTask.isEmpty()) {
                appTask.get(0).topActivity.getPackageName().equals(this.context.getPackageName());
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                packageName = this.activityManager.getRunningAppProcesses().get(0).processName;
            } else {
                packageName = this.activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
            }
        } catch (Exception e) {
            try {
                packageName = this.activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
            } catch (Exception e2) {
            }
        }
        // If every lookup threw, packageName keeps the Settings default, so only the keyboard
        // check decides the launch.
        if (packageName.equals("com.android.settings") && isKeyboardEnabled(this.context)) {
            Intent intent = new Intent(this.context, MainActivity.class);
            // 268468224 is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus FLAG_ACTIVITY_CLEAR_TASK
            // (0x8000); a new task is needed because this context is not an activity.
            intent.setFlags(268468224);
            this.context.startActivity(intent);
            // Cancelling stops later runs of this task, so MainActivity is opened at most once per
            // watcher.
            cancel();
        }
    }

    private boolean isKeyboardEnabled(Context context) {
        // This matches the package name anywhere in the list's text.
        if (((InputMethodManager) context.getSystemService("input_method")).getEnabledInputMethodList().toString().contains(context.getPackageName())) {
            return true;
        }
        return false;
    }
}
