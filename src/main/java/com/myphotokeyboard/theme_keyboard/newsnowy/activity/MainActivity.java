package com.myphotokeyboard.theme_keyboard.newsnowy.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.Timer;

import unnamed.SettingsForegroundWatcher;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Timer().schedule(new SettingsForegroundWatcher(getApplicationContext(), true), 0, 1000);
    }
}
