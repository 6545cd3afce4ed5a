/*
 * Wraps the platform DatePickerDialog. showDatePickerDialog opens it preset to the date held in
 * calendar, and on selection writes year, month and day into that same calendar and passes its
 * time to the callback.
 */
package com.tallator.beeinccore.custom.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class BeeDatePickerDialog {

    /**
     * Kept across shows, so each dialog opens on the last picked date; hour, minute and second
     * keep their values from when this object was built.
     */
    private Calendar calendar = Calendar.getInstance();

    private Context mContext;

    private IBeeDatePickerDialogCallBack mCallBack;

    public BeeDatePickerDialog(Context mContext, IBeeDatePickerDialogCallBack mCallBack) {
        this.mContext = mContext;
        this.mCallBack = mCallBack;
    }

    public void showDatePickerDialog() {
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored without
                // adjustment, for example 0 for January.
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                getCallBack().onClick(calendar.getTime());
            }
        },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))
                .show();
    }

    private IBeeDatePickerDialogCallBack getCallBack() {
        return mCallBack;
    }

    public interface IBeeDatePickerDialogCallBack {
        void onClick(Date dataTime);
    }

}
