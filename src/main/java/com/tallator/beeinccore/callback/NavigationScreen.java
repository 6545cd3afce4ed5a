/*
 * Callback that moves to the next screen, run by TallaTorAdmob after an interstitial is skipped or
 * closed.
 */
package com.tallator.beeinccore.callback;

public interface NavigationScreen {
    void navigationScreen();
}
