package unnamed;

/**
 * Rewrites applied to UBB text before it is parsed. Each rule is {region pattern, pattern inside
 * the region, replacement}; a rule with fewer entries does nothing. No rewrite is configured.
 */
public final class TextReplaceRules {
    public static final String[][] rules = new String[][]{{}};
}
