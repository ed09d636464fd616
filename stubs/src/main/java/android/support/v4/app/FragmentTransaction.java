/*
 * Stand-in for the support library's FragmentTransaction: only its transition constant is used,
 * and the transactions themselves are the platform's android.app.FragmentTransaction.
 */
package android.support.v4.app;

public abstract class FragmentTransaction {
    public static final int TRANSIT_FRAGMENT_FADE = android.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE;
}
