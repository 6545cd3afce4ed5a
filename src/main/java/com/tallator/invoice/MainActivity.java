package com.tallator.invoice;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.tabs.TabLayout;
import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.beeinccore.config.Configs;
import com.tallator.invoice.config.Config;
import com.tallator.invoice.ui.adapter.ViewPagerAdapter;
import com.tallator.invoice.ui.customer.CustomerFragment;
import com.tallator.invoice.ui.invoice.InvoiceFragment;
import com.tallator.invoice.ui.item.ItemFragment;
import com.tallator.invoice.ui.report.ReportActivity;
import com.tallator.invoice.ui.settings.SettingsActivity;
import com.tallator.invoice.ui.upgrade.UpgradeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the Invoices, Customers and Items tabs, and a menu to Settings, Report and
 * Upgrade. It also owns the billing client, so that an owned subscription turns the ads off.
 */
public class MainActivity extends BaseActivity {

    /**
     * Shared with UpgradeActivity, which expects it built and connected before it loads.
     */
    public static BillingClient billingClient;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Purchases made in the store flow that UpgradeActivity launches arrive here.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                checkPurchases(purchases);
            }
        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new InvoiceFragment());
        fragments.add(new CustomerFragment());
        fragments.add(new ItemFragment());
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tab_invoices));
        titles.add(getString(R.string.tab_customers));
        titles.add(getString(R.string.tab_items));
        // Only the tab in front is resumed, so a tab reloads its list when the user turns to it.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {
        initBilling();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void bindData() {

    }

    /**
     * The client is assigned before it connects: the connection may finish at once and look up
     * purchases through it.
     */
    private void initBilling() {
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        checkPurchases(result.getPurchasesList());
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Nothing to undo: the ads stay as they are until the next start connects again.
            }
        });
    }

    /**
     * Any purchased subscription of this app removes the ads, for the rest of this run.
     */
    void checkPurchases(List<Purchase> purchases) {
        if (purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (Configs.LIST_PRODUCT_ID.contains(purchase.getSku())
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                Configs.REMOVE_ADS = true;
                removeAds();
                return;
            }
        }
    }

    /**
     * Tabs whose view is not built yet need nothing: their banner setup reads REMOVE_ADS. The
     * fragments are looked up in the fragment manager, which holds the restored ones after a
     * recreation rather than those this activity built.
     */
    private void removeAds() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getView() == null) {
                continue;
            }
            if (fragment instanceof InvoiceFragment) {
                ((InvoiceFragment) fragment).removeAds();
            } else if (fragment instanceof CustomerFragment) {
                ((CustomerFragment) fragment).removeAds();
            } else if (fragment instanceof ItemFragment) {
                ((ItemFragment) fragment).removeAds();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        } else if (id == R.id.action_report) {
            startActivity(new Intent(this, ReportActivity.class));
            return true;
        } else if (id == R.id.action_upgrade) {
            startActivity(new Intent(this, UpgradeActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * CustomerFragment asks for CALL_PHONE through this activity, so the answer lands here; it is
     * handed on so that the call goes ahead once granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Config.REQUEST_CALL_PHONE) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CustomerFragment) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }
}
