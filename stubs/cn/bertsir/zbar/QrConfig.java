// Stand-in for the zbar QR scanner (cn.bertsir.zbar, not served): only the members this app calls, written from its callers.
package cn.bertsir.zbar;

/** Scanner settings, built with QrConfig.Builder. */
public class QrConfig {
    public static final int TYPE_QRCODE = 1;

    private int cornerColor;
    private int lineColor;
    private int lineSpeed;
    private int scanType;
    private boolean playSound;

    public int getCORNER_COLOR() {
        return cornerColor;
    }

    public int getLINE_COLOR() {
        return lineColor;
    }

    public int getLine_speed() {
        return lineSpeed;
    }

    public int getScan_type() {
        return scanType;
    }

    public boolean isPlay_sound() {
        return playSound;
    }

    public static class Builder {
        private final QrConfig config = new QrConfig();

        public Builder setCornerColor(int color) {
            config.cornerColor = color;
            return this;
        }

        public Builder setLineColor(int color) {
            config.lineColor = color;
            return this;
        }

        /** Milliseconds for one sweep of the scan line. */
        public Builder setLineSpeed(int speed) {
            config.lineSpeed = speed;
            return this;
        }

        public Builder setScanType(int type) {
            config.scanType = type;
            return this;
        }

        public Builder setPlaySound(boolean play) {
            config.playSound = play;
            return this;
        }

        public QrConfig create() {
            return config;
        }
    }
}
