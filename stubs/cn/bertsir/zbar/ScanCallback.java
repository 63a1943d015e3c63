// Stand-in for the zbar QR scanner (cn.bertsir.zbar, not served): only the members this app calls, written from its callers.
package cn.bertsir.zbar;

public interface ScanCallback {
    void onScanResult(String result);
}
