package com.myphotokeyboard.theme_keyboard.newsnowy.activity;

import android.app.Activity;

public class MainActivity extends Activity {
}
