/*
 * Shows and edits the company's name, email, phone, extra information, business number and three
 * address lines, all kept on the Company record with id 1. bindData loads that record and copies
 * its values into the EditText fields. It leaves the business-number or address fields untouched
 * when that part of the record is null. doSave loads the same record again, writes every field
 * back between beginTransaction and commitTransaction, and closes the screen. The fields are
 * injected by the generated binding class, so they must be bound before bindData or either click
 * handler runs.
 */
package com.tallator.invoice.ui.settings;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.invoice.R;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.database.RealmHelper;
import com.tallator.invoice.model.Address;
import com.tallator.invoice.model.BusinessNumber;
import com.tallator.invoice.model.Company;
import com.tallator.invoice.model.CompanyInformation;
import com.google.android.gms.ads.AdView;

public class CompanyInformationActivity extends BaseActivity {

    @BindView(R.id.txtName)
    EditText txtName;
    @BindView(R.id.txtEmail)
    EditText txtEmail;
    @BindView(R.id.txtPhoneNumber)
    EditText txtPhoneNumber;
    @BindView(R.id.txtAdditionalInformation)
    EditText txtAdditionalInformation;
    @BindView(R.id.txtAbbreviation)
    EditText txtAbbreviation;
    @BindView(R.id.txtBusinessNumber)
    EditText txtBusinessNumber;
    @BindView(R.id.txtAddress1)
    EditText txtAddress1;
    @BindView(R.id.txtAddress2)
    EditText txtAddress2;
    @BindView(R.id.txtAddress3)
    EditText txtAddress3;

    /**
     * Banner view that initData passes to the shared ad helper. It plays no part in loading or
     * saving.
     */
    @BindView(R.id.adView)
    AdView adView;

    @Override
    public int setLayoutId() {
        return R.layout.activity_company_information;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        TallaTorAdmob.getInstance().initBanner(adView);
    }

    @Override
    public void bindData() {
        // Precondition: a Company with id 1 exists, because the result is dereferenced here
        // without a null check.
        Company company = new DatabaseHelper().findById(Company.class, 1);
        CompanyInformation companyInformation = company.getCompanyInformation();
        // With no company information stored, every field keeps the text the layout gives it.
        if (companyInformation != null) {
            txtName.setText(companyInformation.getName());
            txtEmail.setText(companyInformation.getEmail());
            txtPhoneNumber.setText(companyInformation.getPhoneNumber());
            txtAdditionalInformation.setText(companyInformation.getAdditionalInformation());

            // The business number and the address are filled independently, so one can be missing
            // while the other is still shown.
            BusinessNumber businessNumber = companyInformation.getBusinessNumber();
            if (businessNumber != null) {
                txtAbbreviation.setText(businessNumber.getAbbreviation());
                txtBusinessNumber.setText(businessNumber.getBusinessNumber());
            }

            Address address = companyInformation.getAddress();
            if (address != null) {
                txtAddress1.setText(address.getAddress1());
                txtAddress2.setText(address.getAddress2());
                txtAddress3.setText(address.getAddress3());
            }
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.lnSave)
    public void doSave() {
        // The record is fetched again at save time rather than kept from bindData, so the values
        // are written onto the currently stored objects.
        Company company = new DatabaseHelper().findById(Company.class, 1);

        // The setters below change stored objects, so all of them sit between beginTransaction and
        // commitTransaction.
        RealmHelper.getInstance().beginTransaction();
        // Unlike bindData, nothing here is checked for null: company information, business number
        // and address must all already exist on the record.
        CompanyInformation companyInformation = company.getCompanyInformation();
        companyInformation.setName(txtName.getText().toString());
        companyInformation.setEmail(txtEmail.getText().toString());
        companyInformation.setPhoneNumber(txtPhoneNumber.getText().toString());
        companyInformation.setAdditionalInformation(txtAdditionalInformation.getText().toString());
        BusinessNumber businessNumber = companyInformation.getBusinessNumber();
        businessNumber.setAbbreviation(txtAbbreviation.getText().toString());
        businessNumber.setBusinessNumber(txtBusinessNumber.getText().toString());
        Address address = companyInformation.getAddress();
        address.setAddress1(txtAddress1.getText().toString());
        address.setAddress2(txtAddress2.getText().toString());
        address.setAddress3(txtAddress3.getText().toString());
        RealmHelper.getInstance().commitTransaction();

        // The screen closes only after the commit, so a save either finishes with all values
        // written or fails before closing.
        finish();
    }

    @OnClick(R.id.lnBack)
    public void doBack() {
        // Closes without writing anything, so any edits in the fields are dropped.
        finish();
    }

}
