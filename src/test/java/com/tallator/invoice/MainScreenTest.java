/*
 * Checks the main activity's three tabs and its menu entries, the upgrade screen, and how ads
 * respond to purchases. Tabs are changed through the TabLayout, and the one resumed fragment is
 * taken as the visible tab. Purchases built here from JSON are passed straight to checkPurchases;
 * the result is read from the static Configs.REMOVE_ADS flag and from each tab's banner
 * visibility. The interstitial test reads the ad helper's private fields to fire the ad SDK's
 * listener callbacks by hand.
 */
package com.tallator.invoice;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdListener;
import com.google.android.material.tabs.TabLayout;
import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.beeinccore.config.Configs;
import com.tallator.invoice.ui.customer.CustomerFragment;
import com.tallator.invoice.ui.invoice.InvoiceFragment;
import com.tallator.invoice.ui.item.ItemFragment;
import com.tallator.invoice.ui.report.ReportActivity;
import com.tallator.invoice.ui.settings.SelectListActivity;
import com.tallator.invoice.ui.settings.SettingsActivity;
import com.tallator.invoice.ui.upgrade.UpgradeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, the upgrade screen and the ads. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Started fresh for each test, after a company is stored.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.setUpCompany();
        main = Fixtures.start(MainActivity.class);
    }

    /** Turns to the tab and returns the one fragment resumed then (only the tab in front is). */
    private Fragment showTab(int position) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Selecting the tab turns the pager; idling lets the fragment lifecycles settle before the
        // resumed fragment is looked for.
        tabs.getTabAt(position).select();
        Fixtures.idle();
        Fragment resumed = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed()) {
                assertNull("two tabs resumed", resumed);
                resumed = fragment;
            }
        }
        return resumed;
    }

    private static int banner(Fragment tab) {
        // Returns the banner's View visibility constant, such as VISIBLE or GONE.
        return tab.getView().findViewById(R.id.adView).getVisibility();
    }

    @Test
    public void tabsAndMenu() {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Invoices", tabs.getTabAt(0).getText().toString());
        assertEquals("Customers", tabs.getTabAt(1).getText().toString());
        assertEquals("Items", tabs.getTabAt(2).getText().toString());
        assertTrue(showTab(2) instanceof ItemFragment);
        assertTrue(showTab(1) instanceof CustomerFragment);
        assertTrue(showTab(0) instanceof InvoiceFragment);

        // Each menu entry is checked by the type of activity it starts.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
        Fixtures.startNext(main, SettingsActivity.class);
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_report));
        Fixtures.startNext(main, ReportActivity.class);
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_upgrade));
        Fixtures.startNext(main, UpgradeActivity.class);
    }

    @Test
    public void upgradeListsNothingAndAPurchaseRemovesTheBanners() throws Exception {
        shadowOf(main).clickMenuItem(R.id.action_upgrade);
        UpgradeActivity upgrade = Fixtures.startNext(main, UpgradeActivity.class);
        // With no products available, the title asks for an upgrade and the one-month price shows
        // as unknown.
        assertEquals(upgrade.getString(R.string.account_upgrade_required),
                ((TextView) upgrade.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(upgrade.getString(R.string.txt_price_unknown),
                ((TextView) upgrade.findViewById(R.id.txtPriceOneMonth)).getText().toString());
        Fixtures.click(upgrade.findViewById(R.id.cvOneMonth));
        // Tapping the one-month card with no price known neither closes the screen nor starts
        // anything.
        assertFalse(upgrade.isFinishing());
        assertNull(shadowOf(upgrade).getNextStartedActivity());

        // A pending purchase is not paid yet: the ads stay.
        main.checkPurchases(Collections.singletonList(purchase(2)));
        assertFalse(Configs.REMOVE_ADS);
        assertEquals(View.VISIBLE, banner(showTab(0)));

        main.checkPurchases(Collections.singletonList(purchase(1)));
        // A purchase with state 1 sets the flag and hides the banners on the tabs already built.
        assertTrue(Configs.REMOVE_ADS);
        // With the Invoices tab in front, only two fragments exist, so the loop covers those and
        // the Items tab is checked once it is built.
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            assertEquals(View.GONE, banner(tab));
        }
        // The Items tab was not built yet: its banner set-up reads the flag.
        assertEquals(View.GONE, banner(showTab(2)));
    }

    private static Purchase purchase(int state) throws Exception {
        // Purchase parses the first argument as purchase JSON, here the one-month product with the
        // given purchaseState; the signature is empty.
        return new Purchase("{\"productId\":\"invoice_one_month_product\",\"purchaseState\":" + state + "}", "");
    }

    /**
     * The stand-in never loads an interstitial, so the SDK's events for one that loaded are sent to
     * the listener the helper set: the screen behind it moves on once, when the ad closes.
     */
    @Test
    public void shownInterstitialNavigatesOnceWhenClosed() {
        TallaTorAdmob admob = TallaTorAdmob.getInstance();
        admob.initInterstitialAd(main, "interstitial");
        Fixtures.idle();
        // mInterstitialAd and its adListener are private, so reflection reads the listener that
        // initInterstitialAd set.
        AdListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(admob, "mInterstitialAd"), "adListener");
        listener.onAdLoaded();
        // A one-element array works as a counter the lambda can change.
        int[] navigations = {0};
        admob.showInterstitialAd(() -> navigations[0]++);
        listener.onAdImpression();
        listener.onAdClicked();
        listener.onAdLeftApplication();
        // An impression, a click and leaving the app do not trigger the navigation.
        assertEquals(0, navigations[0]);
        listener.onAdClosed();
        Fixtures.idle();
        // Closing the ad runs the navigation exactly once.
        assertEquals(1, navigations[0]);
    }

    @Test
    public void removedAdsHideBannersAndRewardedVideoRuns() {
        // The flag is static and is set directly here, so the list screen started next already
        // sees it.
        Configs.REMOVE_ADS = true;
        Activity list = Fixtures.start(SelectListActivity.class);
        assertEquals(View.GONE, list.findViewById(R.id.adView).getVisibility());
        TallaTorAdmob.getInstance().showRewardedVideoAd(RuntimeEnvironment.getApplication(), "rewarded");
        // The test passes when showing a rewarded ad with ads removed runs through the idle
        // without throwing.
        Fixtures.idle();
    }
}
