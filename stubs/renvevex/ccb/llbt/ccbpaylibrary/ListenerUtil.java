// Stand-in for the CCB gov-pay library (renvevex.ccb.llbt.ccbpaylibrary, not served): only the members this app calls, written from its callers.
package renvevex.ccb.llbt.ccbpaylibrary;

/** Holds the listener that SDKWebViewActivity tells the pay status label. */
public class ListenerUtil {
    private static final ListenerUtil INSTANCE = new ListenerUtil();
    private PayResultListener listener;

    public interface PayResultListener {
        void payResultCallBack(String result);
    }

    public static ListenerUtil getInstance() {
        return INSTANCE;
    }

    public PayResultListener getListener() {
        return listener;
    }
}
