/*
 * Maps LaTeX command names to the Unicode symbols shown for them, such as times to the
 * multiplication sign; vert, parallel and & map to plain ASCII characters.
 */
package com.vallenix.android.ubb.latex;

import java.util.HashMap;
import java.util.Map;

public final class LatexTag {
    public final static Map<String, String> SYMBOLS = new HashMap<String, String>() {
        {
            put("times", "\u00D7");

            put("div", "\u00F7");

            put("neq", "\u2260");

            put("approx", "\u2248");

            put("vert", "|");

            put("pm", "\u00B1");

            put("leq", "\u2264");

            put("geq", "\u2265");

            put("parallel", "||");

            put("&", "&");
        }
    };
}
