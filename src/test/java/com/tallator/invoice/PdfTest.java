/*
 * Stores an invoice with a company logo, a company signature, a customer and two lines, then uses
 * the invoice screen's Preview to produce its PDF and checks the file's text and images with a PDF
 * reader. The same file is then shared, printed through the app's print adapter into a copy,
 * signed by the customer and sent, and each step is checked against that one path. Text is pulled
 * page by page and searched for expected strings. Images are listed by pixel size and drawn size,
 * so an added or rescaled image shows up. A second test calls PdfHelper.createPdf directly for an
 * invoice with no customer.
 */
package com.tallator.invoice;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.tallator.beeinccore.utils.SharedReferenceUtil;
import com.tallator.invoice.config.InvoiceEnum;
import com.tallator.invoice.config.ItemEnum;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.helper.CacheHelper;
import com.tallator.invoice.helper.PdfHelper;
import com.tallator.invoice.helper.TallaTorHelper;
import com.tallator.invoice.model.Company;
import com.tallator.invoice.model.Customer;
import com.tallator.invoice.model.Fields;
import com.tallator.invoice.model.Invoice;
import com.tallator.invoice.model.InvoiceConfig;
import com.tallator.invoice.model.Item;
import com.tallator.invoice.ui.adapter.MyPrintDocumentAdapter;
import com.tallator.invoice.ui.invoice.InvoiceActivity;
import com.tallator.invoice.ui.invoice.PdfPreviewActivity;
import com.tallator.invoice.ui.invoice.SignatureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invoice screen's Preview writes the invoice PDF and opens it; share, print, the
 * customer's signature and Send work on that file.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfTest {

    /**
     * The application the tests run in; files, folders and preferences are all reached through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Fixtures.reset();
        // Company 1 is stored here; saveInvoice loads it and adds a logo.
        Fixtures.setUpCompany();
    }

    @Test
    public void previewWritesTheInvoicePdfThenSharesPrintsSignsAndSends() throws Exception {
        // Date format 1 from the cached list is the format the date strings checked in the PDF
        // must follow.
        SharedReferenceUtil.save(app, "PARTERN_DATE", CacheHelper.getDateFormat(1));
        // Every amount in the PDF carries this currency symbol.
        SharedReferenceUtil.save(app, "CURRENCY_SYMBOL", "€");
        // The Note label is renamed to "Remarks", which is why "Note" must not appear in the text.
        SharedReferenceUtil.save(app, Fields.NOTE.getKey(), "Remarks");
        Invoice invoice = saveInvoice();

        Intent intent = new Intent(app, InvoiceActivity.class);
        // These extras open the stored invoice for update, so Preview works on that record.
        intent.putExtra("ID", invoice.getId());
        intent.putExtra("INVOICE_ACTION", InvoiceEnum.INVOICE_UPDATE_INVOICE.getValue());
        InvoiceActivity screen = Fixtures.start(InvoiceActivity.class, intent);
        Fixtures.click(screen.findViewById(R.id.lnPreview));
        // One second of idling gives the PDF time to be written and the preview time to start.
        Fixtures.idleFor(1000);
        PdfPreviewActivity preview = Fixtures.startNext(screen, PdfPreviewActivity.class);

        // The file is named after the invoice number and sits in the app's "tallator" folder.
        File pdf = new File(TallaTorHelper.getPath(app, "tallator"), "TallaTor1.pdf");
        assertEquals(pdf, ((PDFView) preview.findViewById(R.id.pdfView)).getFile());
        String text = text(pdf);
        // Widget is 2 × 12.50 = 25.00 and Service 1 × 100.00; a subtotal of 125 plus tax 12 minus
        // discount 0 gives a total of 137, and 40 paid leaves 97 due.
        for (String expected : new String[] {
                "Acme Shop", "555-0100", "shop@acme.test", "1 Main Street",
                "Ship To", "Jane Buyer", "555-0199", "9 Side Road",
                "Invoice", "TallaTor1", "Date", "03/05/2024", "Due Date", "04/04/2024",
                "Item", "Price", "Total", "Widget", "Service",
                "€12.50", "€25.00", "€100.00", "Subtotal €125.00", "Tax €12.00", "Discount €0.00",
                "Total €137.00", "Paid €40.00", "Amount Due", "€97.00",
                "Remarks", "Thanks for your order", "Terms and Conditions", "Payable within 30 days",
                "By signing this document"}) {
            assertTrue(expected + " in\n" + text, text.contains(expected));
        }
        assertFalse("the renamed label replaces Note", text.contains("Note"));
        // The 30 by 20 pixel logo is drawn at 90 by 90 points, and the 40 by 16 signature at 200
        // by 70.
        assertEquals("the logo and the company's signature, at their set sizes",
                List.of("30x20 as 90x90", "40x16 as 200x70"), images(pdf));

        Fixtures.click(preview.findViewById(R.id.lnShare));
        // Share starts a chooser, which is read from the application's list of started activities.
        assertSharesPdf(shadowOf(app).getNextStartedActivity(), pdf);

        // The host has no print service: printFile hands the adapter over and returns quietly. The
        // adapter then writes for the job as the framework would ask it, into a file of ours (the
        // framework closes the descriptor; closing it here trips the host on this JDK).
        Fixtures.click(preview.findViewById(R.id.lnPrint));
        File out = new File(app.getCacheDir(), "printed.pdf");
        ParcelFileDescriptor destination = ParcelFileDescriptor.open(out,
                ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
        List<PageRange> written = new ArrayList<>();
        // A new adapter on the same PDF path writes the job; the pages it reports as written are
        // collected.
        new MyPrintDocumentAdapter(preview, pdf.getPath()).onWrite(new PageRange[] {PageRange.ALL_PAGES},
                destination, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written.addAll(List.of(pages));
                    }
                });
        assertEquals(List.of(PageRange.ALL_PAGES), written);
        // The printed copy must match the preview's PDF byte for byte.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(out.toPath()));

        // Tapping the signature opens the pad for a result.
        Fixtures.click(preview.findViewById(R.id.aivSignature));
        SignatureActivity signature = Fixtures.startNext(preview, SignatureActivity.class);
        draw(signature.findViewById(R.id.signature_pad));
        Fixtures.click(signature.findViewById(R.id.btnSave));
        // Hands the drawn signature back to the preview as RESULT_OK with the pad's result intent.
        shadowOf(preview).receiveResult(shadowOf(preview).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(signature).getResultIntent());
        // Idling lets the preview save the signature file and rewrite the PDF.
        Fixtures.idleFor(1000);
        // The customer's signature file is named by invoice id.
        assertTrue(new File(TallaTorHelper.getPath(app, "signature"), invoice.getId() + "_customer_signature.png").isFile());
        // A third image, the customer's signature, now appears; it sorts first because "256" comes
        // before "30" as a string.
        assertEquals(List.of("256x240 as 200x70", "30x20 as 90x90", "40x16 as 200x70"), images(pdf));

        // Send is on the invoice screen behind the preview and shares the same file.
        Fixtures.click(screen.findViewById(R.id.lnSend));
        Fixtures.idleFor(1000);
        assertSharesPdf(shadowOf(app).getNextStartedActivity(), pdf);
    }

    /** An invoice with no customer yet still gets its PDF, the signature blocks included. */
    @Test
    public void invoiceWithoutCustomerGetsItsPdf() throws Exception {
        Invoice invoice = saveInvoice();
        // The customer is cleared only on the object in memory, which createPdf receives directly.
        invoice.setCustomer(null);
        String text = text(new File(PdfHelper.createPdf(app, invoice)));
        assertTrue(text, text.contains("Acme Shop") && text.contains("By signing this document"));
    }

    private Invoice saveInvoice() throws IOException {
        File logo = png(30, 20, new File(app.getCacheDir(), "logo.png"));
        // The company signature goes into the signature folder under the name the PDF picks up, as
        // the 40x16 image in the checks shows.
        png(40, 16, new File(TallaTorHelper.getPath(app, "signature"), "company_signature.png"));
        Company company = new DatabaseHelper().findById(Company.class, 1);
        company.setLogo(logo.getPath());
        new DatabaseHelper().insertOrUpdate(company);

        Customer customer = new Customer();
        customer.setId(1);
        customer.setName("Jane Buyer");
        customer.setPhoneNumber("555-0199");
        customer.setAddress1("9 Side Road");
        new DatabaseHelper().insertOrUpdate(customer);

        Invoice invoice = new Invoice();
        invoice.setId(1);
        invoice.setInvoiceNumber("TallaTor1");
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MARCH, 5);
        invoice.setDate(calendar.getTime());
        calendar.set(2024, Calendar.APRIL, 4);
        invoice.setDueDate(calendar.getTime());
        invoice.setCompany(company);
        invoice.setCustomer(customer);
        invoice.setInvoiceConfig(new InvoiceConfig(2));
        invoice.getItems().add(line(1, "Widget", 2, 12.5));
        invoice.getItems().add(line(2, "Service", 1, 100));
        // The totals as the invoice screen computed and saved them.
        invoice.setSubTotal(125d);
        invoice.setTax(12d);
        invoice.setDiscount(0d);
        invoice.setTotal(137d);
        invoice.setPaid(40d);
        invoice.setAmountDue(97d);
        invoice.setNote("Thanks for your order");
        invoice.setTermsAndConditions("Payable within 30 days");
        // With both signature flags set, the PDF carries the signing text and the signature images
        // checked in the tests.
        invoice.setMySignature(true);
        invoice.setClientSignature(true);
        new DatabaseHelper().insertOrUpdate(invoice);
        return invoice;
    }

    /**
     * Builds one invoice line with 10 tax and no discount; the INVOICE type marks it as an invoice
     * line, not a catalogue item.
     */
    private static Item line(int id, String name, double quantity, double price) {
        Item item = new Item();
        item.setId(id);
        item.setName(name);
        item.setQuantity(quantity);
        item.setPrice(price);
        item.setTax(10d);
        item.setDiscount(0d);
        item.setType(ItemEnum.INVOICE.getValue());
        return item;
    }

    private static File png(int width, int height, File file) throws IOException {
        // A blank image of exact pixel size, so images() can recognise it by its dimensions.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static String text(File pdf) throws IOException {
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1 up to getNumberOfPages inclusive.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(reader).getTextFromPage(page)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    /** Each image the pages draw: its pixel size, then the size it is drawn at in points. */
    private static List<String> images(File pdf) throws IOException {
        PdfReader reader = new PdfReader(pdf.getPath());
        List<String> images = new ArrayList<>();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            // The page's XObject resources map names used in the content stream to image streams.
            PdfDictionary xObjects = reader.getPageN(page).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
            // Matches a scale-and-move matrix followed by drawing the named object; group 1 and
            // group 2 are the drawn width and height in points, and group 3 is the resource name.
            // Only drawings without rotation or skew match.
            Matcher drawn = Pattern.compile("([\\d.]+) 0 0 ([\\d.]+) [-\\d.]+ [-\\d.]+ cm\\s*/(\\w+) Do")
                    .matcher(new String(reader.getPageContent(page), StandardCharsets.ISO_8859_1));
            while (drawn.find()) {
                PdfDictionary image = xObjects.getAsStream(new PdfName(drawn.group(3)));
                images.add(image.getAsNumber(PdfName.WIDTH).intValue() + "x" + image.getAsNumber(PdfName.HEIGHT).intValue()
                        + " as " + drawn.group(1) + "x" + drawn.group(2));
            }
        }
        reader.close();
        // Natural string order makes the list independent of page and drawing order.
        images.sort(null);
        return images;
    }

    private static void assertSharesPdf(Intent chooser, File pdf) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent as an extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared through a content URI, not a file path.
        assertEquals("content", uri.getScheme());
        assertTrue(uri.toString(), uri.getPath().endsWith("/tallator/" + pdf.getName()));
    }

    private static void draw(SignaturePad pad) {
        long time = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves, 20 ms apart, step x by 30 and switch y between 80 and 20, drawing a
            // zigzag before the up event at 120 ms.
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 30, 20 + (i % 2) * 60, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, 180, 80, 0));
    }
}
