/*
 * Stand-in for Huawei Scan Kit, a camera device that can't run here: startScan opens no scanner.
 * A test plays the scanner by calling the activity's onActivityResult with the request code,
 * RESULT_OK and an HmsScan in the "SCAN_RESULT" extra.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
    }
}
