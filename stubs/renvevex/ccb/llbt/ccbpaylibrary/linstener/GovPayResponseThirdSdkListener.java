// Stand-in for the CCB gov-pay library (renvevex.ccb.llbt.ccbpaylibrary, not served): only the members this app calls, written from its callers.
package renvevex.ccb.llbt.ccbpaylibrary.linstener;

public interface GovPayResponseThirdSdkListener {
    void thirdSdkListener(String msg);
}
