/*
 * An activity that adds no behavior of its own to Activity.
 */
package com.hamrotechnologies.microbanking.main;

import android.app.Activity;

public class MainActivity extends Activity {
}
