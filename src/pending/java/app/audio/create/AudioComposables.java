/*
 * Holds two static k1.d_2 wrappers, one for each shared AudioIconComposable instance, built once
 * when the class loads.
 */
package app.audio.create;

public abstract class AudioComposables {
    public static final k1.d_2 iconComposable = new k1.d_2(
            AudioIconComposable.first, false, 1019895863
    );

    public static final k1.d_2 progressComposable = new k1.d_2(
            AudioIconComposable.second, false, 1393314358
    );
}
