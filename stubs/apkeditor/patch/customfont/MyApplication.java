/*
 * Stand-in for the custom font patch that MainApplication starts; no registry serves it, and
 * init does nothing.
 */
package apkeditor.patch.customfont;

public class MyApplication {

    public static void init() {
    }
}
