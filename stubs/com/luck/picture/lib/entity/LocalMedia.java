// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served): only the members this app calls, written from its callers.
package com.luck.picture.lib.entity;

/** One picked picture: the picked file and the file to upload (compressed or the same). */
public class LocalMedia {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
