/*
 * An activity that adds no behavior of its own. Utility.logOutUser starts it.
 */
package com.hamrotechnologies.microbanking.loginDetails;

import android.app.Activity;

public class LoginActivity extends Activity {
}
