// Stand-in for the Obbelia payment SDK's payment page activity (com.obbelia.android): closes with a paid or unpaid result.
package com.obbelia.android;

import android.app.Activity;

public class ObbeliaActivity extends Activity {

	public void finishWithResult(boolean paid) {
		setResult(paid ? RESULT_OK : RESULT_CANCELED);
		finish();
	}

	public void closeOnError() {
		finishWithResult(false);
	}
}
