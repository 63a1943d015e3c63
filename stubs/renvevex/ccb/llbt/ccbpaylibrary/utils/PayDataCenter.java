// Stand-in for the CCB gov-pay library (renvevex.ccb.llbt.ccbpaylibrary, not served): only the members this app calls, written from its callers.
package renvevex.ccb.llbt.ccbpaylibrary.utils;

/** Keeps the pay order number of the current payment. */
public class PayDataCenter {
    private static final PayDataCenter INSTANCE = new PayDataCenter();
    private String pyOrdrNo;

    public static PayDataCenter getInstance() {
        return INSTANCE;
    }

    public void setPy_Ordr_No(String pyOrdrNo) {
        this.pyOrdrNo = pyOrdrNo;
    }
}
