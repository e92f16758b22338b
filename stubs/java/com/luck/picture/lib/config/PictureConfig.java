// Stand-in for PictureSelector (com.luck.picture.lib), not served by Maven Central: the request
// codes and selection modes the app passes to the picker.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Request code of a gallery pick. */
    public static final int CHOOSE_REQUEST = 188;
    /** Request code of a camera shot. */
    public static final int REQUEST_CAMERA = 909;

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
