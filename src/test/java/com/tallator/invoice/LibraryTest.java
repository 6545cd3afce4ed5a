/*
 * Checks two library pieces the app uses: the PDF library's helpers that make an RGB colour
 * lighter or darker, and the date picker wrapper that shows a platform date dialog and passes the
 * chosen day to a callback. Colour components are compared one by one to within 0.001.
 */
package com.tallator.invoice;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.itextpdf.kernel.color.DeviceRgb;
import com.tallator.beeinccore.custom.ui.BeeDatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Before
    public void setUp() {
        Fixtures.reset();
    }

    private static void assertRgb(float[] expected, DeviceRgb actual) {
        // getColorValue returns components in the 0 to 1 range, so colours built from 0 to 255
        // integers are compared on that scale.
        assertArrayEquals(expected, actual.getColorValue(), 0.001f);
    }

    /**
     * Lighter raises the largest component by 0.33 (at most to 1) and darker lowers it by 0.33
     * (at least to 0), keeping the ratios; black turns grey when lighter and stays black when
     * darker.
     */
    @Test
    public void lighterAndDarkerColours() {
        // 0.5 + 0.33 = 0.83 is a factor of 1.66, so 0.25 becomes 0.415 and 0 stays 0.
        assertRgb(new float[]{0.83f, 0.415f, 0f}, DeviceRgb.makeLighter(new DeviceRgb(0.5f, 0.25f, 0f)));
        // White is already at 1 in every component and cannot rise further.
        assertRgb(new float[]{1f, 1f, 1f}, DeviceRgb.makeLighter(new DeviceRgb(255, 255, 255)));
        assertRgb(new float[]{84 / 255f, 84 / 255f, 84 / 255f}, DeviceRgb.makeLighter(new DeviceRgb()));
        // 0.9 − 0.33 = 0.57 is a factor of 0.57/0.9, so 0.3 becomes 0.19.
        assertRgb(new float[]{0.57f, 0.19f, 0f}, DeviceRgb.makeDarker(new DeviceRgb(0.9f, 0.3f, 0f)));
        // The largest component, 0.3, is below 0.33, so it clamps to 0 and the others fall to 0
        // with it.
        assertRgb(new float[]{0f, 0f, 0f}, DeviceRgb.makeDarker(new DeviceRgb(0.3f, 0.2f, 0.1f)));
        assertRgb(new float[]{0f, 0f, 0f}, DeviceRgb.makeDarker(new DeviceRgb()));
    }

    @Test
    public void datePickerHandsPickedDateToCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback store the date where the test can read
        // it afterwards.
        final Date[] picked = new Date[1];
        BeeDatePickerDialog picker = new BeeDatePickerDialog(activity, new BeeDatePickerDialog.IBeeDatePickerDialogCallBack() {
            @Override
            public void onClick(Date day) {
                picked[0] = day;
            }
        });
        picker.showDatePickerDialog();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        // The dialog first opens on the current day.
        assertEquals(today.get(Calendar.DAY_OF_MONTH), dialog.getDatePicker().getDayOfMonth());
        dialog.updateDate(2024, Calendar.FEBRUARY, 29);
        // Setting the date and then pressing the positive button confirms the choice, as a user
        // would.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the callback run before the picked date is checked.
        Fixtures.idle();

        Calendar day = Calendar.getInstance();
        day.setTime(picked[0]);
        assertEquals(2024, day.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, day.get(Calendar.MONTH));
        assertEquals(29, day.get(Calendar.DAY_OF_MONTH));

        // Reopened, it starts on the day picked last.
        picker.showDatePickerDialog();
        dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2024, dialog.getDatePicker().getYear());
        assertEquals(29, dialog.getDatePicker().getDayOfMonth());
    }
}
