package cn.draritro.commonsdk.entry;

/**
 * The result passed back when a charge flow ends.
 */
public class CommonBackChargeInfo {
    public int statusCode;
    public String desc;

    @Override
    public String toString() {
        // JSON built by hand: statusCode goes out as a string, e.g. "0", and desc is not escaped.
        return "{ \"statusCode\" : \"" + statusCode + "\" , \"desc\" : " + "\"" + desc + "\"" + "}";
    }
}
