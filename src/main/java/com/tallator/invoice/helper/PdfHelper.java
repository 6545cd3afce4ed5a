/*
 * Renders one invoice as an A4 PDF with the iText layout API and returns the path it was written
 * to. createPdf fills the page from top to bottom: a header row with the logo and seller details,
 * a thin separator, a three-column block with buyer details, labels and the invoice number and
 * dates, a shaded product header with striped item rows, a right-aligned totals table, an optional
 * note and terms, and optional signature blocks. The currency symbol and date pattern come from
 * shared preferences, and labels come from Fields. The embedded fonts and the fallback icon are
 * read from app assets through inputStreamToByteArray. Elements appear in the order they are added
 * to the Document, and one separator object held in ls is reused and reshaped for several lines
 * near the end.
 */
package com.tallator.invoice.helper;

import android.content.Context;
import android.util.Log;

import com.tallator.beeinccore.utils.DateUtil;
import com.tallator.beeinccore.utils.SharedReferenceUtil;
import com.tallator.beeinccore.utils.StringUtil;
import com.tallator.invoice.config.Config;
import com.tallator.invoice.model.Fields;
import com.tallator.invoice.model.Invoice;
import com.tallator.invoice.model.Item;
import com.itextpdf.io.font.FontProgram;
import com.itextpdf.io.font.FontProgramFactory;
import com.itextpdf.io.font.PdfEncodings;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.color.Color;
import com.itextpdf.kernel.color.DeviceRgb;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.canvas.draw.SolidLine;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.border.Border;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.LineSeparator;
import com.itextpdf.layout.element.ListItem;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.property.HorizontalAlignment;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.property.UnitValue;
import com.itextpdf.layout.property.VerticalAlignment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

public class PdfHelper implements Config {
  private static final String TAG = "PdfHelper";

