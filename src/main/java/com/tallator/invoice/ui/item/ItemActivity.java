/*
 * Edits one item for either the stored item catalog or an invoice, with the mode set by the
 * "INVOICE_ACTION" intent extra. initView reads the extras and sets which rows are shown, initData
 * loads the shared InvoiceConfig row, and bindData fills the fields from the stored Item when "ID"
 * is not -1, or else from the passed extras. Saving writes catalog items straight to the database
 * but hands invoice items to the invoice screen as a sticky ItemEvent on EventBus. Deleting
 * removes the stored row and, for invoice edits, also posts an INVOICE_DELETE_ITEM event.
 */
package com.tallator.invoice.ui.item;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.beeinccore.utils.StringUtil;
import com.tallator.invoice.R;
import com.tallator.invoice.config.InvoiceEnum;
import com.tallator.invoice.config.ItemEnum;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.database.RealmHelper;
import com.tallator.invoice.event.ItemEvent;
import com.tallator.invoice.model.InvoiceConfig;
import com.tallator.invoice.model.Item;
import com.google.android.gms.ads.AdView;

import org.greenrobot.eventbus.EventBus;

public class ItemActivity extends BaseActivity {
    private static final String TAG = ItemActivity.class.getSimpleName();

    @BindView(R.id.txtName)
    EditText txtName;
    @BindView(R.id.txtPrice)
    EditText txtPrice;
    @BindView(R.id.txtDescription)
    EditText txtDescription;
    @BindView(R.id.txtQuantity)
    EditText txtQuantity;
    @BindView(R.id.txtTax)
    EditText txtTax;
    @BindView(R.id.txtDiscount)
    EditText txtDiscount;
    @BindView(R.id.lnQuantity)
    LinearLayout lnQuantity;
    @BindView(R.id.lnDiscount)
    LinearLayout lnDiscount;
    @BindView(R.id.lnTax)
    LinearLayout lnTax;
    @BindView(R.id.lnDelete)
    TextView lnDelete;
    @BindView(R.id.adView)
    AdView adView;


    /**
     * Row with id 1, loaded in initData; bindData reads its tax as the default for new items, so
     * initData must run before bindData.
     */
    InvoiceConfig invoiceConfig;
    /**
     * One of the InvoiceEnum values; it decides which rows are shown, where a save goes and what a
     * delete does.
     */
    String invoiceAction;

    /**
     * Stored Item id from the "ID" extra, or -1 when the item has no stored row.
     */
    int itemId;
    /**
     * These extras fill the form when itemId is -1, and name and price also identify the invoice
     * line that doDelete drops.
     */
    String name;
    double quantity;
    String description;
    Double price;
    Double discount;

    @Override
    public int setLayoutId() {
        return R.layout.activity_item;
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            invoiceAction = getIntent().getStringExtra("INVOICE_ACTION");
            Log.i("invoiceAction", invoiceAction);
            // -1 is the marker for "no stored item" that bindData and doDelete check.
            itemId = getIntent().getIntExtra("ID", -1);
            name = getIntent().getStringExtra("name");
            quantity = getIntent().getDoubleExtra("quantity", 1);
            description = getIntent().getStringExtra("description");
            price = getIntent().getDoubleExtra("price", 0);
            discount = getIntent().getDoubleExtra("discount", 0);
            // Catalog items carry no quantity, so the quantity row is hidden for both catalog
            // actions.
            if (InvoiceEnum.ITEM_ADD.getValue().equals(invoiceAction) || InvoiceEnum.ITEM_UPDATE_ITEM.getValue().equals(invoiceAction)) {
                lnQuantity.setVisibility(View.GONE);
            }
            if (InvoiceEnum.ITEM_UPDATE_ITEM.getValue().equals(invoiceAction) || InvoiceEnum.INVOICE_UPDATE_ITEM.getValue().equals(invoiceAction)) {
                lnDelete.setVisibility(View.VISIBLE);
            } else {
                lnDelete.setVisibility(View.GONE);
            }
        } else {
            lnDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        TallaTorAdmob.getInstance().initBanner(adView);
        invoiceConfig = new DatabaseHelper().findById(InvoiceConfig.class, 1);
    }

    @Override
    public void bindData() {
        if (itemId != -1) {
            Item item = new DatabaseHelper().findById(Item.class, itemId);
            txtName.setText(item.getName());
            txtPrice.setText(trimZeroDecimal(item.getPrice().toString()));
            // Only invoice edits keep the stored quantity, fraction included.
            if (InvoiceEnum.INVOICE_UPDATE_ITEM.getValue().equals(invoiceAction)) {
                txtQuantity.setText(StringUtil.formatNumber(item.getQuantity()));
            } else {
                txtQuantity.setText("1");
            }
            txtDiscount.setText(StringUtil.formatNumber(item.getDiscount()));
            txtTax.setText(StringUtil.formatNumber(item.getTax()));
            txtDescription.setText(item.getDescription());
        } else {
            txtName.setText(name);
            // String concatenation keeps the decimal, so the default quantity of 1 shows as "1.0";
            // the discount below behaves the same way.
            txtQuantity.setText("" + quantity);
            txtDescription.setText(description);
            txtPrice.setText(trimZeroDecimal(price.toString()));
            txtDiscount.setText(discount + "");
            // New items take the configured invoice tax rather than a passed value.
            txtTax.setText(StringUtil.formatNumber(invoiceConfig.getTax()));
        }
        // This runs after both branches, so adding a new item to an invoice always starts at
        // quantity 1, even when a stored item or a quantity extra was loaded.
        if (InvoiceEnum.INVOICE_ADD_NEW_ITEM.getValue().equals(invoiceAction)) {
            txtQuantity.setText("1");
        }
    }

