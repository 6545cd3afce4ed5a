/*
 * Tests SignatureActivity under Robolectric in company mode and in customer mode. open builds the
 * intent with INVOICE_ACTION and an optional ID. draw dispatches a synthetic stroke to the
 * SignaturePad. Save then writes a PNG into the "signature" folder from TallaTorHelper.getPath.
 * The company file is company_signature.png, and the customer file is prefixed by the ID, so "7"
 * gives 7_customer_signature.png.
 */
package com.tallator.invoice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.tallator.invoice.config.SignatureEnum;
import com.tallator.invoice.helper.TallaTorHelper;
import com.tallator.invoice.ui.invoice.SignatureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The signature pad saves the company's or a customer's signature as a PNG, clears, and shows
 * the saved one again.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureTest {

    @Before
    public void setUp() {
        Fixtures.reset();
    }

    @Test
    public void savesClearsAndReloadsCompanyAndCustomerSignatures() {
        String folder = TallaTorHelper.getPath(RuntimeEnvironment.getApplication(), "signature");

        // Company mode passes no ID extra.
        SignatureActivity company = open(SignatureEnum.COMPANY.getValue(), null);
        SignaturePad pad = company.findViewById(R.id.signature_pad);
        assertTrue(pad.isEmpty());
        draw(pad);
        assertFalse(pad.isEmpty());
        Fixtures.click(company.findViewById(R.id.btnClear));
        assertTrue("Clear empties the pad", pad.isEmpty());
        draw(pad);
        Fixtures.click(company.findViewById(R.id.btnSave));
        // Save sets RESULT_OK and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(company).getResultCode());
        assertTrue(company.isFinishing());
        assertSaved(new File(folder, "company_signature.png"), pad);

        SignatureActivity customer = open(SignatureEnum.CUSTOMER.getValue(), "7");
        SignaturePad customerPad = customer.findViewById(R.id.signature_pad);
        // The customer pad starts empty even though a company signature is already saved.
        assertTrue("the company's signature is not the customer's", customerPad.isEmpty());
        draw(customerPad);
        Fixtures.click(customer.findViewById(R.id.btnSave));
        assertSaved(new File(folder, "7_customer_signature.png"), customerPad);
        // No file is written with an empty ID prefix.
        assertFalse(new File(folder, "_customer_signature.png").exists());

        SignatureActivity again = open(SignatureEnum.COMPANY.getValue(), null);
        assertFalse("reopening shows the saved signature", ((SignaturePad) again.findViewById(R.id.signature_pad)).isEmpty());
    }

    /**
     * The ID is passed as a string extra and is added only when it is not null.
     */
    private static SignatureActivity open(String action, String invoiceId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignatureActivity.class);
        intent.putExtra("INVOICE_ACTION", action);
        if (invoiceId != null) {
            intent.putExtra("ID", invoiceId);
        }
        return Fixtures.start(SignatureActivity.class, intent);
    }

    /** A stroke across the pad: down, a few moves, up. */
    private static void draw(SignaturePad pad) {
        // A zero-sized pad would leave the stroke coordinates below outside it.
        assertTrue("the pad is laid out", pad.getWidth() > 0 && pad.getHeight() > 0);
        long time = SystemClock.uptimeMillis();
        // The stroke goes down at (20,20), moves through (50,80), (80,20), (110,80), (140,20) and
        // (170,80) at 20 ms steps, and lifts at (180,80) after 120 ms.
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 5; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE,
                    20 + i * 30, 20 + (i % 2) * 60, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, 180, 80, 0));
    }

    /**
     * The pad's own bitmap was saved. Its pixels are not read: the host's legacy graphics (the
     * native ones are not built for every machine) draw no strokes.
     */
    private static void assertSaved(File file, SignaturePad pad) {
        assertTrue(file + " saved", file.isFile());
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        assertNotNull(file + " is an image", bitmap);
        // The saved image has the pad's own width and height.
        assertEquals(pad.getWidth(), bitmap.getWidth());
        assertEquals(pad.getHeight(), bitmap.getHeight());
    }
}
