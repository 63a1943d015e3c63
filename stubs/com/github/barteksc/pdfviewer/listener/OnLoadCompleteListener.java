// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not served): only the members this app calls, written from its callers.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
