/*
 * Shows subscription prices and starts a purchase when the user taps one of four plan cards.
 * initData calls loadAllSKUs, which asks the shared billing client held in MainActivity for
 * subscription details of the configured product ids. The asynchronous callback stores the answer
 * in skuDetailsArray and fills the price labels. The four click handlers read that same field, so
 * they do nothing until a non-empty answer has arrived. Each handler looks up its plan by product
 * id, launches the billing flow and closes this screen.
 */
package com.tallator.invoice.ui.upgrade;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.beeinccore.config.Configs;
import com.tallator.invoice.MainActivity;
import com.tallator.invoice.R;

import java.util.ArrayList;
import java.util.List;

public class UpgradeActivity extends BaseActivity {
    private static final String TAG = UpgradeActivity.class.getSimpleName();

    @BindView(R.id.txtPriceOneMonth)
    TextView txtPriceOneMonth;

    @BindView(R.id.txtPriceThreeMonth)
    TextView txtPriceThreeMonth;

    @BindView(R.id.txtPriceSixMonth)
    TextView txtPriceSixMonth;

    @BindView(R.id.txtPriceYear)
    TextView txtPriceYear;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.lnSave)
    LinearLayout lnSave;

    /**
     * Holds the details from the last non-empty query answer. It stays null when the client was
     * not ready or every answer was empty, and that null is what keeps the purchase handlers from
     * doing anything.
     */
    List<SkuDetails> skuDetailsArray;

    @Override
    public int setLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    public void initView() {
        txtTitle.setText(getString(R.string.account_upgrade_required));
        lnSave.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        loadAllSKUs();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void bindData() {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * The null check waits for loaded details. The product id string must equal a sku from the
     * query for the lookup to find it.
     */
    @OnClick(R.id.cvOneMonth)
    void doUpgradeOneMonth() {
        if (skuDetailsArray != null) {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(getSkuDetailsByProductId("invoice_one_month_product"))
                    .build();

            MainActivity.billingClient.launchBillingFlow(this, billingFlowParams);

            // The screen closes right after the flow is launched, without waiting for the purchase
            // outcome.
            finish();
        }
    }

    /**
     * Same steps as the one-month handler, with the three-month product id.
     */
    @OnClick(R.id.cvThreeMonth)
    void doUpgradeThreeMonth() {
        if (skuDetailsArray != null) {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(getSkuDetailsByProductId("invoice_three_month_product"))
                    .build();

            MainActivity.billingClient.launchBillingFlow(this, billingFlowParams);

            finish();
        }
    }

    /**
     * Same steps as the one-month handler, with the six-month product id.
     */
    @OnClick(R.id.cvSixMonth)
    void doUpgradeSixMonth() {
        if (skuDetailsArray != null) {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(getSkuDetailsByProductId("invoice_six_month_product"))
                    .build();

            MainActivity.billingClient.launchBillingFlow(this, billingFlowParams);

            finish();
        }
    }

    /**
     * Same steps as the one-month handler, with the one-year product id.
     */
    @OnClick(R.id.cvOneYear)
    void doUpgradeOneYear() {
        if (skuDetailsArray != null) {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(getSkuDetailsByProductId("invoice_one_year_product"))
                    .build();

            MainActivity.billingClient.launchBillingFlow(this, billingFlowParams);

            finish();
        }
    }

    /**
     * Scans the loaded list in order and compares each sku exactly to productId, so the first
     * match wins if ids repeat. It returns null when nothing is loaded yet or when no sku matches.
     */
    SkuDetails getSkuDetailsByProductId(String productId) {
        if (skuDetailsArray != null) {
            for (SkuDetails skuDetails : skuDetailsArray) {
                if (skuDetails.getSku().equals(productId)) {
                    return skuDetails;
                }
            }
        }

        return null;
    }

    /**
     * Queries only when the client exists and reports ready. Otherwise it just logs, which leaves
     * the prices at their layout text and skuDetailsArray null.
     */
    private void loadAllSKUs() {
        if (MainActivity.billingClient != null && MainActivity.billingClient.isReady()) {
            List<String> skuList = new ArrayList<>();
            // Copies the configured ids into a new list that is then handed to the request
            // builder.
            skuList.addAll(Configs.LIST_PRODUCT_ID);

            // Requests details of subscription-type products only.
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.SUBS).build();

            MainActivity.billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsArrayList) {
                    // Process the result.
                    if (skuDetailsArrayList != null && !skuDetailsArrayList.isEmpty()) {
                        skuDetailsArray = skuDetailsArrayList;
                        Log.i(TAG, skuDetailsArray.toString());
                        initPrice(skuDetailsArray);
                    }
                }
            });
        } else {
            Log.d(TAG, "Billing Client not ready");

        }
    }

    /**
     * Each plan label is set only when its product id was found, so a plan missing from the answer
     * leaves its label unchanged.
     */
    void initPrice(List<SkuDetails> skuDetailsArray) {
        //one month
        SkuDetails skuDetailsOneMonth = getSkuDetailsByProductId("invoice_one_month_product");
        if (skuDetailsOneMonth != null) {
            txtPriceOneMonth.setText(skuDetailsOneMonth.getPrice());
        }

        //three month
        SkuDetails skuDetailsThreeMonths = getSkuDetailsByProductId("invoice_three_month_product");
        if (skuDetailsThreeMonths != null) {
            txtPriceThreeMonth.setText(skuDetailsThreeMonths.getPrice());
        }

        //six month
        SkuDetails skuDetailsSixMonths = getSkuDetailsByProductId("invoice_six_month_product");
        if (skuDetailsSixMonths != null) {
            txtPriceSixMonth.setText(skuDetailsSixMonths.getPrice());
        }

        //one year
        SkuDetails skuDetailsOneYear = getSkuDetailsByProductId("invoice_one_year_product");
        if (skuDetailsOneYear != null) {
            txtPriceYear.setText(skuDetailsOneYear.getPrice());
        }
    }

    @OnClick(R.id.lnBack)
    void doBack() {
        finish();
    }
}
