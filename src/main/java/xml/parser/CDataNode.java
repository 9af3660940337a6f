/*
 * CDATA token whose toString passes the CDATA start marker, its data and the end marker to a
 * helper.
 */
package xml.parser;

public final class CDataNode extends TokenBase {
    @Override
    public final String toString() {
        return com.google.android.gms.internal.play_billing.a_2.h(new StringBuilder("<![CDATA["), this.data, "]]>");
    }
}
