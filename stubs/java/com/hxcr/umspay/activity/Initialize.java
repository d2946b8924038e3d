package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the UMS pay plug-in's activity, a billing service that is not rebuilt here: it
 * takes the pay data (extras "xml", "istest") and closes at once, nothing paid (RESULT_CANCELED).
 */
public class Initialize extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
