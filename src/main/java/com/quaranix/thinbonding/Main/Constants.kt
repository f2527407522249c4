/*
 * Holds app-wide constants: one page URL and a disclaimer kept in two forms, HTML and plain text,
 * plus styled text built from the HTML. The nested objects let callers reach these as
 * Constants.ApiUrl and Constants.Strings without creating anything. The const values are inlined
 * into callers at compile time. parsedHTML is the only value computed at runtime: it is built
 * once, on first access to Strings, through the Android framework's Html class, so that first
 * access needs the Android runtime.
 */
package com.quaranix.thinbonding.Main

import android.text.Html
import android.text.Spanned

/**
 * Constants has no members of its own and only groups the two nested objects, so an instance of it
 * gives access to nothing.
 */
class Constants {

    /*
        This object class is used to store the URLs
     */
    object ApiUrl {
        /**
         * A full address with its query string already attached, so it can be loaded as is.
         * Because it is const, callers compiled against it keep the old value until they are
         * rebuilt.
         */
        const val adhesionUrl = "https://portal.example/static/adhesion-101?referrer=android"
    }

    /*
        This object class is used to store the strings
     */
    object Strings {
        /**
         * The HTML form of the disclaimer, with apostrophes written as &apos; entities. Its three
         * paragraphs must match disclaimerText.
         */
        const val disclaimerHtml = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "\n" +
                "<head>\n" +
                "</head>\n" +
                "\n" +
                "<body>\n" +
                "<!--Insert user content here-->\n" +
                "<p><strong>Product Selection and Use:</strong> Many factors beyond Acme&apos;s control and uniquely within user&apos;s knowledge and control can affect the use and performance of a Acme product in a particular application. As a result, customer is solely responsible for evaluating the product and determining whether it is appropriate and suitable for customer&apos;s application, including conducting a workplace hazard assessment and reviewing all applicable regulations and standards (e.g., OSHA, ANSI, etc.). Failure to properly evaluate, select, and use a Acme product and appropriate safety products, or to meet all applicable safety regulations, may result in injury, sickness, death, and/or harm to property.</p>\n" +
                "<p><strong>Warranty, Limited Remedy, and Disclaimer:</strong> Unless a different warranty is specifically stated on the applicable Acme product packaging or product literature (in which case such warranty governs), Acme warrants that each Acme product meets the applicable Acme product specification at the time Acme ships the product. Acme MAKES NO OTHER WARRANTIES OR CONDITIONS, EXPRESS OR IMPLIED, INCLUDING, BUT NOT LIMITED TO, ANY IMPLIED WARRANTY OR CONDITION OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE, OR ARISING OUT OF A COURSE OF DEALING, CUSTOM, OR USAGE OF TRADE. If a Acme product does not conform to this warranty, then the sole and exclusive remedy is, at Acme&apos;s option, replacement of the Acme product or refund of the purchase price.</p>\n" +
                "<p><strong>Limitation of Liability:</strong> Except for the limited remedy stated above, and except to the extent prohibited by law, Acme will not be liable for any loss or damage arising from or related to the Acme product, whether direct, indirect, special, incidental, or consequential (including, but not limited to, lost profits or business opportunity), regardless of the legal or equitable theory asserted, including, but not limited to, warranty, contract, negligence, or strict liability.</p>\n" +
                "\n" +
                "</body>\n" +
                "</html>"

        /**
         * Plain-text twin of disclaimerHtml, holding the same three paragraphs in the same order,
         * each ending in a newline. The bold headings become plain text and each &apos; becomes a
         * literal apostrophe. Nothing checks that the two forms agree, so any wording change must
         * be made in both.
         */
        const val disclaimerText = "Product Selection and Use: Many factors beyond Acme's control and uniquely within user's knowledge and control can affect the use and performance of a Acme product in a particular application. As a result, customer is solely responsible for evaluating the product and determining whether it is appropriate and suitable for customer's application, including conducting a workplace hazard assessment and reviewing all applicable regulations and standards (e.g., OSHA, ANSI, etc.). Failure to properly evaluate, select, and use a Acme product and appropriate safety products, or to meet all applicable safety regulations, may result in injury, sickness, death, and/or harm to property.\n" +
                "Warranty, Limited Remedy, and Disclaimer: Unless a different warranty is specifically stated on the applicable Acme product packaging or product literature (in which case such warranty governs), Acme warrants that each Acme product meets the applicable Acme product specification at the time Acme ships the product. Acme MAKES NO OTHER WARRANTIES OR CONDITIONS, EXPRESS OR IMPLIED, INCLUDING, BUT NOT LIMITED TO, ANY IMPLIED WARRANTY OR CONDITION OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE, OR ARISING OUT OF A COURSE OF DEALING, CUSTOM, OR USAGE OF TRADE. If a Acme product does not conform to this warranty, then the sole and exclusive remedy is, at Acme's option, replacement of the Acme product or refund of the purchase price.\n" +
                "Limitation of Liability: Except for the limited remedy stated above, and except to the extent prohibited by law, Acme will not be liable for any loss or damage arising from or related to the Acme product, whether direct, indirect, special, incidental, or consequential (including, but not limited to, lost profits or business opportunity), regardless of the legal or equitable theory asserted, including, but not limited to, warranty, contract, negligence, or strict liability.\n"

        /**
         * Parsed once, when Strings is first initialized, and then shared by every reader. Each
         * strong tag becomes a bold span and each &apos; becomes an apostrophe. The head section
         * and the HTML comment add no visible text, and the three p elements are separated by
         * paragraph breaks.
         */
        val parsedHTML : Spanned = Html.fromHtml(disclaimerHtml)
    }
}