    // Drops a trailing ".0" so whole prices show without decimals
    private static String trimZeroDecimal(String value) {
        // For example "25.0" becomes "25", while "25.5" and "25.05" are left as they are.
        return value.endsWith(".0") ? value.substring(0, value.length() - 2) : value;
    }

    @OnClick(R.id.lnBack)
    void doBack() {
        finish();
    }

    @OnClick(R.id.lnSave)
    void doSave() {
        // Name is checked before price, so only the first empty field gets focus and an error.
        if (StringUtil.isNullOrEmpty(txtName)) {
            txtName.requestFocus();
            txtName.setError(getString(R.string.error_required, "Name"));
            return;
        }

        if (StringUtil.isNullOrEmpty(txtPrice)) {
            txtPrice.requestFocus();
            txtPrice.setError(getString(R.string.error_required, "Price"));
            return;
        }

        Item item = new Item();
        DatabaseHelper databaseHelper = new DatabaseHelper();
        // Only a catalog update reuses its id; every other action takes the next free key, which
        // the invoice actions later replace with -1.
        if (InvoiceEnum.ITEM_UPDATE_ITEM.getValue().equals(invoiceAction)) {
            item.setId(itemId);
        } else {
            // This local hides the itemId field, so the field keeps its extra value.
            int itemId = databaseHelper.getNextKey(Item.class);
            Log.d(TAG, "itemId = " + itemId);
            item.setId(itemId);
        }

        item.setName(txtName.getText().toString());
        item.setPrice(StringUtil.safeToDouble(txtPrice.getText().toString()));
        item.setDescription(txtDescription.getText().toString());

        item.setQuantity(StringUtil.safeToDouble(txtQuantity));
        item.setTax(StringUtil.safeToDouble(txtTax));
        item.setDiscount(StringUtil.safeToDouble(txtDiscount));

        // The three invoice actions never touch the database here; the item goes to the invoice
        // screen instead.
        if (InvoiceEnum.INVOICE_ADD_ITEM.getValue().equals(invoiceAction) || InvoiceEnum.INVOICE_UPDATE_ITEM.getValue().equals(invoiceAction) || InvoiceEnum.INVOICE_ADD_NEW_ITEM.getValue().equals(invoiceAction)) {
            // Quantity is checked only for invoice items because catalog forms hide that row; the
            // check returns before anything is posted.
            if (StringUtil.isNullOrEmpty(txtQuantity)) {
                txtQuantity.requestFocus();
                txtQuantity.setError(getString(R.string.error_required, "Quantity"));
                return;
            }
            item.setType(ItemEnum.INVOICE.getValue());
            // The posted item carries -1 rather than a catalog key, so it is not tied to a stored
            // row.
            item.setId(-1);
            // A sticky event is kept by EventBus, so a subscriber that registers after this
            // activity finishes still receives it.
            EventBus.getDefault().postSticky(new ItemEvent(item, invoiceAction));
            doBack();
        } else {
            // Catalog actions store the item; an update overwrites the row with the same id.
            databaseHelper.insertOrUpdate(item);
            doBack();
        }
    }

    @OnClick(R.id.lnDelete)
    void doDelete() {
        // A stored row is deleted; an invoice line not saved yet has none, so the invoice drops it
        // by name and price.
        if (itemId != -1) {
            // The Realm object is copied out before the delete below, because a managed object can
            // no longer be read once its row is gone, while the copy stays usable inside the
            // event.
            if (InvoiceEnum.INVOICE_UPDATE_ITEM.getValue().equals(invoiceAction)) {
                Item item = new DatabaseHelper().findById(Item.class, itemId);
                Item itemCopy = RealmHelper.getInstance().copyFromRealm(item);
                EventBus.getDefault().postSticky(new ItemEvent(itemCopy, InvoiceEnum.INVOICE_DELETE_ITEM.getValue()));
            }
            new DatabaseHelper().delete(itemId, Item.class);
        } else if (InvoiceEnum.INVOICE_UPDATE_ITEM.getValue().equals(invoiceAction)) {
            Item item = new Item();
            item.setName(name);
            // price here is the Double read from the extras, not the edited field.
            item.setPrice(price);
            EventBus.getDefault().postSticky(new ItemEvent(item, InvoiceEnum.INVOICE_DELETE_ITEM.getValue()));
        }
        doBack();
    }
}
