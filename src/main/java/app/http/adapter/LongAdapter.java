package app.http.adapter;

import java.lang.reflect.Type;

import uc96.u100a.u1685.u134;
import uc96.u100a.u1685.u1427;
import uc96.u100a.u1685.u1557;
import uc96.u100a.u1685.u1573;
import uc96.u100a.u1685.u452_2;
import uc96.u100a.u1685.u4b4;
import uc96.u100a.u1685.u8a8;
import uc96.u100a.u1685.u939;

/**
 * Reads a JSON value as a long, mapping empty and "null" text to 0 instead of failing.
 */
public class LongAdapter implements u1427, u4b4 {
    @Override
    public Object Ԟ(u1573 json, Type typeOfT, u452_2 context) throws u1557 {
        try {
            // Any exception from reading the text is ignored, so the numeric read below still
            // runs.
            if (json.า().equals("") || json.า().equals("null")) {
                return 0L;
            }
        } catch (Exception ignore) {
        }
        try {
            return json.ಖ();
        } catch (NumberFormatException e) {
            // A non-numeric string such as "abc" surfaces as a parse error, not a
            // NumberFormatException.
            throw new u8a8(e);
        }
    }

    @Override
    public u1573 ᚅ(Object src, Type typeOfSrc, u134 context) {
        return new u939((Long) src);
    }
}
