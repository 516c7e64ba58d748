// Stand-in for the app's string decoder, which is not part of these sources.
// The app's strings stay hidden: decode hands back the string it is given, unchanged, and decodes nothing.
package unnamed;

public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
