package me.dm7.barcodescanner.zxing;

public final class R {
    private R() {}

    public static final class attr {
        public static final int borderAlpha = 2130903120;
        public static final int borderColor = 2130903121;
        public static final int borderLength = 2130903122;
        public static final int borderWidth = 2130903123;
        public static final int cornerRadius = 2130903275;
        public static final int finderOffset = 2130903400;
        public static final int laserColor = 2130903480;
        public static final int laserEnabled = 2130903481;
        public static final int maskColor = 2130903522;
        public static final int roundedCorner = 2130903613;
        public static final int shouldScaleToFill = 2130903630;
        public static final int squaredFinder = 2130903647;

        private attr() {}
    }

    public static final class color {
        public static final int viewfinder_border = 2131034774;
        public static final int viewfinder_laser = 2131034775;
        public static final int viewfinder_mask = 2131034776;

        private color() {}
    }

    public static final class integer {
        public static final int viewfinder_border_length = 2131296278;
        public static final int viewfinder_border_width = 2131296279;

        private integer() {}
    }

    public static final class styleable {
        public static final int[] BarcodeScannerView = { 2130903120, 2130903121, 2130903122, 2130903123, 2130903275, 2130903400, 2130903480, 2130903481, 2130903522, 2130903613, 2130903630, 2130903647 };
        public static final int BarcodeScannerView_borderAlpha = 0;
        public static final int BarcodeScannerView_borderColor = 1;
        public static final int BarcodeScannerView_borderLength = 2;
        public static final int BarcodeScannerView_borderWidth = 3;
        public static final int BarcodeScannerView_cornerRadius = 4;
        public static final int BarcodeScannerView_finderOffset = 5;
        public static final int BarcodeScannerView_laserColor = 6;
        public static final int BarcodeScannerView_laserEnabled = 7;
        public static final int BarcodeScannerView_maskColor = 8;
        public static final int BarcodeScannerView_roundedCorner = 9;
        public static final int BarcodeScannerView_shouldScaleToFill = 10;
        public static final int BarcodeScannerView_squaredFinder = 11;

        private styleable() {}
    }
}