  /**
   * Builds the invoice PDF at the tallator folder path plus the invoice's own file path and returns
   * that path. An IOException while writing or while loading assets is printed and gives an empty
   * string. Other runtime exceptions reach the caller. The company, its information, business
   * number and address objects are read without null checks and must be non-null.
   */
  public static String createPdf(Context context, Invoice invoice) {
    try {
      // The output file sits under the folder returned for "tallator", joined with the invoice's
      // relative file path. For example, a folder ending in tallator and a path of "INV-1.pdf"
      // give .../tallator/INV-1.pdf.
      String path =
          TallaTorHelper.getPath(context, "tallator") +
              File.separator +
              invoice.getPathFile();
      Log.d(TAG, "pathDirectory = " + path);

      // Every money cell below gets this symbol through StringUtil.formatNumber. "$" is the
      // default passed in when the preference has no value.
      String currency = SharedReferenceUtil.read(context, "CURRENCY_SYMBOL", "$");
      // PdfWriter opens the output file here, so a file already at this path is replaced. If the
      // file cannot be opened, the IOException goes to the catch at the end.
      PdfWriter wr = new PdfWriter(path);
      PdfDocument pdf = new PdfDocument(wr);
      Document document = new Document(pdf, PageSize.A4);
      // The font bytes are read fully from assets before the font program is built. The helper
      // closes the asset stream once it has been read.
      FontProgram fontProgramMedium =
          FontProgramFactory.createFont(inputStreamToByteArray(context.getAssets().open("font/DejaVuSans.ttf")));
      // IDENTITY_H with embedding turned on writes the glyphs as Unicode and puts the font into
      // the PDF, so accented and other non-Latin text prints as it was typed. This regular font is
      // the document default at size 11; the bold one is applied to single elements.
      PdfFont font =
          PdfFontFactory.createFont(fontProgramMedium, PdfEncodings.IDENTITY_H, true);
      document.setFont(font);
      document.setFontSize(11);
      FontProgram fontProgramBold =
          FontProgramFactory.createFont(inputStreamToByteArray(context.getAssets().open("font/DejaVuSans-Bold.ttf")));
      PdfFont fontBold =
          PdfFontFactory.createFont(fontProgramBold, PdfEncodings.IDENTITY_H, true);

      // Ghi thông tin của hóa đơn
      Table headerTable = new Table(new float[] { 1, 1 });
      // The two columns split the full page width: the logo cell on the left and the seller
      // details cell on the right.
      headerTable.setWidthPercent(100);

      // Tạo logo cho hóa đơn
      if (!StringUtil.isNullOrEmpty(invoice.getCompany().getLogo()) &&
          FileHelper.isExisted(invoice.getCompany().getLogo())) {
        Image img;
        try {
          img =
              new Image(ImageDataFactory.create(invoice.getCompany().getLogo()));
        } catch (Exception ex) {
          img =
              new Image(ImageDataFactory.create(inputStreamToByteArray(context.getAssets().open("image/ic_app.png"))));
        }
        img.setHeight(90);
        img.setWidth(90);
        headerTable.addCell(
            new Cell()
                .add(img)
                .setWidth(90).setHeight(90).setBorder(Border.NO_BORDER).setMargin(0)
                .setVerticalAlignment(VerticalAlignment.BOTTOM)
                .setPaddingLeft(8));
      } else {
        Image img =
            new Image(ImageDataFactory.create(inputStreamToByteArray(context.getAssets().open("image/ic_app.png"))));
        img.setHeight(90);
        img.setWidth(90);
        headerTable.addCell(
            new Cell()
                .add(img)
                .setWidth(90).setHeight(90).setBorder(Border.NO_BORDER).setMargin(0)
                .setVerticalAlignment(VerticalAlignment.BOTTOM)
                .setPaddingLeft(8));
      }

      ListItem companyItem = new ListItem();
      companyItem.add(
          new Paragraph(invoice.getCompany().getCompanyInformation().getName())
              .setFont(fontBold)
              .setBorder(Border.NO_BORDER)
              .setMargin(0));
      if (!StringUtil.isNullOrEmpty(invoice.getCompany().getCompanyInformation().getPhoneNumber())) {
        companyItem.add(
            new Paragraph(invoice.getCompany().getCompanyInformation().getPhoneNumber())
                .setBorder(Border.NO_BORDER)
                .setMargin(0));
      }
      if (!StringUtil.isNullOrEmpty(invoice.getCompany().getCompanyInformation().getEmail())) {
        companyItem.add(
            new Paragraph(invoice.getCompany().getCompanyInformation().getEmail())
                .setBorder(Border.NO_BORDER)
                .setMargin(0));
      }
      if (!StringUtil.isNullOrEmpty(
          invoice.getCompany().getCompanyInformation().getBusinessNumber().getBusinessNumber())) {
        companyItem.add(
            new Paragraph(invoice.getCompany().getCompanyInformation().getBusinessNumber().getBusinessNumber())
                .setBorder(Border.NO_BORDER)
                .setMargin(0));
      }
      if (!StringUtil.isNullOrEmpty(invoice.getCompany().getCompanyInformation().getBusinessNumber().getAbbreviation())) {
        companyItem.add(
            new Paragraph(invoice.getCompany().getCompanyInformation().getBusinessNumber().getAbbreviation())
                .setBorder(Border.NO_BORDER)
                .setMargin(0));
      }
      if (!StringUtil.isNullOrEmpty(invoice.getCompany().getCompanyInformation().getAdditionalInformation())) {
        companyItem.add(
            new Paragraph(invoice.getCompany().getCompanyInformation().getAdditionalInformation())
                .setBorder(Border.NO_BORDER)
                .setMargin(0));
      }
      if (!StringUtil.isNullOrEmpty(invoice.getCompany().getCompanyInformation().getAddress().getAddress1())) {
        companyItem.add(
            new Paragraph(invoice.getCompany().getCompanyInformation().getAddress().getAddress1())
                .setBorder(Border.NO_BORDER)
                .setMargin(0));
      }
      if (!StringUtil.isNullOrEmpty(invoice.getCompany().getCompanyInformation().getAddress().getAddress2())) {
        companyItem.add(
            new Paragraph(invoice.getCompany().getCompanyInformation().getAddress().getAddress2())
                .setBorder(Border.NO_BORDER)
                .setMargin(0));
      }
      if (!StringUtil.isNullOrEmpty(invoice.getCompany().getCompanyInformation().getAddress().getAddress3())) {
        companyItem.add(
            new Paragraph(invoice.getCompany().getCompanyInformation().getAddress().getAddress3())
                .setBorder(Border.NO_BORDER)
                .setMargin(0));
      }
      companyItem.setMargin(0);
      companyItem.setVerticalAlignment(VerticalAlignment.TOP);
      // The cell is right-aligned and top-aligned, so the seller details line up with the right
      // edge and the top of the logo cell.
      headerTable.addCell(
          new Cell()
              .add(companyItem)
              .setBorder(Border.NO_BORDER)
              .setTextAlignment(TextAlignment.RIGHT)
              .setVerticalAlignment(VerticalAlignment.TOP)
              .setPaddingRight(8)
              .setMargin(0));
      document.add(headerTable);

      // A 0.5 pt grey rule with 8 pt of space above and below separates the header from the buyer
      // and invoice block.
      SolidLine line = new SolidLine(0.5f);
      line.setColor(Color.GRAY);
      LineSeparator ls = new LineSeparator(line);
      ls.setMarginBottom(8);
      ls.setMarginTop(8);
      document.add(ls);

      // The weights 3:1:1 give about 60%, 20% and 20% of the width. Buyer details go in the wide
      // column, then the bold labels, then their values.
      Table infoInvoiceTable =
          new Table(UnitValue.createPercentArray(new float[] { 3, 1, 1 }));
      infoInvoiceTable.setWidthPercent(100);

      // Ghi thông tin của khách hàng
      ListItem invoiceToItem = new ListItem();
      // The ship-to heading is always printed. When the invoice has no customer, it is the only
      // line in this cell.
      invoiceToItem.add(
          new Paragraph(Fields.SHIP_TO.getValue())
              .setFont(fontBold)
              .setMargin(0));
      // The customer lines follow the same rule as the seller block: each field is added only when
      // non-empty. Billing address lines come before shipping address lines.
      if (invoice.getCustomer() != null) {
        if (!StringUtil.isNullOrEmpty(invoice.getCustomer().getName())) {
          invoiceToItem.add(
              new Paragraph(invoice.getCustomer().getName())
                  .setMargin(0));
        }
        if (!StringUtil.isNullOrEmpty(invoice.getCustomer().getPhoneNumber())) {
          invoiceToItem.add(
              new Paragraph(invoice.getCustomer().getPhoneNumber())
                  .setMargin(0));
        }
        if (!StringUtil.isNullOrEmpty(invoice.getCustomer().getEmail())) {
          invoiceToItem.add(
              new Paragraph(invoice.getCustomer().getEmail())
                  .setMargin(0));
        }
        if (!StringUtil.isNullOrEmpty(invoice.getCustomer().getTaxRegNo())) {
          invoiceToItem.add(
              new Paragraph(invoice.getCustomer().getTaxRegNo())
                  .setMargin(0));
        }
        if (!StringUtil.isNullOrEmpty(invoice.getCustomer().getAdditionalInformation())) {
          invoiceToItem.add(
              new Paragraph(invoice.getCustomer().getAdditionalInformation())
                  .setMargin(0));
        }
        if (!StringUtil.isNullOrEmpty(invoice.getCustomer().getAddress1())) {
          invoiceToItem.add(
              new Paragraph(invoice.getCustomer().getAddress1())
                  .setMargin(0));
        }
        if (!StringUtil.isNullOrEmpty(invoice.getCustomer().getAddress2())) {
          invoiceToItem.add(
              new Paragraph(invoice.getCustomer().getAddress2())
                  .setMargin(0));
        }
        if (!StringUtil.isNullOrEmpty(invoice.getCustomer().getAddress3())) {
          invoiceToItem.add(
              new Paragraph(invoice.getCustomer().getAddress3())
                  .setMargin(0));
        }
        if (!StringUtil.isNullOrEmpty(invoice.getCustomer().getShippingAddress1())) {
          invoiceToItem.add(
              new Paragraph(invoice.getCustomer().getShippingAddress1())
                  .setMargin(0));
        }
        if (!StringUtil.isNullOrEmpty(invoice.getCustomer().getShippingAddress2())) {
          invoiceToItem.add(
              new Paragraph(invoice.getCustomer().getShippingAddress2())
                  .setMargin(0));
        }
        if (!StringUtil.isNullOrEmpty(invoice.getCustomer().getShippingAddress3())) {
          invoiceToItem.add(
              new Paragraph(invoice.getCustomer().getShippingAddress3())
                  .setMargin(0));
        }
      }
      infoInvoiceTable.addCell(
          new Cell()
              .add(invoiceToItem)
              .setTextAlignment(TextAlignment.LEFT)
              .setBorder(Border.NO_BORDER).setPaddingLeft(8));

      // Ghi thông tin title của hóa đơn
      ListItem infoItem = new ListItem();
      // The labels here and the values in infoDetailItem must stay in the same order and count,
      // because each label lines up with the value in the next column. Both due-date entries
      // depend on the same getRemoveDueDate check.
      infoItem.add(
          new Paragraph(Fields.INVOICE.getValue())
              .setFont(fontBold)
              .setMargin(0)
              .setTextAlignment(TextAlignment.LEFT));
      infoItem.add(
          new Paragraph(Fields.DATE.getValue())
              .setFont(fontBold)
              .setMargin(0)
              .setTextAlignment(TextAlignment.LEFT));
      if (!invoice.getRemoveDueDate()) {
        infoItem.add(
            new Paragraph(Fields.DUE_DATE.getValue())
                .setFont(fontBold)
                .setMargin(0)
                .setTextAlignment(TextAlignment.LEFT));
      }
      infoInvoiceTable.addCell(
          new Cell()
              .add(infoItem)
              .setBorder(Border.NO_BORDER));

      // Ghi thông tin của hóa đơn
      ListItem infoDetailItem = new ListItem();
      // The invoice number sits beside the INVOICE label, the issue date beside DATE, and the due
      // date beside DUE_DATE when it is shown.
      infoDetailItem.add(
          new Paragraph(invoice.getInvoiceNumber())
              .setFont(fontBold)
              .setMargin(0));

      // This pattern formats the issue date, the due date and the date under the company
      // signature. "dd/MM/yyyy" is the default used when no pattern is stored.
      String parternDate =
          SharedReferenceUtil.read(context, "PARTERN_DATE", "dd/MM/yyyy");
      infoDetailItem.add(
          new Paragraph(DateUtil.convetDateToString(invoice.getDate(), parternDate))
              .setMargin(0));
      if (!invoice.getRemoveDueDate()) {
        infoDetailItem.add(
            new Paragraph(DateUtil.convetDateToString(invoice.getDueDate(), parternDate))
                .setMargin(0));
      }
      infoInvoiceTable.addCell(
          new Cell()
              .add(infoDetailItem)
              .setTextAlignment(TextAlignment.RIGHT)
              .setBorder(Border.NO_BORDER)
              .setPaddingRight(8));
      document.add(infoInvoiceTable);

      // Ghi tiêu đề cho bảng sản phẩm
      Table headerProductTable =
          new Table(UnitValue.createPercentArray(new float[] { 3, 1, 1, 1 }));
      headerProductTable.setWidthPercent(100);
      headerProductTable.setMarginTop(8);
      // The light blue fill covers all four header cells. Each cell has 4 pt padding, and the
      // outer cells have 8 pt padding on their outer side to line up with the rows below.
      DeviceRgb backgroundHeaderTable =
          new DeviceRgb(221, 235, 247);
      headerProductTable.addCell(
          new Cell()
              .add(Fields.ITEM.getValue())
              .setTextAlignment(TextAlignment.LEFT)
              .setBackgroundColor(backgroundHeaderTable)
              .setBorder(Border.NO_BORDER)
              .setPadding(4)
              .setPaddingLeft(8));
      headerProductTable.addCell(
          new Cell()
              .add(Fields.UNIT.getValue())
              .setTextAlignment(TextAlignment.CENTER)
              .setBackgroundColor(backgroundHeaderTable)
              .setBorder(Border.NO_BORDER)
              .setPadding(4));
      headerProductTable.addCell(
          new Cell()
              .add(Fields.PRICE.getValue())
              .setTextAlignment(TextAlignment.RIGHT)
              .setBackgroundColor(backgroundHeaderTable)
              .setBorder(Border.NO_BORDER)
              .setPadding(4));
      headerProductTable.addCell(
          new Cell()
              .add(Fields.TOTAL.getValue())
              .setTextAlignment(TextAlignment.RIGHT)
              .setBackgroundColor(backgroundHeaderTable)
              .setBorder(Border.NO_BORDER)
              .setPadding(4)
              .setPaddingRight(8));
      document.add(headerProductTable);

      // A 2 pt blue rule below the header marks the top of the item rows.
      DeviceRgb tittleTableColor = new DeviceRgb(155, 194, 230);
      SolidLine horizontalLine = new SolidLine(2f);
      horizontalLine.setColor(tittleTableColor);
      document.add(new LineSeparator(horizontalLine));

      // Ghi thông tin chi tiết của bảng sản phẩm
      Table productTable =
          new Table(UnitValue.createPercentArray(new float[] { 3, 1, 1, 1 }));
      productTable.setWidthPercent(100);
      DeviceRgb backgroundTableColor = new DeviceRgb(242, 242, 242);
      // The index counts items from 0 and only chooses the row style. Even positions are drawn
      // without fill and odd positions get the grey fill. Items 0, 1 and 2 give plain, shaded and
      // plain rows.
      int index = 0;
      for (Item item : invoice.getItems()) {
        // Both branches build the same four cells: name with an optional description, quantity,
        // unit price and line total. The only difference is the background colour, so any change
        // to the row layout must be made in both branches.
        if (index % 2 == 0) {
          ListItem row = new ListItem();
          // The item name is bold. The description goes below it in 8 pt with no margins between
          // them, so the two read as one block inside the first cell.
          row.add(
              new Paragraph(item.getName())
                  .setBorder(Border.NO_BORDER)
                  .setPaddingLeft(8)
                  .setPaddingRight(8)
                  .setMarginBottom(0)
                  .setFont(fontBold));
          if (!StringUtil.isNullOrEmpty(item.getDescription())) {
            row.add(
                new Paragraph(item.getDescription())
                    .setBorder(Border.NO_BORDER)
                    .setPaddingLeft(8)
                    .setPaddingRight(8)
                    .setMarginTop(0)
                    .setMarginBottom(0)
                    .setFontSize(8));
          }
          productTable.addCell(
              new Cell()
                  .add(row)
                  .setBorder(Border.NO_BORDER));
          productTable.addCell(
              new Cell()
                  .add(StringUtil.formatNumber(item.getQuantity()))
                  .setBorder(Border.NO_BORDER)
                  .setTextAlignment(TextAlignment.CENTER));
          productTable.addCell(
              new Cell()
                  .add(StringUtil.formatNumber(item.getPrice(), currency))
                  .setBorder(Border.NO_BORDER)
                  .setTextAlignment(TextAlignment.RIGHT));
          productTable.addCell(
              new Cell()
                  .add(StringUtil.formatNumber(item.getTotalPrice(), currency))
                  .setBorder(Border.NO_BORDER)
                  .setTextAlignment(TextAlignment.RIGHT)
                  .setPaddingRight(8));
        } else {
          ListItem row = new ListItem();
          row.add(
              new Paragraph(item.getName())
                  .setBorder(Border.NO_BORDER)
                  .setPaddingLeft(8)
                  .setPaddingRight(8)
                  .setMarginBottom(0)
                  .setFont(fontBold));
          if (!StringUtil.isNullOrEmpty(item.getDescription())) {
            row.add(
                new Paragraph(item.getDescription())
                    .setBorder(Border.NO_BORDER)
                    .setPaddingLeft(8)
                    .setPaddingRight(8)
                    .setMarginTop(0)
                    .setMarginBottom(0)
                    .setFontSize(8));
          }

          productTable.addCell(
              new Cell()
                  .add(row)
                  .setBorder(Border.NO_BORDER)
                  .setBackgroundColor(backgroundTableColor));
          productTable.addCell(
              new Cell()
                  .add(StringUtil.formatNumber(item.getQuantity()))
                  .setBorder(Border.NO_BORDER)
                  .setTextAlignment(TextAlignment.CENTER)
                  .setBackgroundColor(backgroundTableColor));
          productTable.addCell(
              new Cell()
                  .add(StringUtil.formatNumber(item.getPrice(), currency))
                  .setBorder(Border.NO_BORDER)
                  .setTextAlignment(TextAlignment.RIGHT)
                  .setBackgroundColor(backgroundTableColor));
          productTable.addCell(
              new Cell()
                  .add(StringUtil.formatNumber(item.getTotalPrice(), currency))
                  .setBorder(Border.NO_BORDER)
                  .setTextAlignment(TextAlignment.RIGHT)
                  .setBackgroundColor(backgroundTableColor)
                  .setPaddingRight(8));
        }
        index += 1;
      }
      document.add(productTable);

      // A 2 pt light grey rule closes the item table. From here on, ls refers to this separator,
      // and the same object is reshaped and added again further down.
      DeviceRgb tittleTotalColor = new DeviceRgb(231, 230, 230);
      SolidLine horizontalTotalLine = new SolidLine(2f);
      horizontalTotalLine.setColor(tittleTotalColor);
      ls = new LineSeparator(horizontalTotalLine);
      document.add(ls);

      // Ghi tổng tiền
      Table totalTable =
          new Table(UnitValue.createPercentArray(new float[] { 1, 1 }));
      // The totals table takes 40% of the width on the right side of the page. The labels and
      // amounts fill its two equal columns, six rows in all.
      totalTable.setWidthPercent(40);
      totalTable.setHorizontalAlignment(HorizontalAlignment.RIGHT);
      totalTable.setMarginTop(10);

      totalTable.addCell(
          new Cell()
              .add(Fields.SUBTOTAL.getValue())
              .setTextAlignment(TextAlignment.RIGHT)
              .setBorder(Border.NO_BORDER));
      // The subtotal, tax, discount, total, paid and amount due are shown as the invoice reports
      // them; this method adds none of them up.
      totalTable.addCell(
          new Cell()
              .add(StringUtil.formatNumber(invoice.getSubTotal(), currency))
              .setTextAlignment(TextAlignment.RIGHT)
              .setBorder(Border.NO_BORDER)
              .setPaddingRight(8));

      totalTable.addCell(
          new Cell()
              .add(Fields.TAX.getValue())
              .setTextAlignment(TextAlignment.RIGHT)
              .setBorder(Border.NO_BORDER));
      totalTable.addCell(
          new Cell()
              .add(StringUtil.formatNumber(invoice.getTax(), currency))
              .setTextAlignment(TextAlignment.RIGHT)
              .setBorder(Border.NO_BORDER)
              .setPaddingRight(8));

      totalTable.addCell(
          new Cell()
              .add(Fields.DISCOUNT.getValue())
              .setTextAlignment(TextAlignment.RIGHT)
              .setBorder(Border.NO_BORDER));
      totalTable.addCell(
          new Cell()
              .add(StringUtil.formatNumber(invoice.getDiscount(), currency))
              .setTextAlignment(TextAlignment.RIGHT)
              .setBorder(Border.NO_BORDER)
              .setPaddingRight(8));

      totalTable.addCell(
          new Cell()
              .add(Fields.TOTAL.getValue())
              .setTextAlignment(TextAlignment.RIGHT)
              .setBorder(Border.NO_BORDER));
      totalTable.addCell(
          new Cell()
              .add(StringUtil.formatNumber(invoice.getTotal(), currency))
              .setTextAlignment(TextAlignment.RIGHT)
              .setBorder(Border.NO_BORDER)
              .setPaddingRight(8));

      totalTable.addCell(
          new Cell()
              .add(Fields.PAID.getValue())
              .setTextAlignment(TextAlignment.RIGHT)
              .setBorder(Border.NO_BORDER));
      totalTable.addCell(
          new Cell()
              .add(StringUtil.formatNumber(invoice.getPaid(), currency))
              .setTextAlignment(TextAlignment.RIGHT)
              .setBorder(Border.NO_BORDER)
              .setPaddingRight(8));

      // The amount due row is bold and uses the same grey as the shaded item rows, which sets it
      // apart as the last line of the totals.
      totalTable.addCell(
          new Cell()
              .add(Fields.AMOUNT_DUE.getValue())
              .setTextAlignment(TextAlignment.RIGHT)
              .setBorder(Border.NO_BORDER)
              .setBackgroundColor(backgroundTableColor)
              .setFont(fontBold));
      totalTable.addCell(
          new Cell()
              .add(StringUtil.formatNumber(invoice.getAmountDue(), currency))
              .setTextAlignment(TextAlignment.RIGHT)
              .setBorder(Border.NO_BORDER)
              .setBackgroundColor(backgroundTableColor)
              .setFont(fontBold)
              .setPaddingRight(8));
      document.add(totalTable);
      // Setters on ls change the same object and return it. This add gives it 40% width on the
      // right, so it underlines the totals table. Later uses start from these settings unless they
      // set new ones.
      document.add(
          ls.setWidthPercent(40)
              .setHorizontalAlignment(HorizontalAlignment.RIGHT));

      // Ghi chú
      if (!StringUtil.isNullOrEmpty(invoice.getNote())) {
        // A bold heading is followed by the trimmed note text, with 8 pt side margins to line up
        // with the table padding. The note is skipped entirely when it is null or empty.
        ListItem row = new ListItem();
        row.add(
            new Paragraph(Fields.NOTE.getValue())
                .setFont(fontBold)
                .setMarginLeft(8)
                .setMarginBottom(0)
                .setMarginRight(8)
                .setMarginTop(8));
        row.add(
            new Paragraph(invoice.getNote().trim())
                .setMarginLeft(8)
                .setMarginBottom(0)
                .setMarginRight(8)
                .setMarginTop(0));
        document.add(row);
      }

      // Điều khoản
      if (!StringUtil.isNullOrEmpty(invoice.getTermsAndConditions())) {
        // Terms and conditions are laid out like the note, with a heading and the trimmed text.
        // They appear only when the invoice has them.
        ListItem row = new ListItem();
        row.add(
            new Paragraph(Fields.TERMS_AND_CONDITIONS.getValue())
                .setFont(fontBold)
                .setMarginLeft(8)
                .setMarginBottom(0)
                .setMarginRight(8)
                .setMarginTop(8));
        row.add(
            new Paragraph(invoice.getTermsAndConditions().trim())
                .setMarginLeft(8)
                .setMarginBottom(0)
                .setMarginRight(8)
                .setMarginTop(0));
        document.add(row);
      }

      // Chữ ký
      document.add(
          ls.setWidthPercent(100)
              .setMarginTop(10));
      // The signing text is printed only when a client signature is requested. It comes after the
      // full-width rule, which ls gets again just above this line.
      if (invoice.getClientSignature()) {
        document.add(
            new Paragraph(Fields.SIGNING_DOCUMENT.getValue())
                .setMarginLeft(8)
                .setMarginTop(0)
                .setMarginBottom(0)
                .setMarginRight(8));
      }

      // The signature table is built only when at least one of the two signature flags is set.
      // Both blocks are built first, and the flags then decide which of them go into the table.
      if (invoice.getMySignature() || invoice.getClientSignature()) {
        Table signatureTable =
            new Table(UnitValue.createPercentArray(new float[] { 1, 1 }));
        signatureTable.setWidthPercent(100);

        ListItem companySignatureItem = new ListItem();
        // The company signature is always read from one fixed file name in the signature folder.
        // It does not depend on the invoice.
        String pathSignature =
            TallaTorHelper.getPath(context, "signature") +
                File.separator +
                "company_signature.png";
        // When the file exists, the image is drawn at 200 by 70 inside a cell 70 high. Otherwise
        // an empty cell of the same height is used, so the name and line below sit at the same
        // height either way.
        if (FileHelper.isExisted(pathSignature)) {
          Image companySignatureImage =
              new Image(ImageDataFactory.create(pathSignature));
          companySignatureImage.setWidth(200);
          companySignatureImage.setHeight(70);
          companySignatureImage.setHorizontalAlignment(HorizontalAlignment.CENTER);
          companySignatureItem.add(
              new Cell()
                  .add(companySignatureImage)
                  .setHeight(70));
        } else {
          companySignatureItem.add(
              new Cell()
                  .setHeight(70)
                  .setHorizontalAlignment(HorizontalAlignment.CENTER)
                  .setBorder(Border.NO_BORDER));
        }
        companySignatureItem.add(
            new Cell()
                .add(invoice.getCompany().getCompanyInformation().getName())
                .setTextAlignment(TextAlignment.CENTER)
                .setFont(fontBold)
                .setBorder(Border.NO_BORDER));
        // This is the same separator object as ls above, now 200 wide with no margin, placed under
        // the signer's name. The customer block adds that same object too.
        companySignatureItem.add(
            ls.setWidth(200)
                .setMargin(0)
                .setHorizontalAlignment(HorizontalAlignment.CENTER));
        // The company side prints the current date, formatted with the saved pattern and wrapped
        // in parentheses. It is shifted 60 pt to the right to sit under the line.
        companySignatureItem.add(
            new Paragraph(
                String.format(
                    "( %s )",
                    DateUtil.convetDateToString(new Date(), parternDate)))
                .setMargin(0)
                .setPaddingLeft(60));

        ListItem customerSignatureItem = new ListItem();
        // The customer signature file name starts with the invoice id. For example, id 42 gives
        // "42_customer_signature.png" in the signature folder.
        String customerSignaturePath =
            TallaTorHelper.getPath(context, "signature") +
                File.separator +
                String.format(
                    "%s_customer_signature.png",
                    invoice.getId());
        if (FileHelper.isExisted(customerSignaturePath)) {
          Image customerSignatureImage =
              new Image(ImageDataFactory.create(customerSignaturePath));
          customerSignatureImage.setWidth(200);
          customerSignatureImage.setHeight(70);
          customerSignatureImage.setHorizontalAlignment(HorizontalAlignment.CENTER);
          customerSignatureItem.add(
              new Cell()
                  .add(customerSignatureImage)
                  .setHeight(70));
        } else {
          customerSignatureItem.add(
              new Cell()
                  .setHeight(70));
        }
        // When the invoice has no customer, an empty string is shown here, so the block keeps its
        // layout without a name.
        customerSignatureItem.add(
            new Cell()
                .add(invoice.getCustomer() != null ? invoice.getCustomer().getName() : "")
                .setTextAlignment(TextAlignment.CENTER)
                .setFont(fontBold)
                .setBorder(Border.NO_BORDER));
        customerSignatureItem.add(
            ls.setWidth(200)
                .setMargin(0)
                .setHorizontalAlignment(HorizontalAlignment.CENTER));
        // The customer side gets an empty date pattern in parentheses instead of a date, leaving
        // space to write one by hand.
        customerSignatureItem.add(
            new Paragraph("(    /   /      )")
                .setMargin(0)
                .setPaddingLeft(60));
        // With both flags set, the company block goes left and the customer block right. With only
        // one flag set, an empty left cell comes first, so the one block always sits in the
        // right-hand column.
        if (invoice.getMySignature() && invoice.getClientSignature()) {
          signatureTable.addCell(
              new Cell()
                  .add(companySignatureItem)
                  .setBorder(Border.NO_BORDER));
          signatureTable.addCell(
              new Cell()
                  .add(customerSignatureItem)
                  .setBorder(Border.NO_BORDER));
        } else if (invoice.getMySignature()) {
          signatureTable.addCell(
              new Cell()
                  .setBorder(Border.NO_BORDER));
          signatureTable.addCell(
              new Cell()
                  .add(companySignatureItem)
                  .setBorder(Border.NO_BORDER));
        } else if (invoice.getClientSignature()) {
          signatureTable.addCell(
              new Cell()
                  .setBorder(Border.NO_BORDER));
          signatureTable.addCell(
              new Cell()
                  .add(customerSignatureItem)
                  .setBorder(Border.NO_BORDER));
        }
        document.add(signatureTable);
      }
      // Closing the document writes the rest of the PDF and closes the writer. The path is
      // returned only after this succeeds.
      document.close();
      return path;
    } catch (IOException e) {
      // The stack trace is printed and the method falls through to the empty-string return.
      // Callers can check for an empty result to see that no PDF path is available.
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Hàm chuyển kiểu inputStream sang mảng byte
   *
   * @param inputStream InputStream
   * @return Mảng byte
   * @throws IOException Ngoại lệ
   */
  private static byte[] inputStreamToByteArray(InputStream inputStream) throws IOException {
    // Reads in 16 KB chunks until read returns -1. An empty stream gives an empty array. The
    // stream is closed afterwards.
    ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
    byte[] buffer = new byte[16384];
    int bytesRead;
    // try-with-resources closes the stream even when read throws. The IOException is then passed
    // on to the caller, and in createPdf it lands in the outer catch.
    try (InputStream in = inputStream) {
      while ((bytesRead = in.read(buffer, 0, buffer.length)) != -1) {
        byteOut.write(buffer, 0, bytesRead);
      }
    }
    return byteOut.toByteArray();
  }
}
